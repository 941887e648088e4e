/*
 * Carries one player's name as a SNOOP action; getActionInfo returns that name unchanged.
 */
package cards;

public class Snoop extends ActionForServer {
	private String playerToSnoopOn;

	public Snoop(String snoopingOn) {
		super(CardTypes.SNOOP);
		playerToSnoopOn = snoopingOn;
	}

	@Override
	public Object getActionInfo() {
		return playerToSnoopOn;
	}
}
