package cards;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The card popup contains popup information from the server.
 *
 */
public class CardPopup implements Serializable
{
  /**
   * May be null; toString and equals both handle a null array.
   */
  private ClueCard[] dispCards;
  private String dispString;
  
  /**
   * Creates a card popup with the given cards and message for the client to 
   * display.
   * @param cards the possibly null array of cards to display
   * @param msg the message to be displayed.
   */
  public CardPopup(ClueCard[] cards, String msg)
  {
    this.dispCards = cards;
    this.dispString = msg;
  }
  
  /**
   * Returns the cards to be displayed.
   * @return the cards.
   */
  public ClueCard[] getCards()
  {
    return this.dispCards;
  }
  
  /**
   * Returns the message of the popup
   * @return the message
   */
  public String getMessage()
  {
    return this.dispString;
  }
  
  @Override
  public String toString()
  {
    String toRet = getMessage();
    if (getCards() != null)
    {
      for (ClueCard card: getCards())
      {
        // Each card adds a space followed by its text. A null message shows as "null" at the
        // front.
        toRet = toRet + " " + card;
      }
    }
    return toRet;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other instanceof CardPopup)
    {
      CardPopup oPopup = (CardPopup)other;
      // This calls equals on the other popup's message, so a null message there throws.
      boolean sameMsg = oPopup.getMessage().equals(this.getMessage());
      // Arrays.equals treats two null arrays as equal and otherwise compares the cards in order
      // with Card.equals.
      boolean cards = Arrays.equals(oPopup.getCards(), this.getCards());
      return sameMsg && cards;
    }
    else
    {
      return false;
    }
  }
}
