package client;

import cards.ActionCard;
import cards.CardPopup;
import cards.CardTypes;
import cards.ClueCard;
import cards.DestinationCard;
import cards.Hand;
import cards.PlayerWon;
import cards.PlayersInfo;
import cards.SelectionPopup;
import cards.SuggestionRefutation;
import cards.Theme;

import java.io.IOException;
import java.util.List;

import server.Solution;

public class ClientMessageHandler {
	private SleuthPlayer playerModel;

	public ClientMessageHandler(SleuthPlayer model) {
		playerModel = model;
	}

	/**
	 * Takes a Hand object that was sent from the server and sets the player's
	 * hand to it
	 * 
	 * @param msg
	 *            A handObject
	 */
	private void handleHand(Object msg) {
		playerModel.setHand((Hand) msg);
	}

	/**
	 * Gets players currently connected to game
	 * 
	 * @param msg
	 */
	private void handleList(Object msg) {
		@SuppressWarnings("unchecked")
		List<String> list = (List<String>) msg;
		playerModel.setConnectedPlayers(list);
	}

	/**
	 * Handles a value of type solution being received from the server. This
	 * occurs wherever a player makes a guess at the solution that is incorrect,
	 * leaving them one step closer to losing.
	 * 
	 * @param msg
	 *            A solution sent from the server for the client to handle.
	 */
	private void handleSolution(Object msg) {
		Solution sol = (Solution) msg;
		playerModel.setSolution(sol.getCards());
		playerModel.accusationResult(false);
	}

	/**
	 * Handles case where a player has won the game
	 * 
	 * @param msg
	 *            the PlayerWon object containing solution info along with the
	 *            winner's name
	 * @throws IOException
	 */
	private void handlePlayerWon(Object msg) throws IOException {
		PlayerWon info = (PlayerWon) msg;
		playerModel.setWinner(info.getWinner());
		playerModel.setSolution(info.getSolution());
	}

	/**
	 * Takes a suggestionRefutation object that was sent from the server and
	 * sets the player's opponent cards to... well the opponent's selected
	 * refutation card, which is the array containing only it.
	 * 
	 * @param msg
	 *            A suggestion refutation object
	 */
	private void handleRefutation(Object msg) {
		SuggestionRefutation refutation = (SuggestionRefutation) msg;
		ClueCard[] cardsArray = new ClueCard[1];
		// The single refuting card is wrapped in a one-element array to fit setOpponentCards.
		cardsArray[0] = refutation.getRefutation();
		playerModel.setOpponentCards(cardsArray, refutation.getRefuter());
	}

	/**
	 * Takes a message that was passed from the server and updates the
	 * corresponding properties of the PlayerModel to represent that change
	 * 
	 * @param model
	 *            A SleuthPlayer that is the object that will be changed by this
	 *            message
	 * @param msg
	 *            An object of any type that contains information that the
	 *            SleuthPlayer must know
	 * @param gameStarted
	 *            whether the game has started (currently unused)
	 * @throws IOException
	 */
	public void handleMessage(SleuthPlayer model, Object msg, boolean gameStarted) throws IOException {
		// The model passed in replaces the stored one on every message, so later private handlers
		// act on it.
		playerModel = model;
		if (msg instanceof Hand) {
			handleHand(msg);
		} else if (msg instanceof ActionCard) {
			playerModel.startTurn((ActionCard) msg);
		} else if (msg instanceof ClueCard[]) {
			playerModel.setOpponentSuggestion((ClueCard[]) msg);
		} else if (msg instanceof String) {
			playerModel.addToActionLog((String) msg);
		} else if (msg instanceof java.util.List<?>) {
			handleList(msg);
		} else if (msg instanceof Solution) {
			handleSolution(msg);
		} else if (msg instanceof SuggestionRefutation) {
			handleRefutation(msg);
		} else if (msg instanceof PlayersInfo) {
			playerModel.setDestinations((PlayersInfo) msg);
		} else if (msg instanceof PlayerWon) {
			handlePlayerWon(msg);
		} else {
			handleOtherMessages(msg);
		}
	}

	/**
	 * Handles messages for the cases of DestinationCard, Integer,
	 * SelectionPopup, CardPopup, Long, Theme, and CardTypes
	 * 
	 * @param msg
	 *            the incoming object to handle
	 */
	private void handleOtherMessages(Object msg) {
		// Reached only when no type in handleMessage matched, so earlier branches take priority.
		if (msg instanceof DestinationCard) {
			playerModel.getHand().setDestination((DestinationCard) msg);
		} else if (msg instanceof Integer) {
			// A number n becomes the name "New Player n", for example 3 gives "New Player 3".
			playerModel.setName("New Player " + msg);
		} else if (msg instanceof SelectionPopup) {
			// SelectionPopup is a CardPopup, so it must be tested first or the plain popup branch
			// would take it.
			playerModel.setSelectionPopup((SelectionPopup) msg);
		} else if (msg instanceof CardPopup) {
			playerModel.setCardPopup((CardPopup) msg);
		} else if (msg instanceof Long) {
			// The Long is converted through its text; a value outside int range throws
			// NumberFormatException.
			playerModel.setNumBots(Integer.parseInt(msg.toString()));
		} else if (msg instanceof Theme) {
			playerModel.setTheme((Theme) msg);
		} else if (msg instanceof CardTypes) {
			// Only FORCEACCUSATION triggers an action; every other card type is ignored here.
			CardTypes type = (CardTypes) msg;
			if (type == CardTypes.FORCEACCUSATION) {
				playerModel.forceAccusation();
			}
		}
	}
}
