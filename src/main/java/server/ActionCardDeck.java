package server;

import cards.ActionCard;
import cards.CardLoader;

import java.io.IOException;
import java.util.Stack;

/**
 * Builds an Action Card Deck out of the specified Action Card generation file. If no file was specified
 * default cards are built.
 * 
 *
 */
public class ActionCardDeck extends Deck {
	
	/**
	 * Create a new deck of Action Cards.
	 * 
	 * @throws IOException
	 */
	public ActionCardDeck() throws IOException {
		// Only this default path shuffles; decks built from a named file keep the loader's order.
		createDeck();
	}
	
	/**
	 * Builds an Action Card Deck out of an Action Card generation file.
	 * 
	 * @param cardFile
	 *            - the file passed to the method.
	 * @throws IOException
	 */
	public ActionCardDeck(String cardFile) throws IOException {
		// Does not shuffle, so the draw order follows the order of the loader's stack.
		createDeck(cardFile);
	}

	/**
	 * Simply loads the cards from the default Action card file and shuffles
	 * the deck.
	 * 
	 * @throws IOException
	 */
	private void createDeck() throws IOException {

		CardLoader cardLoader = new CardLoader("cardFiles/GreeceCards.txt");
		Stack<ActionCard> actionHash = cardLoader.getActionHash();

		// Iterating a Stack with for-each walks it from the first pushed element to the last.
		for (ActionCard value : actionHash) {
			addCard(value);
		}
		shuffle();
	}
	
	/**
	 * Load up cards as defined in the Action card generation file. Doesn't shuffle the deck.
	 *   
	 * @param in
	 * 			- the file being parsed
	 * 
	 * @throws IOException
	 */
	private void createDeck(String in) throws IOException	{
		CardLoader cardLoader = new CardLoader(in);
		Stack<ActionCard> actionHash = cardLoader.getActionHash();
	
		for (ActionCard value : actionHash) {
			addCard(value);
		}
	}
}
