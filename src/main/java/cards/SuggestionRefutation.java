package cards;

import java.io.Serializable;

/**
 * Serializable so the server can send it to the client; its card and refuter name travel with it.
 */
public class SuggestionRefutation implements Serializable {
	private ClueCard cardAsRefutation;
	private String refuterName;

	/**
	 * Creates a new SuggestionRefutation object that contains info on who the
	 * refuter of a suggestion was and what card they used as refutation
	 * 
	 * @param refuterName
	 *            name of the player that given the user their refutation
	 * @param cardAsRefutation
	 *            card used as refutation
	 */
	public SuggestionRefutation(String refuterName, ClueCard cardAsRefutation) {
		this.refuterName = refuterName;
		this.cardAsRefutation = cardAsRefutation;
	}

	/**
	 * 
	 * @return cardAsRefutation
	 */
	public ClueCard getRefutation() {
		return cardAsRefutation;
	}

	/**
	 * 
	 * @return refuterName
	 */
	public String getRefuter() {
		return refuterName;
	}
}
