package cards;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This DestinationCardList is the wrapper class of the CardLoader so that it
 * can create the deck of destination cards.
 */
public class DestinationCardList
{
  
  private CardLoader cardLoader;
  private List<DestinationCard> destinationList;
  
  /**
   * Creates a new DestinationCard list, based upon whether it should wait to
   * be shuffled or not, and just creates and ArrayList of that hashmap for
   * possesion and popping later or whatever.
   * @param shuffle whether to shuffle or not can be changed later
   * @throws IOException if the file not be found somehow in the jar
   */
  public DestinationCardList(boolean shuffle) throws IOException
  {
    // This constructor always reads the default card file.
    this.cardLoader = new CardLoader(CardLoader.kDefaultCards);
    // Values come out in file order because the map is a LinkedHashMap, so an unshuffled deck
    // follows the file.
    this.destinationList = new ArrayList<>(cardLoader.getDestinationHash()
            .values());
    if (shuffle)
    {
      Collections.shuffle(this.destinationList);
    } 
  }
  
  /**
   * Creates a new, unshuffled DestinationCard list from the given card file,
   * and just creates and ArrayList of that hashmap for possesion and popping
   * later or whatever.
   * 
   * @param in the file decision for this class
   * @throws IOException if the file not be found somehow in the jar
   */
  public DestinationCardList(String in) throws IOException
  {
    // This constructor never shuffles; call shuffleDestinations() when needed.
    this.cardLoader = new CardLoader(in);
    this.destinationList = new ArrayList<>(cardLoader.getDestinationHash()
            .values());
  }
  
  /**
   * Shuffles the deck.
   */
  public void shuffleDestinations()
  {
    Collections.shuffle(this.destinationList);
  }
  
  /**
   * Basically a getter to get the List of all.
   * @return a new Arraylist
   */
  public List<DestinationCard> getDestinationCardList()
  {
    // The returned list is a copy, so changing it leaves the deck alone. The cards themselves are
    // shared.
    return new ArrayList(this.destinationList);
  }
}
