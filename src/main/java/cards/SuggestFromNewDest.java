/*
 * Packs a person, location, vehicle and a new destination into a SUGGESTIONNEWDEST action.
 */
package cards;

public class SuggestFromNewDest extends ActionForServer {
	private String person;
	private String location;
	private String vehicle;
	private String newDest;

	public SuggestFromNewDest(String person, String location, String vehicle, String newDest) {
		super(CardTypes.SUGGESTIONNEWDEST);
		this.person = person;
		this.location = location;
		this.vehicle = vehicle;
		this.newDest = newDest;
	}

	@Override
	public Object getActionInfo() {
		// The first three slots match the current-destination suggestion, with the new destination
		// appended at index 3; a fresh array is built on each call.
		String[] actionInfo = new String[4];
		actionInfo[0] = person;
		actionInfo[1] = location;
		actionInfo[2] = vehicle;
		actionInfo[3] = newDest;
		return actionInfo;
	}
}
