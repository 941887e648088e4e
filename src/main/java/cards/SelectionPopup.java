package cards;

public class SelectionPopup extends CardPopup {

	/**
	 * Creates a new cardPopup indicating that the user needs to select a card
	 * to give away
	 * 
	 * @param cards
	 *            A list of cards from which one must be selected
	 * @param msg
	 *            String description of what the user is selecting
	 */
	public SelectionPopup(ClueCard[] cards, String msg) {
		// The message handler checks for this subclass before CardPopup, so it never reaches the
		// plain popup branch.
		super(cards, msg);
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other);
	}
}
