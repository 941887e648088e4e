package cards;

/**
 * ClueCard extends the abstract class Card to be an implementation of a Card.
 * This is mainly here to try to declutter the Card class.
 *
 */
public class ClueCard extends Card
{

  /**
   * Subclasses fix the clue type. Read it with getCardType(), because getType() below always
   * throws.
   */
  public ClueCard(String description, String image, CardTypes clueType)
  {
    super(description, image, clueType);
  }

  /**
   * Not implemented.
   *
   * @return never returns
   * @throws UnsupportedOperationException always
   */
  public boolean getType()
  {
    throw new UnsupportedOperationException("Not supported yet.");
  }

}
