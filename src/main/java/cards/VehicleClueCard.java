package cards;

public class VehicleClueCard extends ClueCard {

	/**
	 * Both flags are boxed; a null passed to the constructor is returned unchanged by its getter.
	 */
	private Boolean red;
	private Boolean air;

	/**
	 * VehicleClueCard containing additional info such as color
	 * 
	 * @param description
	 *            the vehicle name
	 * @param image
	 *            String path to image location
	 * @param red
	 *            true if red, false otherwise
	 * @param air
	 *            true for air vehicles, false otherwise
	 */
	public VehicleClueCard(String description, String image, Boolean red, Boolean air) {
		super(description, image, CardTypes.VEHICLE);
		this.red = red;
		this.air = air;
	}

	/**
	 * 
	 * @return true if color is red, else otherwise
	 */
	public Boolean getColor() {
		return red;
	}

	/**
	 * 
	 * @return true if vehicle is in the air, else otherwise
	 */
	public Boolean getAir() {
		return air;
	}
}
