package client;

import cards.ActionCard;
import cards.Card;
import cards.CardLoader;
import cards.CardTypes;
import cards.ClueCard;
import cards.PlayersInfo;
import cards.SelectionPopup;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Scanner;
import java.util.Stack;

import javax.swing.Timer;

/**
 * Console front end for a SleuthPlayer; each model notification reprints the display, and some
 * prompts block reading stdin inside that call.
 */
public class ConsoleUI implements Observer {

	private SleuthPlayer model;
	private Scanner input;
	private PrintStream out;
	/**
	 * Set when the current suggestion has been answered or a destination changed, which makes the
	 * "End" option available.
	 */
	private boolean gotResponse;
	/**
	 * True while a refutation or selection answer is pending; it lets input through even when it
	 * isn't this player's turn.
	 */
	private boolean reqUserResponse;
	private boolean notifyLoss;
	private CardLoader allCards;
	private List<ClueCard> people;
	private List<ClueCard> locations;
	private List<ClueCard> vehicles;
	private boolean firstPrint;
	private boolean printedForTurn = false;
	/**
	 * Stops the same suggestion or selection prompt printing twice; cleared once the answer is
	 * processed.
	 */
	private boolean printedSuggestion = false;
	private boolean inLobby = true;
	private boolean beingWelcomed;
	private List<String> prevPlayList;
	/**
	 * Count of action log entries already printed, so each turn shows only the new ones.
	 */
	private int stackPos;
	/**
	 * Last player info printed; the table is reprinted only when this no longer equals the
	 * model's.
	 */
	private PlayersInfo prevInfo = null;

	/**
	 * Creates a new Console UI object with the referenced Sleuth model.
	 * 
	 * @param player
	 *            the model this UI displays and controls
	 */
	public ConsoleUI(SleuthPlayer player) {
		out = new PrintStream(System.out);
		this.prevPlayList = new ArrayList<String>();
		people = new ArrayList<ClueCard>();
		locations = new ArrayList<ClueCard>();
		vehicles = new ArrayList<ClueCard>();
		this.model = player;
		input = new Scanner(System.in);
		gotResponse = false;
		reqUserResponse = false;
		notifyLoss = false;
		stackPos = 0;
		firstPrint = true;
		// Blocks until a name and a bot count have been typed.
		printWelcomeMessage();
	}

	/**
	 * When the model updates and advertises it, the display is refreshed.
	 */
	@Override
	public void update(Observable obs, Object msg) {
		printDisplay(true);

	}

	public void run() {
		inLobby = true;
		int numPlayers = 0;
		int numBots = 0;
		List<String> playerNames;
		boolean didEnter = true;
		// Wait until enough players and bots are present to start
		while ((numBots + numPlayers) < 3) {
			numBots = model.getNumBots();
			playerNames = model.getConnectedPlayers();
			numPlayers = playerNames.size();
		}
		String firstEntry = input.nextLine();
		// Before the game starts, whatever is typed first is handled as "start".
		if (!model.hasGameStarted()) {
			handleLobbyEntry("start");
		} else {
			inLobby = false;
			// Polls every 100 ms so the first entry isn't rejected as out of turn.
			while (!model.getIsTurn() && !reqUserResponse) {
				try {
					Thread.sleep(100);
				} catch (Exception e) {
					model.getIsTurn();
				}
			}
			didEnter = handleGameEntry(firstEntry);
		}
		inLobby = false;
		// A rejected first entry while an answer is pending falls through to the normal reading
		// loop.
		if (!didEnter && reqUserResponse) {
			waitForGameInput();
		}

	}

	private void printWelcomeMessage() {
		this.beingWelcomed = true;
		out.println("Hello! Welcome to our game, Sleuth Party! " +
					"Sleuth party is a game of intense intrigue and mystery, " +
					"and hours of fun! Just type in your name to get started.\n" +
					"NOTE: You will not be able to change your name after entering it\n" +
					"You can type \"exit\" at any time to exit the game."
				);
		try {
			Thread.sleep(100);
		} catch (Exception e) {
			System.err.println("Couldn't sleep " + e);
		}
		String name = input.nextLine();
		this.out.println("Now enter the number of bots you want");
		int numBots = 0;
		try {
			// A non-numeric entry leaves the bot count at 0.
			numBots = Integer.parseInt(input.nextLine());
		} catch (Exception e) {
			System.err.println("Number of bots incorrectly entered");
		}
		// Once the game is running, the entered name and bot count are ignored and the display is
		// refreshed instead.
		if (!this.model.hasGameStarted()) {
			this.model.setName(name);
			this.model.sendToServer(numBots);
		} else {
			update(null, null);
		}
		beingWelcomed = false;
	}

	private void printDisplay(boolean fromUpdate) {
		if (this.model.hasGameStarted()) {
			if (this.firstPrint) {
				// The first game print is deferred to a one-shot timer that fires after 500 ms;
				// with repeats off, the 100 ms repeat delay never applies.
				ConsolePrintAction helper = new ConsolePrintAction(
						firstPrint, this);
				Timer toStart = new Timer(100, helper);
				toStart.setInitialDelay(500);
				toStart.setRepeats(false);
				toStart.start();
				
			} else {
				printGame(fromUpdate);
			}

		} else {
			printLobby();
		}

	}

	/**
	 * Called before the game is started to print out the basic needed
	 * information for a player to decide if they want to start the game on this
	 * client, what their theme is, who the other connected players are, and how
	 * to start the game
	 */
	void printLobby() {

		List<String> otherNames = this.model.getConnectedPlayers();
		// Only a change in the player list triggers a reprint, so repeated updates with the same
		// players print nothing.
		if (!otherNames.equals(prevPlayList)) {
			out.println("\n\nYour name is: " + model.getName());
			out.println("The players in your game are: ");
			for (String pName : otherNames) {
				out.println("- " + pName);
			}
			out.println("Theme: " + this.model.getTheme());
			out.println("Number of computers: " + this.model.getNumBots());
			out.println("\nOptions:");
			if (otherNames.size() + this.model.getNumBots() >= 3) {
				out.println("Type start to start the game");
			}
		}
		prevPlayList = otherNames;
	}

	// Synchronized: the deferred first print's timers run this on the Swing thread while model
	// updates run it on the connection's thread, and a notification must be printed and read once.
	public synchronized void printGame(boolean fromUpdate) {
		boolean didPrint = false;
		try {
			// Card lists are rebuilt from the theme on every print; initCardTypeLists clears them
			// first, so nothing is duplicated.
			this.allCards = new CardLoader(this.model.getTheme().toString());
			initCardTypeLists();
		} catch (Exception e) {
			System.err.println(e);
		}
		if (!firstPrint) {
			didPrint = printNotifications();

		}
		// A full print happens on the first print and then once per turn, when player info has
		// changed.
		if (checkGamePrint()) {
			if (!firstPrint || model.getIsTurn()) {
				printedForTurn = true;
			}
			firstPrint = false;
			printThisPlayerInfo();
			printPlayerInfoTable();
			printClueCards();
			printActionCards();
			printInputOptions(true);

		} else if (!model.getIsTurn() || didPrint) {
			printInputOptions(false);

		} else if (model.getIsTurn() && printedForTurn && !fromUpdate) {
			printInputOptions(false);
		}
		// Prints only if player info changed since the last table, so after a full print this
		// outputs nothing.
		printPlayerInfoTable();
	}

	private boolean checkGamePrint() {
		// firstPrint becomes false only right before printPlayerInfoTable sets prevInfo, so
		// prevInfo is non-null here.
		return firstPrint || (model.getIsTurn() && !printedForTurn && !prevInfo
				.equals(model.getPlayersInfo()));
	}

	/**
	 * Helper method that prints the model's name and if it is its turn or not.
	 */
	private void printThisPlayerInfo() {
		out.print("You are " + model.getName());
		if (this.model.getIsTurn()) {
			out.println(", it IS your turn!");
		} else if (this.model.getLostGame()) {
			out.println(", you've made a false accusation and will not be able"
					+ " to play any more action cards");
		} else {
			out.println(", it is NOT your turn!");
		}
		if (!this.model.getActionLog().isEmpty() && this.model.getIsTurn()) {
			Stack<String> actionLog = this.model.getActionLog();
			out.println("Since your last turn, these things have happened: ");
			int curStackPos = 0;
			// Only print the entries added since the last print
			for (String toTest : actionLog) {
				if (curStackPos >= stackPos) {
					System.out.println(toTest);
				}
				curStackPos++;
			}
			stackPos = curStackPos;
		}
	}
	
	/**
	 * Called by printInputOptions while it is the player's turn and the player
	 * hasn't made a game-ending move. Reads input until an entry is handled.
	 */
	private void waitForGameInput() {
		if(!inLobby) {
			boolean gameEntryReturn;
			do {
				if(!input.hasNext()) {
					return;
				}
				gameEntryReturn = handleGameEntry(input.next());
				

			} while(!gameEntryReturn);
		}
	}

	/**
	 * Checks the state of the model and prints out applicable messages based on
	 * if it is the model's turn, if it needs to make a suggestion or have an
	 * action responded to. Once it detects its turn, it will loop until until
	 * the player takes a game-ending action or gets the input it needs to
	 * respond to a request
	 * @param includeExit whether to print the exit option
	 */
	private void printInputOptions(boolean includeExit) {
		if (includeExit) {
			out.println("Type \"Exit\" to quit the game and have a robot take your place");
		}
		// Five states: own turn with a play still due, waiting on responses, responses in and able
		// to end, forced to accuse, or not this player's turn.
		if (model.getIsTurn() && !model.shouldEndTurn()) {
			out.println("Type 1 or 2 to play an action card");
			out.println("Type \"Accusation\" to make an accusation");
			waitForGameInput();
		} else if (model.shouldEndTurn() && !gotResponse) {
			out.println("Please wait while other players respond to your play");
		} else if(model.shouldEndTurn() && gotResponse) {
			out.println("Type \"Accusation\" to make an accusation");
			out.println("Type \"End\" to end your turn");
			waitForGameInput();
		} else if (model.shouldForceAccusation()) {
			promptAccusation();
		} else {
			checkSuggAndSelection();
		}
	}

	private void checkSuggAndSelection() {
		// Try checking for opponent suggestions, initiate user response to
		// it
		if (this.model.getOpponentSuggestion() != null && !printedSuggestion) {
			reqUserResponse = true;
			out.println(this.model.getOpponentName() + " made a suggestion."
					+ " You have the following cards, choose one to "
					+ "refute the suggestion by typing the number next"
					+ " to it.");

			// Shows only suggested cards this player holds, in suggestion order;
			// processUserResponse builds trueSugg the same way, so the numbers match.
			List<ClueCard> heldCards = new ArrayList<ClueCard>(Arrays
					.asList(this.model.getOpponentSuggestion()));
			for (ClueCard checkHand : this.model.getOpponentSuggestion()) {
				if (!this.model.getHand().getClueCards().contains(
						checkHand)) {
					heldCards.remove(checkHand);
				}
			}
			printNumList(heldCards);
			printedSuggestion = true;
			waitForGameInput();
		} else if (this.model.getSelectionPopup() != null // checking for response to our requests
				&& !printedSuggestion) {
			reqUserResponse = true;
			SelectionPopup toSelect = this.model
					.getSelectionPopup();
			ClueCard[] toDisp = toSelect.getCards();
			out.print(this.model.getSelectionPopup()
					.getMessage());
			List<ClueCard> numCards = new ArrayList<ClueCard>(
					Arrays.asList(toDisp));
			printNumList(numCards);
			printedSuggestion = true;
			waitForGameInput();
		}
	}

	/**
	 * Prints responses to our suggestions, popup messages, the game result
	 * and a lost accusation.
	 * 
	 * @return true if a notification was printed, else false
	 */
	private boolean printNotifications() {
		// Opponent cards are cleared after printing so they appear once, and gotResponse lets the
		// player end the turn.
		if (this.model.getOpponentCards() != null) {
			this.gotResponse = true;
			ClueCard[] oppCards = this.model.getOpponentCards();
			out.print(this.model.getOpponentName() + " responded to your suggestion with: ");
			for (ClueCard oppCard : oppCards) {
				out.print(oppCard.toString());
			}
			out.println();
			this.model.setOpponentCards(null, null);
			return true;
		} else if (this.model.getPopupDialog() != null) {
			// A popup counts as a response only during this player's turn.
			this.gotResponse = (model.getIsTurn());
			out.println(this.model.getPopupDialog());
			this.model.setCardPopup(null);
			return true;
		}
		// A known solution and winner end the client outright.
		if (this.model.getSolution() != null &&
				this.model.getWinner() != null) {
			out.println(this.model.getWinner()
					+ " made the correct accusation of "
					+ printCardArray(this.model.getSolution()));
			out.println(
					"You have been disconnected. Please restart the client to play again");
			System.exit(0);
		}

		// notifyLoss makes the loss message print once.
		if (this.model.getLostGame() && !this.notifyLoss) {
			out.println(
					"Sorry! Your accusation was incorrect. The solution was "
							+ printCardArray(this.model.getSolution()));
			this.notifyLoss = true;
			return true;
		}
		return false;
	}

	private String printCardArray(Card[] cards) {
		String toRet = "";
		// Every card is followed by a space, including the last.
		for (Card toPrint : cards) {
			toRet += toPrint.toString() + " ";
		}
		return toRet;
	}

	/**
	 * Gets the clue card list from the referenced model and prints out the
	 * names of the cards.
	 */
	private void printClueCards() {
		out.println("Your clue cards are:");
		List<ClueCard> pCards = this.model.getHand().getClueCards();
		int cardNum = 1;
		for (ClueCard curCard : pCards) {
			out.println(cardNum + ": " + curCard);
			cardNum++;
		}
		out.println();
	}

	/**
	 * Gets the action card list from the referenced model and prints out the
	 * names of the cards.
	 */
	private void printActionCards() {
		out.println("Your action cards are:");
		List<ActionCard> pActCards = this.model.getHand().getActionCards();
		int cardNum = 1;
		for (ActionCard actCard : pActCards) {
			out.println(cardNum + ": " + actCard);
			cardNum++;
		}
		out.println();
	}

	/**
	 * Gets the player info from the referenced model and prints it out in a
	 * formatted table.
	 */
	private void printPlayerInfoTable() {
		if (prevInfo == null || !prevInfo.equals(this.model.getPlayersInfo())) {
			out.println("Player information:");
			// Columns are name left-aligned in 20, card count right-aligned in 10, and destination
			// right-aligned in 20; the header's newline sits inside its field.
			out.format("%-20s", "Name");
			out.format("%10s", "# of cards");
			out.format("%20s", "Destination\n");
			PlayersInfo info = this.model.getPlayersInfo();
			List<String> playerNames = info.getAllPlayerNames();
			for (String pName : playerNames) {
				// The player whose turn it is shows in upper case.
				if (info.isTurn(pName)) {
					out.format("%-20s", pName.toUpperCase());
				} else {
					out.format("%-20s", pName);
				}

				out.format("%10d", info.getNumClueCards(pName));
				out.format("%20s", info.accessPlayerDests(pName).toString());
				out.println();
			}
			out.println();
			prevInfo = info;
		}
	}

	/**
	 * Handles input before the game is started. "start" loads the cards and
	 * asks the server to start the game, a number is sent as the number of
	 * bots, and anything else is taken as the player's name.
	 * 
	 * @param pInput
	 *            the user input
	 * @return true if game is starting and we can stop looping, else false
	 */
	private boolean handleLobbyEntry(String pInput) {
		boolean isInt;
		try {
			// Only used to tell a number from a name; the value is parsed again below.
			Integer.parseInt(pInput);
			isInt = true;
		} catch (Exception e) {
			isInt = false;
		}
		// Compared case-insensitively, so "Start" or "START" also start the game.
		if (pInput.toLowerCase().equals("start")) {
			try {
				this.allCards = new CardLoader(this.model.getTheme().toString());
				initCardTypeLists();
			} catch (Exception e) {
				System.err.println("Problem loading cards " + e);
			}
			this.model.sendToServer(false);
			return true;
		} else if (isInt) {
			this.model.sendToServer(Integer.parseInt(pInput));
		} else {
			this.model.setName(pInput);
		}
		return false;

	}

	/**
	 * Initializes the valid lists of people, locations, and vehicles from which
	 * the player can choose when required to input a card name.
	 */
	private void initCardTypeLists() {

		// Populate the card lists for input from the CardLoader object
		// Cleared first because this runs on every printGame call.
		people.clear();
		locations.clear();
		vehicles.clear();

		for (ClueCard checkAdd : this.allCards.getClueHash().values()) {
			CardTypes checkType = checkAdd.getCardType();
			if (checkType == CardTypes.PERSON) {
				people.add(checkAdd);
			} else if (checkType == CardTypes.LOCATION) {
				locations.add(checkAdd);
			} else if (checkType == CardTypes.VEHICLE) {
				vehicles.add(checkAdd);
			} else {
				// Cards of any other type are logged and left out of all three lists.
				System.err.println(
						"Something went wrong adding cards");
			}
		}
	}

	private boolean handleGameEntry(String pInput) {
		boolean toRet = false;
		// Order matters: "exit" is honoured in any state, out-of-turn input is rejected next, and
		// holding two or more action cards routes input to playActionCard before any pending
		// response.
		if (pInput.toLowerCase().equals("exit")) {
			out.println("Thank you for playing!");
			System.exit(0);
			toRet = true;
		} else if (!this.model.getIsTurn() && !reqUserResponse) {
			out.println("Sorry, it's not your turn yet!");
			toRet = false;
		} else if (this.model.getHand().getActionCards()
				.size() >= 2) {
			toRet = playActionCard(pInput);
		} else if (reqUserResponse) {
			processUserResponse(pInput);
			reqUserResponse = false;
			toRet = true;
		} else if (gotResponse) {
			if (pInput.toLowerCase().equals("end")) {
				// Resetting printedForTurn lets the next turn get a full print.
				model.endTurn();
				gotResponse = false;
				printedForTurn = false;
				toRet = true;
			} else if (pInput.toLowerCase().equals("accusation")) {
				promptAccusation();
				toRet = true;
			} else {
				out.println("Invalid input");
				toRet = false;
			}

		} else {
			System.err.println("We got the message, but didn't do anything");
		}
		return toRet;
	}

	private boolean playActionCard(String pInput) {
		boolean toRet = false;
		if (pInput.toLowerCase().equals("accusation")) {
			promptAccusation();
			toRet = true;
		} else {
			try {
				int cardNum = Integer.parseInt(pInput);
				// Only 1 and 2 are accepted; non-numbers and other values both end in the catch
				// below.
				if (cardNum != 1 && cardNum != 2) {
					throw new Exception();
				}
				this.promptActionCard(this.model.getHand().getActionCards()
						.get(cardNum - 1));
				toRet = true;
			} catch (Exception e) {
				out.println("Sorry, that input is invalid. Please enter "
								+ "either 1 or 2");
			}
		}
		return toRet;
	}

	private void processUserResponse(String pInput) {

		if (this.model.getOpponentSuggestion() != null) {

			int numInput = handleIntEntry(pInput);
			//
			// Loop until valid input is entered
			//
			ClueCard[] oppSugg = this.model.getOpponentSuggestion();
			List<ClueCard> trueSugg = new ArrayList<ClueCard>();
			for (ClueCard checkHand : oppSugg) {
				if (model.getHand().getClueCards().contains(
						checkHand)) {
					trueSugg.add(checkHand);
				}
			}
			// getNumInput returns -1 on "cancel", which keeps this loop going, so a refutation
			// can't be cancelled.
			while (numInput < 1 || numInput > trueSugg.size()) {
				out.println(
						"You appear to have an entry error. Please enter a number.");
				numInput = this.getNumInput(trueSugg);
			}
			// The suggestion is cleared before refuting so later updates don't prompt for it
			// again.
			this.model.setOpponentSuggestion(null);
			printedSuggestion = false;
			this.model.refuteSuggestion(trueSugg.get(numInput - 1));

		} else if (this.model.getSelectionPopup() != null) {
			ClueCard[] toChoose = this.model
					.getSelectionPopup().getCards();
			List<ClueCard> chooseList = new ArrayList<ClueCard>(
					Arrays.asList(toChoose));

			int numInput = handleIntEntry(pInput);
			//
			// Loop until valid input is entered
			//
			while (numInput < 1 || numInput > chooseList.size()) {
				out.println(
						"You appear to have an entry error. Please enter a number.");
				numInput = this.getNumInput(chooseList);
			}
			printedSuggestion = false;
			this.model.setSelectionPopup(null);
			// Indexes toChoose in the order printNumList showed it.
			model.sendToServer(toChoose[numInput - 1]);
			out.println(
					"You responded with " + toChoose[numInput - 1]);
		}
	}

	/**
	 * Prints the reminder shown before the player makes an accusation.
	 */
	private void printStartAccusation() {
		out.println("REMINDER! Making an accusation is final. If you are wrong," +
				" you will not be able to play any more action cards\n");
		out.println("Type \"Cancel\" at any time to cancel your accusation");
	}

	/**
	 * Handles input while the player is making an accusation. The user
	 * chooses one person, one location and one vehicle in turn, or cancels.
	 */
	private void promptAccusation() {
		printStartAccusation();
		String[] accuseChoices = new String[3];
		String susPrompt = "Type a number from the list below to choose the person"
				+ "you are accusing.";
		String locPrompt = "Now you must choose a location";
		String vehPrompt = "Lastly, choose a vehicle. Pressing enter is final"
				+ "and will submit your accusation.";
		String[] prompts = { susPrompt, locPrompt, vehPrompt };
		int choiceNum = 0;
		List[] lists = new List[] { people, locations, vehicles };

		for (;;) {
			out.println(prompts[choiceNum]);
			printNumList(lists[choiceNum]);
			int userEntry = getNumInput(lists[choiceNum]);
			// Cancelling leaves choiceNum below 3, so no accusation is sent.
			if (userEntry == -1) {
				printDisplay(false);
				break;
			}
			// Post-increment: the current list is indexed before choiceNum advances.
			accuseChoices[choiceNum] = ((List<ClueCard>) lists[choiceNum++])
					.get(userEntry - 1).toString();
			if (choiceNum >= lists.length) {
				break;
			}
		}
		if (choiceNum == lists.length) {
			this.model.makeAccusation(accuseChoices[0], accuseChoices[1],
							accuseChoices[2]);
		}
	}

	/**
	 * Returns a 1-based index within the list size, or -1 on "cancel" in any case; only the list's
	 * size is used.
	 */
	private int getNumInput(List toGet) {

		String pInput = input.next();
		while (!pInput.toLowerCase().equals("cancel")) {
			int playerEntry = handleIntEntry(pInput);
			if (playerEntry > 0 && playerEntry <= toGet.size()) {
				return playerEntry;
			}
			out.println("Sorry, that input was invalid.");
			pInput = input.next();
		}
		return -1;
	}


	/**
	 * Prints out a numbered list of possible cards for the user to choose from.
	 * 
	 * @param toPrint
	 *            The clue card list that will be displayed
	 */
	public void printNumList(List<ClueCard> toPrint) {
		int choiceNum = 1;
		for (ClueCard possChoice : toPrint) {
			out.println(choiceNum + ") " + possChoice.toString());
			choiceNum++;
		}
	}

	/**
	 * Handles integer entry while playing. Will return integer entered or will
	 * return -1 if an invalid entry is made.
	 * 
	 * @param pInput
	 *            the string input by the player
	 * @return the parsed integer input as an integer type
	 */
	private int handleIntEntry(String pInput) {
		// A typed "-1" is returned as -1 too, which every caller treats as invalid since choices
		// start at 1.
		try {
			return Integer.parseInt(pInput);
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * Handles displaying options for what happens when an action card is
	 * played.
	 * 
	 * @param playedCard
	 *            The activated action card
	 */
	private void promptActionCard(ActionCard playedCard) {
		CardTypes played = playedCard.getCardType();
		switch (played) {
			case SUGGESTIONCURDEST :
				promptCurDest();
				break;
			case SUGGESTIONNEWDEST :
				promptNewDest();
				break;
			case SNOOP : // Makes us choose one player
				promptSnoop();
				break;
			case ALLSNOOP : // needs nothing else
				// The action info must be a Boolean here, or the cast throws ClassCastException.
				this.model.makeAllSnoop(
						(boolean) playedCard.getActionForServer()
								.getActionInfo());
				break;
			case SUPERSLEUTH :
				// Passes in the identification of the card we want to get from
				// other players
				this.model.makeSuperSleuth(
						(ClueCard) playedCard.getActionForServer()
								.getActionInfo());
				break;
			case PRIVATETIP : // choose a player, choose a type of card.
				promptPrivateTip(playedCard);
				break;
			default :
				System.err.println("There was something wrong with the"
						+ "action card, our apologies.");
		}

	}

	/**
	 * Prompt for "Suggestion from current destination" cards. The user can
	 * either change their destination without making a suggestion or make a
	 * suggestion from their current destination.
	 */
	private void promptCurDest() {
		out.println("You played a Suggestion from Current Destination! "
				+ "If you would like to change your destination "
				+ "(and not make a suggestion) type 1. If you would " + "like to make a suggestion from "
				+ this.model.getHand().getDestination() + " then "
				+ "type 2. If you would like to cancel type \"Cancel\".");
		// Only the size of this list matters to getNumInput, so two nulls allow choices 1 and 2.
		List<ClueCard> dummy = new ArrayList<ClueCard>(2);
		dummy.add(null);
		dummy.add(null);
		int pInput = getNumInput(dummy);
		if (pInput == -1) {
			printDisplay(false);
		} else if (pInput == 1) {
			out.println("Select the destination you want to change to or type \"Cancel\"");
			printNumList(locations);
			int locChoice = getNumInput(locations);
			if (locChoice > 0) {
				this.model.changeDestination(this.locations.get(
								locChoice - 1).toString());
				// A destination change counts as this turn's response, so "End" is offered next.
				this.gotResponse = true;
				printInputOptions(true);
			} else {
				printDisplay(false);
			}
		} else if (pInput == 2) {
			promptPersonLocSugg();
		}

	}

	/**
	 * Helper method to prompt the user for a person and vehicle suggestion.
	 * This is so that they can make a suggestion not including a location.
	 */
	private void promptPersonLocSugg() {
		boolean completed = false;
		String[] suggested = new String[2];
		out.println("Choose a suspect for the suggestion. Type the number next to their name");
		printNumList(people);
		int numChosen = getNumInput(people);
		if(numChosen>0) {
			suggested[0] = people.get(numChosen-1).toString();
		} else {
			printDisplay(false);
			return;
		}
		
		out.println(
				"You must now choose the vehicle you believe they escaped in. "
				+ "Again, type the number next to the vehicle");
		printNumList(vehicles);
		numChosen = getNumInput(vehicles);
		if(numChosen>0) {
			suggested[1] = vehicles.get(numChosen-1).toString();
			completed = true;
		} else {
			printDisplay(false);
		}		
		if(completed) {
			// The location is always the player's current destination.
			this.model.makeSuggestionFromCurrent(suggested[0], this.model.getHand().getDestination().toString(), suggested[1]);
		}
	}

	/**
	 * Special prompt for "Suggestion from any location" cards. Will display
	 * three lists for the user to choose from, one by one.
	 */
	private void promptNewDest() {
		String askSuspect = "Enter the number of the suspect you're suggesting, or type \"Cancel\"";
		String askLocation = "Enter the number of the location you're suggesting, or type \"Cancel\"";
		String askVehicle = "Enter the number of the vehicle you're suggesting, or type \"Cancel\"";
		String[] askTemplate = new String[] { askSuspect, askLocation, askVehicle };
		List<ClueCard>[] listAdds = new List[] { people, locations, vehicles };
		String[] finalResult = new String[listAdds.length];
		boolean finished = true;
		for (int askNum = 0; askNum < listAdds.length; askNum++) {
			out.println(askTemplate[askNum]);
			printNumList(listAdds[askNum]);
			// Cancel's -1 becomes -2 here, so any negative value means cancel.
			int pInput = getNumInput(listAdds[askNum]) - 1;
			if (pInput < 0) {
				printDisplay(false);
				finished = false;
				break;
			}
			finalResult[askNum] = listAdds[askNum].get(pInput)
					.toString();
		}
		if (finished) {
			// The chosen location is passed both as the location and as the last argument.
			this.model.makeSuggestionFromAny(finalResult[0],
					finalResult[1], finalResult[2], finalResult[1]);
		}

	}

	/**
	 * Special prompt for "Snoop" cards. Will display opponent names as a
	 * numbered list and pass the chosen player on to the model.
	 */
	private void promptSnoop() {
		out.println(
				"You made a snoop! Type the number next to the player "
						+ "you want to snoop on. Alternatively, you can type "
						+ "\"Cancel\" to play a different action");
		List<String> players = printNumberedPlayers();
		int pInput = getNumInput(players) - 1;
		if(pInput >=0) {
			this.model.makeSnoop(players.get(pInput));
		} else {
			printDisplay(false);
		}
	}

	/**
	 * Special prompt for playing a PrivateTip action card. Displays the other
	 * players and passes the chosen player along with the card's information
	 * on to the model.
	 * 
	 * @param played
	 *            the action card played
	 */
	private void promptPrivateTip(ActionCard played) {
		out.println(
				"You made a Private Tip! Type the number next to the player "
						+ "you want to make the tip on. Alternatively, you "
						+ "can type \"Cancel\" to play a different action");
		List<String> players = printNumberedPlayers();

		int pInput = getNumInput(players) - 1;
		if (pInput >= 0) {
			// Action info must be an Object array with a ClueCard at index 1 and a Boolean at
			// index 2.
			Object[] actionInfo = (Object[]) played.getActionForServer()
					.getActionInfo();
			this.model.makePrivateTip(players.get(pInput),
					(ClueCard) actionInfo[1], (boolean) actionInfo[2]);

		} else {
			printDisplay(false);
		}
	}

	/**
	 * Helper method that takes the remaining players in the game, not including
	 * the player that the model is controlling, prints them as a numbered list
	 * and returns the list of their names.
	 * 
	 * @return The List<String> of player names
	 */
	private List<String> printNumberedPlayers() {
		PlayersInfo toPrintPlayers = this.model.getPlayersInfo();
		// Copied so removing this player's name leaves the PlayersInfo list unchanged; remove
		// drops only the first matching name.
		List<String> playerList = new ArrayList<String>(
				toPrintPlayers.getAllPlayerNames());

		playerList.remove(this.model.getName());
		int playerNum = 1;
		for (String pName : playerList) {
			out.println(playerNum + ") " + pName);
			playerNum++;
		}
		return playerList;
	}

}
