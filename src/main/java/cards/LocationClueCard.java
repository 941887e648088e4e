package cards;

/**
 * LocationClueCard is a implementation of ClueCard that is associated with a
 * location on the gameboard
 *
 */
public class LocationClueCard extends ClueCard
{

  /**
   * Boolean rather than boolean, so null can mean unspecified, as in the template cards built by
   * CardLoader.
   */
  private Boolean north;
  private Boolean east;

  /**
   * @param description the description of the location as dictated on the card
   * according to the cardfiles
   * @param image the string to the associated image
   * @param north whether the location is in the north, or null if unspecified
   * @param east whether the location is in the east, or null if unspecified
   */
  public LocationClueCard(String description, String image, Boolean north, Boolean east)
  {
    // The constructor takes north first, then east.
    super(description, image, CardTypes.LOCATION);

    this.north = north;
    this.east = east;
  }

  /**
   * Returns whether the location is in the north
   *
   * @return true for north, false for south, or null if unspecified
   */
  public Boolean getNorth()
  {
    return north;
  }

  /**
   * Returns whether the location is in the east
   *
   * @return true for east, false for west, or null if unspecified
   */
  public Boolean getEast()
  {
    return east;
  }

}
