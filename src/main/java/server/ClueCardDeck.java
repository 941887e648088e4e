package server;

import cards.Card;
import cards.CardLoader;
import cards.CardTypes;
import cards.ClueCard;

import java.io.IOException;
import java.util.Map;
import java.util.Stack;

/**
 * Builds a deck of Clue Cards and contains methods to find the next card by type.
 * 
 *
 */
public class ClueCardDeck extends Deck {

	/**
	 * Constructor method without a specified ClueCard file. If this is called,
	 * then the Clue Card deck is built by default.
	 * 
	 * @throws IOException
	 */
	public ClueCardDeck() throws IOException {
		// Only this default path shuffles; decks built from a named file keep the map's iteration
		// order.
		createDeck();
	}

	/**
	 * Constructor method with a specified ClueCard file. If this is called,
	 * then the Clue Card deck is read from the file.
	 * 
	 * @param cardFile
	 *            - the file passed in for parsing
	 * @throws IOException
	 */
	public ClueCardDeck(String cardFile) throws IOException {
		createDeck(cardFile);
	}

	/**
	 * Simply loads the cards from the default clue card file and shuffles the
	 * deck.
	 * 
	 * @throws IOException
	 */
	private void createDeck() throws IOException {

		CardLoader cardLoader = new CardLoader("cardFiles/GreeceCards.txt");
		Map<String, ClueCard> clueHash = cardLoader.getClueHash();

		// The order of values() depends on the map the loader returns, so the unshuffled file deck
		// inherits that order.
		for (ClueCard value : clueHash.values()) {
			addCard(value);
		}
		shuffle();
	}
	
	/**
	 * Load up cards as defined in the Clue card generation file. Doesn't shuffle the deck.
	 *   
	 * @param in
	 * 			- the file being parsed
	 * 
	 * @throws IOException
	 */
	private void createDeck(String in) throws IOException	{
		CardLoader cardLoader = new CardLoader(in);
		Map<String, ClueCard> clueHash = cardLoader.getClueHash();
	
		for (ClueCard value : clueHash.values()) {
			addCard(value);
		}
	}
	
	/**
	 * Removes and returns the next Location Clue Card. Returns null if none are
	 * found.
	 * 
	 * @return Location Clue Card, if found.
	 */
	public ClueCard drawNextLocation() {
		Stack<Card> deckPointer = getDeck();
		ClueCard temp;
		for (Card value : deckPointer) {
			if (value.getCardType() == CardTypes.LOCATION) {
				// Returns a new plain ClueCard built from the name, image description and type,
				// not the deck's own card object.
				temp = new ClueCard(value.toString(), value.getImage().getDescription(), value.getCardType());
				// The loop returns right after this removal, so the iterator never advances over
				// the modified stack.
				deckPointer.remove(value);
				return temp;
			}
		}

		// Null means no card of this type is left.
		return null;
	}

	/**
	 * Removes and returns the next Person Clue Card. Returns null if none are
	 * found.
	 * 
	 * @return Person Clue Card, if found.
	 */
	public ClueCard drawNextPerson() {

		Stack<Card> deckPointer = getDeck();
		ClueCard temp;
		for (Card value : deckPointer) {
			if (value.getCardType() == CardTypes.PERSON) {
				temp = new ClueCard(value.toString(), value.getImage().getDescription(), value.getCardType());
				deckPointer.remove(value);
				return temp;
			}
		}
		return null;
	}

	/**
	 * Removes and returns the next Vehicle Clue Card. Returns null if none are
	 * found.
	 * 
	 * @return Vehicle Clue Card, if found.
	 */
	public ClueCard drawNextVehicle() {
		Stack<Card> deckPointer = getDeck();
		ClueCard temp;
		for (Card value : deckPointer) {
			if (value.getCardType() == CardTypes.VEHICLE) {
				temp = new ClueCard(value.toString(), value.getImage().getDescription(), value.getCardType());
				deckPointer.remove(value);
				return temp;
			}
		}

		return null;
	}

}
