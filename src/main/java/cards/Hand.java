package cards;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The hand of a player. This will be implemented on both the ends, ie.
 * Client and Server Side
 *
 */
public class Hand implements Serializable
{

  //Card hands
  private ArrayList<ClueCard> clueCards;
  private ArrayList<ActionCard> actionCards;
  private DestinationCard destination;

  /**
   * Creates a Hand for a player where it just create the hands, can be easily
   * dirtily filled later
   */
  public Hand()
  {
    // The destination starts null until setDestination is called.
    clueCards = new ArrayList();
    actionCards = new ArrayList();
  }

  /**
   * Returns the ActionCard object at the index given in the ArrayList
   *
   * @param index the integer index of the ActionCard wanted
   * @return the card at the index
   */
  public ActionCard getActionCard(int index)
  {
    // An index out of range throws IndexOutOfBoundsException.
    return actionCards.get(index);
  }

  /**
   * Returns the whole ActionCard array list
   *
   * @return the whole ArrayList of ActionCards
   */
  public ArrayList<ActionCard> getActionCards()
  {
    // This returns the live list, so changes made through it change the hand.
    return actionCards;
  }

  /**
   * Returns the ClueCard at the given Index
   *
   * @param index integer index of the CLueCard wanted
   * @return the CLueCard at the index
   */
  public ClueCard getClueCard(int index)
  {
    return clueCards.get(index);
  }

  /**
   * Returns the whole ClueCard Array List
   *
   * @return the whole ArrayList of ClueCards
   */
  public ArrayList<ClueCard> getClueCards()
  {
    // This returns the live list. PlayersInfo takes its size as the player's clue card count.
    return clueCards;
  }

  /**
   * Adds the given card to the end of the Clue Array List
   *
   * @param card the ClueCard to add
   */
  public void addClueCard(ClueCard card)
  {
    clueCards.add(card);
  }

  /**
   * Adds the give action card to the ActionCard Array List
   *
   * @param card the ActionCard to add
   */
  public void addActionCard(ActionCard card)
  {
    actionCards.add(card);
  }

  public DestinationCard getDestination()
  {
    return destination;
  }

  /**
   * Replaces the destination of this hand
   *
   * @param newDest the new destination
   * @return the previous destination
   */
  public DestinationCard setDestination(DestinationCard newDest)
  {
    DestinationCard tempDest = destination;
    destination = newDest;
    // Returns null the first time a destination is set.
    return tempDest;
  }

  /**
   * Removes the Action Card located at index from the list and returns the
   * Action that was removed
   *
   * @param index the integer index of the ActionCard removed
   * @return the ActionCard removed
   */
  public ActionCard removeActionCard(int index)
  {
    // Removes by position. The overload below removes by equality instead.
    return actionCards.remove(index);
  }

  /**
   * removes the given ActionCard from the hand of the player
   *
   * @param cardToRemove the actionCard that is to be removed from the hand
   */
  public void removeActionCard(ActionCard cardToRemove)
  {
    // Removes the first card equal by text and type. Nothing happens if no card matches.
    actionCards.remove(cardToRemove);
  }
}
