package cards;

public class SuperSleuth extends ActionForServer {
	private final ClueCard template;

	/**
	 * Super Sleuth constructor
	 * 
	 * @param template
	 *            what type of card to narrow down to.
	 */
	public SuperSleuth(ClueCard template) {
		super(CardTypes.SUPERSLEUTH);
		this.template = template;
	}

	public ClueCard getTemplate() {
		return template;
	}

	@Override
	public Object getActionInfo() {
		// The action info is the template card itself; ComputerPlayer casts it straight to
		// ClueCard.
		return getTemplate();
	}
}
