package cards;

/**
 * This Card that just has a destination on it.
 *
 */
public class DestinationCard extends Card
{

  /**
   * Creates a destination card with the necessary destination information, as
   * well as an image.
   *
   * @param destination built as the string to instantiate the card
   * @param associatedImageUrl the String URL to the associated image for the
   * text of the card
   */
  public DestinationCard(String destination, String associatedImageUrl)
  {
    super(destination, associatedImageUrl, CardTypes.DESTINATION);
  }

  /**
   * Creates a Card that is just a duplicate of a current DestinationCard.
   * The image is loaded again from the original's image path.
   *
   * @param toDupe the original that you wish duplicated
   */
  public DestinationCard(DestinationCard toDupe)
  {
    // The original must have an image, or getImage() is null and this throws. The stored path is
    // loaded again, so the copy gets its own ImageIcon.
    super(toDupe.toString(), toDupe.getImage().getDescription(),
          toDupe.getCardType());
  }

}
