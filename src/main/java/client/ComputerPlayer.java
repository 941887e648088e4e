package client;

import cards.ActionCard;
import cards.CardLoader;
import cards.CardPopup;
import cards.CardTypes;
import cards.ClueCard;
import cards.LocationClueCard;
import cards.SelectionPopup;
import cards.SuspectClueCard;
import cards.VehicleClueCard;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

public class ComputerPlayer extends SleuthPlayer {
	private boolean beRandom;
	private boolean playedCard;

	public ComputerPlayer(SleuthClient client, String name) {
		super(client, name);
		beRandom = true;
		playedCard = false;
	}

	public ComputerPlayer(SleuthClient client, String name, boolean isRandom) {
		super(client, name);
		beRandom = isRandom;
		playedCard = false;
	}

	/**
	 * computer players will always have same name, so they don't need to change
	 */
	@Override
	public void setName(String newName) {
		// The requested name is ignored and the current name is sent back to the server.
		super.sendToServer(super.getName());
	}

	/**
	 * Does what the client would do and plays the first action card in its hand
	 * regardless of what it is
	 */
	@Override
	public void startTurn(ActionCard dealtCard) {
		setIsTurn(true);
		getHand().addActionCard(dealtCard);
		// The first card in the hand is played, so the card just dealt is played only if no other
		// action card is held.
		ActionCard cardToPlay = getHand().getActionCard(0);
		if (cardToPlay.getCardType() == CardTypes.SUGGESTIONCURDEST
				|| cardToPlay.getCardType() == CardTypes.SUGGESTIONNEWDEST) {
			handleSuggestions(cardToPlay);
		} else if (cardToPlay.getCardType() == CardTypes.SNOOP || cardToPlay.getCardType() == CardTypes.PRIVATETIP) {
			handleTipAndSnoop(cardToPlay);
		} else if (cardToPlay.getCardType() == CardTypes.SUPERSLEUTH) {
			makeSuperSleuth((ClueCard) cardToPlay.getActionForServer().getActionInfo());
		} else { // any remaining card is treated as an AllSnoop
			makeAllSnoop((boolean) cardToPlay.getActionForServer().getActionInfo());
		}
		// This flag lets the next popup or refutation end the turn exactly once.
		playedCard = true;
	}

	/**
	 * Sets out the steps for the program if the string of card to be played is
	 * a suggestion. It differentiates between the type of suggestion, then
	 * chooses a random set of ClueCards from the list of possible cards and
	 * makes a suggestion from either the current player location or from a new
	 * potential destination. The socket then sends it off to the server. The
	 * ComputerPlayer does not use information it has been given about other
	 * player's hands such as what cards they do not have.
	 * 
	 * @param cardToPlay
	 *            Contains the suggestion that is meant to be played
	 */
	private void handleSuggestions(ActionCard cardToPlay) {
		// Start suggestion
		String[] selectedSuggestionInfo = getRandomSuggestion();
		if (cardToPlay.getCardType() == CardTypes.SUGGESTIONCURDEST) {
			// The array is ordered suspect, vehicle, location, so indices 2 and 1 are swapped to
			// give person, location, vehicle.
			makeSuggestionFromCurrent(selectedSuggestionInfo[0], selectedSuggestionInfo[2], selectedSuggestionInfo[1]);
		} else {
			makeSuggestionFromAny(selectedSuggestionInfo[0], selectedSuggestionInfo[2], selectedSuggestionInfo[1],
					getPlayersInfo().accessPlayerDests(getName()).toString());
		}

	}

	/**
	 * Sets out the steps for the program if the string of card to be played is
	 * a Tip or Snoop. It selects a user whose hand it would like information
	 * about or from and says sends the preference to the server. The socket
	 * then will send this to the server which will accept the type of action in
	 * the string that is built.
	 * 
	 * @param cardToPlay
	 *            Contains the action card that is meant to be played
	 */
	private void handleTipAndSnoop(ActionCard cardToPlay) {
		// Player would like to choose between players who are still in the game
		// -if private tip, would like to ask about a certain card type (both
		// are implemented). These actions lead to either a snoop or a
		// selection popup being sent to the client from the server
		Random rand = new Random();
		String targetPlayer;
		List<String> players = getPlayersInfo().getAllPlayerNames();
		// Removes the bot itself so it never targets its own hand.
		players.remove(getName());
		if (beRandom) {
			// With no other players the list is empty: nextInt(0) throws IllegalArgumentException,
			// and get(0) throws IndexOutOfBoundsException.
			targetPlayer = players.get(rand.nextInt(players.size()));
		} else {
			targetPlayer = players.get(0);
		}
		if (cardToPlay.getCardType() == CardTypes.PRIVATETIP) {
			// Only the template and flag are reused from the card's info; the chosen target takes
			// the place of index 0.
			makePrivateTip(targetPlayer, (ClueCard) ((Object[]) cardToPlay.getActionForServer().getActionInfo())[1],
					(boolean) ((Object[]) cardToPlay.getActionForServer().getActionInfo())[2]);
		} else {
			makeSnoop(targetPlayer);
		}
	}

	/**
	 * For when a ComputerPlayer plays a suggestion card, it locates clue cards
	 * of different types, such as person, location, and vehicle, and randomly
	 * creates an array of Clue Card names.
	 * 
	 * @return String array of ClueCards in the order of Suspect, Vehicle, and
	 *         location to permit for the return of three different names at
	 *         once
	 */
	private String[] getRandomSuggestion() {
		CardLoader loader = null;
		ArrayList<SuspectClueCard> possibleSuspects = new ArrayList<SuspectClueCard>();
		ArrayList<VehicleClueCard> possibleVehicles = new ArrayList<VehicleClueCard>();
		ArrayList<LocationClueCard> possibleLocations = new ArrayList<LocationClueCard>();
		String[] randomSuggestion = new String[3];
		Random rand = new Random();
		ClueCard clue;
		// Start suggestion
		try {
			// The theme's string form is the card file path.
			loader = new CardLoader(getTheme().toString());
		} catch (Exception e) {
			System.out.println("ComputerPlayer: Failed to init CardLoader");
		}
		LinkedHashMap<String, ClueCard> potentialClueCards = loader.getClueHash();
		Iterator<ClueCard> clueIter = potentialClueCards.values().iterator();
		while (clueIter.hasNext()) {
			clue = clueIter.next();
			if (clue instanceof SuspectClueCard) {
				possibleSuspects.add((SuspectClueCard) clue);
			} else if (clue instanceof VehicleClueCard) {
				possibleVehicles.add((VehicleClueCard) clue);
			} else if (clue instanceof LocationClueCard) {
				possibleLocations.add((LocationClueCard) clue);
			}
		}
		// randomly determines the selection path based on cards determined by
		// loader
		if (beRandom) {
			randomSuggestion[0] = possibleSuspects.get(rand.nextInt(possibleSuspects.size())).toString();
			randomSuggestion[1] = possibleVehicles.get(rand.nextInt(possibleVehicles.size())).toString();
			randomSuggestion[2] = possibleLocations.get(rand.nextInt(possibleLocations.size())).toString();
		} else {
			randomSuggestion[0] = possibleSuspects.get(0).toString();
			randomSuggestion[1] = possibleVehicles.get(0).toString();
			randomSuggestion[2] = possibleLocations.get(0).toString();
		}
		return randomSuggestion;
	}

	/**
	 * The Computer Player will make a suggestionRefutation whenever it is
	 * supplied Clue cards in the array that match their own. In this method a
	 * ComputerPlayer makes its own refutation
	 * 
	 * @param suggestedCards
	 *            the ClueCards to check if the user can refute
	 */
	@Override
	public void setOpponentSuggestion(ClueCard[] suggestedCards) {
		// Refutes with the first suggested card it holds, in suggestion order; if it holds none,
		// nothing is sent.
		for (ClueCard checkIfRefute : suggestedCards) {
			if (getHand().getClueCards().contains(checkIfRefute)) {
				refuteSuggestion(checkIfRefute);
				break;
			}
		}
	}

	/**
	 * Closes the server connection once a winner is announced
	 * 
	 * @throws IOException
	 */
	@Override
	public void setWinner(String winnerName) throws IOException {
		closeServerConnection();
	}

	/**
	 * Informs the robot that its inaccurate accusation has been received, and
	 * that it's no longer its turn.
	 */
	@Override
	public void accusationResult(boolean type) {
		setIsTurn(false);
	}

	/**
	 * If the robot receives a CardPopup of any kind it closes it
	 * automatically.
	 */
	@Override
	public void setCardPopup(CardPopup pop) {
		// The flag is cleared before ending the turn so a second popup cannot end it again.
		if (super.getIsTurn() && playedCard) {
			playedCard = false;
			super.endTurn();
		}
	}

	/**
	 * If the robot receives the refutation of another player, it also ends its
	 * turn
	 */
	@Override
	public void setOpponentCards(ClueCard[] newOpponentCards, String oppName) {
		// Same guard as setCardPopup: only a refutation that follows this bot's own played card
		// ends its turn.
		if (super.getIsTurn() && playedCard) {
			playedCard = false;
			super.endTurn();
		}
	}

	/**
	 * Answers a selection popup by sending back the first card offered.
	 */
	@Override
	public void setSelectionPopup(SelectionPopup pop) {
		// Always returns the first offered card; an empty array throws
		// ArrayIndexOutOfBoundsException.
		sendToServer(pop.getCards()[0]);
	}
}
