package client;

import cards.Accusation;
import cards.ActionCard;
import cards.ActionForServer;
import cards.AllSnoop;
import cards.CardPopup;
import cards.CardTypes;
import cards.ClueCard;
import cards.DestinationCard;
import cards.Hand;
import cards.LocationClueCard;
import cards.NewDestination;
import cards.PlayersInfo;
import cards.PrivateTip;
import cards.SelectionPopup;
import cards.Snoop;
import cards.SuggestFromCurrentDest;
import cards.SuggestFromNewDest;
import cards.SuggestionRefutation;
import cards.SuperSleuth;
import cards.SuspectClueCard;
import cards.Theme;
import cards.VehicleClueCard;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Stack;

/**
 * Client-side game state observed by the views. Most mutators call setChanged before
 * notifyObservers, because notifyObservers does nothing without it. setIsTurn, setWinner, setName,
 * addCardToPlayerHand and refuteSuggestion change state without notifying.
 */
public class SleuthPlayer extends Observable {
	private Hand playerHand;
	private List<String> connectedPlayers;
	private SleuthClient serverConnection;
	private boolean isTurn;
	private boolean wonGame;
	private boolean lostGame;
	private boolean gameOver;
	private boolean endTurn;
	private ClueCard opponentCards[];
	private ClueCard opponentSuggestion[]; // Keeps track of the most recent
											// suggestion made by the opponent
	private CardPopup displayToUser; // Cards that need to be shown to the user
	private String opponentName;
	private Stack<String> actionLog;
	private PlayersInfo destinationInfo;
	private String playerName;
	private String winningPlayer;
	private ClueCard solution[];
	private int numBots;
	private SelectionPopup pChooseFrom;
	private boolean forceAccusation;
	private boolean isHost;
	private Theme theme = Theme.GREECE;
	private String backgroundImageUrl;
	private String lobbyMenuText;

	public SleuthPlayer(SleuthClient connection, String name) {
		serverConnection = connection;
		playerName = name;
		connectedPlayers = new ArrayList<String>();
		endTurn = false;
		forceAccusation = false;
		isTurn = false;
		isHost = false;
		wonGame = false;
		gameOver = false;
		lostGame = false;
		actionLog = new Stack<String>();
		numBots = 0;
		theme = Theme.GREECE;
		backgroundImageUrl = "/client/defaultImages/background.jpg";
	}

	/**
	 * Sets whether the player is the host.
	 *
	 * @param setHost
	 *            This can set the player to host or demote the player.
	 */
	public void setHost(boolean setHost) {
		isHost = setHost;
		setChanged();
		notifyObservers();
	}

	/**
	 * This determines if the player is the host of the game.
	 *
	 * @return True if the player is the host. False otherwise.
	 */
	public boolean isHost() {
		return isHost;
	}

	/**
	 * Forces a player to make an accusation, unless the player has already
	 * lost the game.
	 */
	public void forceAccusation() {
		// Once the game is lost, this clears the flag and does not notify observers.
		if (!lostGame) {
			forceAccusation = true;
			setChanged();
			notifyObservers();
		} else {
			forceAccusation = false;
		}
	}

	/**
	 * @return If a player should be forced to make an accusation.
	 */
	public boolean shouldForceAccusation() {
		return forceAccusation;
	}

	/**
	 *
	 * @return true if the game has started, false otherwise
	 */
	public boolean hasGameStarted() {
		// The hand is null until setHand is called, and startTurn and the card-playing methods
		// dereference it, so they require a started game.
		return playerHand != null;
	}

	// Getters and setters...
	public CardPopup getPopupDialog() {
		return displayToUser;
	}

	public void setCardPopup(CardPopup pop) {
		displayToUser = pop;
		setChanged();
		notifyObservers();
	}

	public void setSelectionPopup(SelectionPopup pop) {
		pChooseFrom = pop;
		setChanged();
		notifyObservers();
	}

	public SelectionPopup getSelectionPopup() {
		return pChooseFrom;
	}

	public Hand getHand() {
		return playerHand;
	}

	public void setHand(Hand hand) {
		playerHand = hand;
		setChanged();
		notifyObservers();
	}

	public void startTurn(ActionCard dealtCard) {
		isTurn = true;
		playerHand.addActionCard(dealtCard);
		// When it is the turn of the player, we should notify the observers
		setChanged();
		notifyObservers();
	}

	/**
	 * Clears every per-turn field and notifies observers before telling the server. Because
	 * opponentName becomes "" rather than null, callers test it for empty.
	 */
	public void endTurn() {
		isTurn = false;
		opponentName = "";
		opponentCards = null;
		opponentSuggestion = null;
		displayToUser = null;
		endTurn = false;
		setChanged();
		notifyObservers();
		sendToServer(true); // Send that the turn has ended
	}

	/**
	 *
	 * @return The array of cards received from another player in response to a
	 *         suggestion
	 */
	public ClueCard[] getOpponentCards() {
		return opponentCards;
	}

	/**
	 *
	 * @return The name of the opponent that made suggestion or snooped on you.
	 */
	public String getOpponentName() {
		return opponentName;
	}

	public void setOpponentCards(ClueCard[] newOpponentCards, String oppName) {
		opponentName = oppName;
		opponentCards = newOpponentCards;
		setChanged();
		notifyObservers();
	}

	/**
	 * Sets the status of the player.
	 *
	 * @param playerWon
	 *            If the player has won the game.
	 */
	public void accusationResult(boolean playerWon) {
		// On a loss, lostGame is set before endTurn runs, so observers notified from endTurn
		// already see the loss. A failed forced accusation does not end the turn here. Observers
		// are notified a second time below.
		if (playerWon) {
			wonGame = true;
			gameOver = true;
		} else {
			lostGame = true;
			if (!forceAccusation) {
				this.endTurn();
			}
		}
		setChanged();
		notifyObservers();
	}

	/**
	 * Stores the suggestion made by the opponent whose turn it is.
	 *
	 * @param suggestedCards
	 *            The cards that were suggested by the opponent.
	 */
	public void setOpponentSuggestion(ClueCard[] suggestedCards) {
		// Requires setDestinations to have run first. opponentName becomes the last player in the
		// list whose isTurn is true, and it keeps its old value if no player has the turn.
		opponentSuggestion = suggestedCards;
		List<String> destNames = destinationInfo.getAllPlayerNames();
		for (String name : destNames) {
			if (destinationInfo.isTurn(name)) {
				opponentName = name;
			}
		}
		setChanged();
		notifyObservers();
	}

	public ClueCard[] getOpponentSuggestion() {
		return opponentSuggestion;
	}

	public void refuteSuggestion(ClueCard refutationCard) {
		SuggestionRefutation newSuggestionRefutation = new SuggestionRefutation(playerName, refutationCard);
		// The stored suggestion is cleared without notifying observers.
		opponentSuggestion = null;
		sendToServer(newSuggestionRefutation);
	}

	public void makeSuggestion(String suggestedPerson, String suggestedLocation, String suggestedVehicle,
			String dest) {
		// The endTurn flag is set first, and shouldEndTurn reports it until endTurn resets it.
		endTurn = true;
		DestinationCard currentPosition = destinationInfo.accessPlayerDests(playerName);

		ActionForServer actionToSend;
		// Requires a destination entry for playerName. The suggestion counts as "from current"
		// only when dest matches the current destination's toString exactly, and that choice
		// decides which action card is removed.
		if (!currentPosition.toString().equals(dest)) {
			actionToSend = new SuggestFromNewDest(suggestedPerson, suggestedLocation, suggestedVehicle, dest);
			playerHand.removeActionCard(new ActionCard("Suggestion Any", CardTypes.SUGGESTIONNEWDEST, null));
		} else {
			actionToSend = new SuggestFromCurrentDest(suggestedPerson, suggestedLocation, suggestedVehicle);
			playerHand.removeActionCard(new ActionCard("Suggestion Current", CardTypes.SUGGESTIONCURDEST, null));
		}

		sendToServer(actionToSend);
	}

	public void makeSuggestionFromCurrent(String person, String location, String vehicle) {
		ActionForServer action = new SuggestFromCurrentDest(person, location, vehicle);
		playerHand.removeActionCard(new ActionCard("Suggestion Current", CardTypes.SUGGESTIONCURDEST, null));
		sendToServer(action);
		endTurn = true;
	}

	public void makeSuggestionFromAny(String person, String location, String vehicle, String destination) {
		ActionForServer action = new SuggestFromNewDest(person, location, vehicle, destination);
		playerHand.removeActionCard(new ActionCard("Suggestion Any", CardTypes.SUGGESTIONNEWDEST, null));
		sendToServer(action);
		endTurn = true;
	}

	/**
	 * This method is used once the player selects a player to snoop on
	 *
	 * @param playerToSnoopOn
	 *            The player to snoop on
	 */

	public void makeSnoop(String playerToSnoopOn) {
		opponentName = playerToSnoopOn;
		Snoop newSnoop = new Snoop(playerToSnoopOn);
		playerHand.removeActionCard(new ActionCard("Snoop", CardTypes.SNOOP, null));
		sendToServer(newSnoop);
		endTurn = true;
	}

	/**
	 * Sends an accusation to the server and clears the forced accusation flag.
	 *
	 * @param accusedPerson
	 *            The name of the accused person
	 * @param accusedLocation
	 *            The name of the location where the crime occured
	 * @param accusedVehicle
	 *            The name of the vehicle used in the crime
	 */
	public void makeAccusation(String accusedPerson, String accusedLocation, String accusedVehicle) {
		Accusation newAccusation = new Accusation(accusedPerson, accusedLocation, accusedVehicle);
		sendToServer(newAccusation);
		// forceAccusation stays true until after this pause, so observers reading
		// shouldForceAccusation in the meantime still see a forced accusation. An interrupt or
		// other exception only logs, and the flag is still cleared.
		try {
			Thread.sleep(100);
		} catch (Exception e) {
			System.err.println("Sleep died");
		}
		forceAccusation = false;
	}

	public void sendToServer(Object message) {
		serverConnection.sendToServer(message);
	}

	public void addToActionLog(String newAction) {
		actionLog.push(newAction);
		setChanged();
		notifyObservers();
	}

	public String getLastAction() {
		// Throws EmptyStackException if nothing has been logged yet.
		return actionLog.peek();
	}

	/**
	 *
	 * @param dests
	 *            The information containing the destination of every player
	 *            currently in the game.
	 */
	public void setDestinations(PlayersInfo dests) {
		destinationInfo = dests;
		// Once we set the destinations, we should notify all observers
		setChanged();
		notifyObservers();
	}

	public void addConnectedPlayer(String newPlayer) {
		connectedPlayers.add(newPlayer);
		// Should signify to all observers that there is a new player on the
		// menu
		setChanged();
		notifyObservers();
	}

	public void setConnectedPlayers(List<String> players) {
		// Stores the caller's list itself, so later changes to it show here. The getter, by
		// contrast, hands out a copy.
		connectedPlayers = players;
		setChanged();
		notifyObservers();
	}

	public List<String> getConnectedPlayers() {
		return new ArrayList<String>(connectedPlayers);
	}

	public String getName() {
		return playerName;
	}

	public void setName(String newName) {
		playerName = newName;
		// The server receives the bare name String as the message.
		sendToServer(newName);
	}

	public void setWinner(String winnerName) throws IOException {
		winningPlayer = winnerName;
	}

	public String getWinner() {

		return winningPlayer;
	}

	public void setSolution(ClueCard[] correctSolution) {
		solution = correctSolution;
		setChanged();
		notifyObservers();
	}

	public ClueCard[] getSolution() {
		return solution;
	}

	public boolean shouldEndTurn() {
		return endTurn;
	}

	/**
	 *
	 * @param newDestinationName
	 *            The player's new destination
	 */
	public void changeDestination(String newDestinationName) {
		NewDestination newDest = new NewDestination(newDestinationName);
		playerHand.removeActionCard(new ActionCard("Suggestion Current", CardTypes.SUGGESTIONCURDEST, null));
		endTurn = true;
		sendToServer(newDest);
	}

	public boolean getIsTurn() {
		return isTurn;
	}

	public void setIsTurn(boolean newIsTurn) {
		isTurn = newIsTurn;
	}

	public void closeServerConnection() throws IOException {
		serverConnection.closeConnection();
	}

	public void addCardToPlayerHand(ActionCard cardToAdd) {
		playerHand.addActionCard(cardToAdd);
	}

	public java.util.ArrayList<ActionCard> getActionCardsInPlayerHand() {
		return playerHand.getActionCards();
	}

	public PlayersInfo getPlayersInfo() {
		return destinationInfo;
	}

	public Stack<String> getActionLog() {
		return actionLog;
	}

	public boolean getLostGame() {
		return lostGame;
	}

	public void makeAllSnoop(boolean isRight) {
		// Gives "All Snoop Right" or "All Snoop Left".
		String name = "All Snoop ";
		if (isRight) {
			name += "Right";
		} else {
			name += "Left";
		}

		playerHand.removeActionCard(new ActionCard(name, CardTypes.ALLSNOOP, null));
		sendToServer(new AllSnoop(isRight));
		endTurn = true;
	}

	public void makeSuperSleuth(ClueCard template) {
		String name = "Super Sleuth ";

		// Builds the action card name from the template, and any template that is neither a
		// suspect nor a vehicle is cast to LocationClueCard, so another ClueCard type throws
		// ClassCastException. Example: a location with north false and east false gives "Super
		// Sleuth SouthWest", while a null gender gives "Super Sleuth Female".
		if (template instanceof SuspectClueCard) {
			SuspectClueCard card = (SuspectClueCard) template;
			if (card.getGender() != null && card.getGender()) {
				name += "Male";
			} else {
				name += "Female";
			}
		} else if (template instanceof VehicleClueCard) {
			VehicleClueCard card = (VehicleClueCard) template;

			name = vehicleName(card, name);
		} else {
			LocationClueCard card = (LocationClueCard) template;
			// A null or true flag adds nothing, so a location with both flags true gives "Super
			// Sleuth " with a trailing space.
			if (card.getNorth() != null && !card.getNorth()) {
				name += "South";
			}
			if (card.getEast() != null && !card.getEast()) {
				name += "West";
			}
		}
		playerHand.removeActionCard(new ActionCard(name, CardTypes.SUPERSLEUTH, null));
		sendToServer(new SuperSleuth(template));
		endTurn = true;
	}

	/**
	 * A null flag adds nothing. Example: air true and color false gives "Super Sleuth AirBlue".
	 */
	private String vehicleName(VehicleClueCard card, String name) {
		if (card.getAir() != null && card.getAir()) {
			name += "Air";
		}
		if (card.getColor() != null && !card.getColor()) {
			name += "Blue";
		}
		return name;
	}

	public void makePrivateTip(String player, ClueCard template, boolean all) {
		// Gives "Private Tip" or "Private Tip All".
		String name = "Private Tip";
		if (all) {
			name += " All";
		}

		playerHand.removeActionCard(new ActionCard(name, CardTypes.PRIVATETIP, null));
		sendToServer(new PrivateTip(player, template, all));
		endTurn = true;
	}

	public Theme getTheme() {
		return theme;
	}

	public void setTheme(Theme theme) {
		this.theme = theme;
		// Any other theme leaves the background and lobby text unchanged. lobbyMenuText stays null
		// until this runs, because the constructor sets only the background.
		if (this.theme == Theme.PIRATE) {
			backgroundImageUrl = "/client/defaultImages/pirate_background.jpg";
			lobbyMenuText = "Something has happened on the Open Seas...and it's up to you to figure it out!";
		} else if (this.theme == Theme.WHITEHOUSE) {
			backgroundImageUrl = "/client/defaultImages/presidential_background.jpg";
			lobbyMenuText = "Something has happened in the White House...and it's up to you to figure it out!";
		} else if (this.theme == Theme.GREECE) {
			backgroundImageUrl = "/client/defaultImages/background.jpg";
			lobbyMenuText = "Something has happened in Ancient Greece...and it's up to you to figure it out!";
		}
		setChanged();
		notifyObservers();
	}

	public String getBackgroundImage() {
		return backgroundImageUrl;
	}

	public String getLobbyMenuText() {
		return lobbyMenuText;
	}
	
	public void setNumBots(int num) {
		numBots = num;
		setChanged();
		notifyObservers();
	}
	
	public int getNumBots() {
		return numBots;
	}
}
