package cards;

public enum Theme {
	GREECE("cardFiles/GreeceCards.txt"), PIRATE("cardFiles/PirateCards.txt"), WHITEHOUSE("cardFiles/WashCards.txt");

	private final String text;

	/**
	 * A theme that determines set of cards for a game
	 * 
	 * @param text
	 *            the path for the card file to load
	 */
	private Theme(String text) {
		this.text = text;
	}

	/**
	 * Returns the card file path, not the constant name; CardLoader is built from this string.
	 */
	@Override
	public String toString() {
		return text;
	}

}
