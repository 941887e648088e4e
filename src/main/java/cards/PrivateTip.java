package cards;

public class PrivateTip extends ActionForServer {
	private final String player;
	private final ClueCard template;
	private final boolean all;

	/**
	 * Private Tip
	 * 
	 * @param player
	 *            the other player's name
	 * @param template
	 *            template ClueCard
	 * @param all
	 *            true includes vehicle/destination, false does not
	 */
	public PrivateTip(String player, ClueCard template, boolean all) {
		// Order is fixed as player, template, all; readers pick the template at index 1 and the
		// flag at index 2.
		super(CardTypes.PRIVATETIP);
		this.player = player;
		this.all = all;
		this.template = template;
	}

	@Override
	public Object getActionInfo() {
		// The flag is stored boxed as a Boolean in this array.
		Object[] actionInfo = new Object[3];
		actionInfo[0] = player;
		actionInfo[1] = template;
		actionInfo[2] = all;
		return actionInfo;
	}
}
