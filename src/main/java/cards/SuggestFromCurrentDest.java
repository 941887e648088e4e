/*
 * Packs a person, location and vehicle into a SUGGESTIONCURDEST action whose info is those three
 * strings.
 */
package cards;

public class SuggestFromCurrentDest extends ActionForServer {
	private String person;
	private String location;
	private String vehicle;

	public SuggestFromCurrentDest(String person, String location, String vehicle) {
		super(CardTypes.SUGGESTIONCURDEST);
		this.person = person;
		this.location = location;
		this.vehicle = vehicle;
	}

	@Override
	public Object getActionInfo() {
		// A new array is built per call, ordered person, location, vehicle, so readers must index
		// by those positions.
		String[] actionInfo = new String[3];
		actionInfo[0] = person;
		actionInfo[1] = location;
		actionInfo[2] = vehicle;
		return actionInfo;
	}
}
