package cards;

public class SuspectClueCard extends ClueCard {

	/**
	 * Boxed, so a null passed in is kept and getGender returns null.
	 */
	private Boolean male;

	/**
	 * SuspectClueCard containing info such as gender
	 * 
	 * @param description
	 *            person's name
	 * @param image
	 *            String path to image location
	 * @param male
	 *            true if male, false otherwise
	 */
	public SuspectClueCard(String description, String image, Boolean male) {
		super(description, image,CardTypes.PERSON);
		this.male = male;
	}

	/**
	 * 
	 * @return true if male, false otherwise
	 */
	public Boolean getGender() {
		return male;
	}
}
