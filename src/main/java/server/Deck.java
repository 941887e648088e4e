package server;

import cards.Card;

import java.util.Collections;
import java.util.Stack;

/**
 * A stack of cards; the last card added is on top and is drawn first.
 */
public class Deck {

	private Stack<Card> deck = new Stack<Card>();

	public void addCard(Card card) {
		deck.push(card);
	}

	public void shuffle() {
		Collections.shuffle(deck);
	}

	/**
	 * Removes and returns the top card.
	 * 
	 * @return the top card of the deck
	 */
	public Card draw() {
		return deck.pop();
	}

	public boolean isEmpty() {
		return deck.isEmpty();
	}

	/**
	 * Returns the deck itself, not a copy.
	 * 
	 * @return the live stack of cards
	 */
	public Stack<Card> getDeck() {
		return deck;
	}
}
