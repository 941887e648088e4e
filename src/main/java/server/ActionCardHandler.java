package server;

import cards.CardPopup;
import cards.ClueCard;
import cards.DestinationCard;
import cards.DestinationCardList;
import cards.Hand;
import cards.LocationClueCard;
import cards.SelectionPopup;
import cards.SuspectClueCard;
import cards.Theme;
import cards.VehicleClueCard;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Handles the actions of an action card against the given player and the game
 * state as a whole.
 * 
 */
public class ActionCardHandler {

	/**
	 * Tells the ServerPlayer who has relevant clue cards to allow someone to
	 * display a card to the suggester.
	 * 
	 * @param players
	 *            - the current game's PlayerHandler.
	 * @param person
	 *            - the suggested SuspectClueCard.
	 * @param place
	 *            - the suggested LocationClueCard.
	 * @param object
	 *            - the suggested VehicleClueCard.
	 * @return ServerPlayer if the function found someone who can return a
	 *         suggested ClueCard, null if nobody could.
	 */
	public static ServerPlayer suggestionMade(PlayerHandler players, String person, String place, String object) {
		List<ServerPlayer> playerList = players.getPlayerOrder();
		ServerPlayer currentTurn = players.getCurrentPlayer();

		int suggestorIndex = playerList.indexOf(currentTurn);

		String[] possibilities = { person, place, object };

		// The suggester's own hand is never searched; see checkInHand.
		return checkInHand(possibilities, playerList, suggestorIndex);
	}

	/**
	 * Tells the ServerPlayer who has relevant clue cards to allow someone to
	 * display a card to the suggester.
	 * 
	 * @param players
	 *            - the current game's PlayerHandler.
	 * @param person
	 *            - the suggested SuspectClueCard.
	 * @param place
	 *            - the suggested LocationClueCard.
	 * @param object
	 *            - the suggested VehicleClueCard.
	 * @param targetTheme
	 *            - the Theme that we target with this suggestion
	 * @return ServerPlayer if the function found someone who can return a
	 *         suggested ClueCard, null if nobody could.
	 */
	public static ServerPlayer suggestionFromDestMade(PlayerHandler players, String person, String place, String object,
			Theme targetTheme) {
		DestinationCardList dests;
		try {
			// Create a list of the different destinations
			dests = new DestinationCardList(targetTheme.toString());

			List<ServerPlayer> playerList = players.getPlayerOrder();
			ServerPlayer currentTurn = players.getCurrentPlayer();
			// indexOf returns -1 when the current player is not in the order list.
			int suggestorIndex = playerList.indexOf(currentTurn);

			// Get a reference to the destination for quick access later,
			// change suggesting player's destination to the theme they want to
			// suggest from
			DestinationCard newDest = new DestinationCard("Faulty destination", null);
			// If no destination name equals place, the placeholder card with a null image is the
			// one switched to.
			for (DestinationCard check : dests.getDestinationCardList()) {
				if (check.toString().equals(place)) {
					newDest = check;
					break;
				}
			}
			// The destination is switched before the hands are searched, so it changes even when
			// nobody can show a card.
			players.getPlayersInfo().switchToDestination(currentTurn, newDest, players);

			// Find somebody with a card
			String[] possibilities = { person, place, object };
			return checkInHand(possibilities, playerList, suggestorIndex);

		} catch (IOException e) {
			System.err.println("Couldn't make destination card list in Action");
			// A failure to build the list returns null, the same result as nobody holding a card.
			return null;
		}
	}

	/**
	 * Sets the currently playing ServerPlayer's destination as specified by a
	 * Foot-in-Door Card.
	 * 
	 * @param players
	 *            - the current game's PlayerHandler.
	 * @param newDest
	 *            - the DestinationCard the ServerPlayer now has.
	 */
	public static void changeDestination(PlayerHandler players, DestinationCard newDest) {
		ServerPlayer currentPlayer = players.getCurrentPlayer();
		players.getPlayersInfo().switchToDestination(currentPlayer, newDest, players);
	}

	/**
	 * Finds the first ServerPlayer after the suggester who holds one of the
	 * suggested cards.
	 * 
	 * @param possibilities
	 *            - the three cards that suggester suggested.
	 * @param playerList
	 *            - the List of ServerPlayers to find matches in.
	 * @param start
	 *            - the ServerPlayer index who made the suggestion.
	 * @return ServerPlayer who has the ClueCard to show.
	 */
	private static ServerPlayer checkInHand(String[] possibilities, List<ServerPlayer> playerList, int start) {
		ArrayList<ClueCard> playerCards;
		int playerNdx;
		int totalPlayers = playerList.size();

		// Cycle over all of the ServerPlayers in the game, but wrap to the
		// beginning
		// if the index exceeds total players
		for (playerNdx = (start + 1) % totalPlayers; playerNdx != start; playerNdx++, playerNdx %= totalPlayers) {
			ServerPlayer toCheck = playerList.get(playerNdx);
			Hand curHand = toCheck.getHand();
			playerCards = curHand.getClueCards();

			for (ClueCard compare : playerCards) {
				for (int possibleNdx = 0; possibleNdx < possibilities.length; possibleNdx++) {
					// The first match wins, so the nearest following player is chosen even if a
					// later player holds more of the cards.
					if (compare.equals(possibilities[possibleNdx])) {
						return toCheck;
					}
				}
			}
		}
		// Nobody could show off this card, yikes!
		System.out.println("Didn't find cards in anyone's hand");
		return null;
	}

	/*
	 * After an accusation is made this function checks to see if its correct.
	 */
	public static boolean accusationMade(Solution trueSolution, String person, String place, String object) {
		// The slot order of getCards matters here: index 0 is the person, 1 the place and 2 the
		// object.
		ClueCard[] realSol = trueSolution.getCards();
		// Check if the person and crime are right
		return realSol[0].equals(person) && realSol[1].equals(place) && realSol[2].equals(object);

	}

	/**
	 * Returns a ClueCard of a random card the player has in their hand.
	 * 
	 * @param players
	 *            - the current game's PlayerHandler.
	 * @param snoopedPlayer
	 *            - the string name of the player to check
	 * @return ClueCard who has the random ClueCard.
	 */
	public static ClueCard snoopMade(PlayerHandler players, String snoopedPlayer) {
		List<ServerPlayer> allPlayers = players.getPlayerOrder();
		for (ServerPlayer curPlayer : allPlayers) {
			// Returns null when no player has this name.
			if (curPlayer.getName().equals(snoopedPlayer)) {
				// Find that player, now find a card to show off
				Hand snoopedOnHand = curPlayer.getHand();
				Random rand = new Random();
				// An empty hand makes nextInt(0) throw IllegalArgumentException.
				List<ClueCard> clueCards = snoopedOnHand.getClueCards();

				// A random index that tells which card to show
				return clueCards.get(rand.nextInt(clueCards.size()));
			}
		}
		return null;

	}

	/**
	 * Causes all players to snoop either to the right or left as specified by
	 * the user.
	 * 
	 * @param players
	 *            - the current game's PlayerHandler.
	 * @param isRight
	 *            - Boolean of whether or not the cards should be sent right.
	 */
	public static void allSnoopMade(PlayerHandler players, boolean isRight) {
		List<ServerPlayer> pOrder = players.getPlayerOrder();

		// If the cards scroll left do this
		if (!isRight) {
			for (int pNum = 0; pNum < pOrder.size(); pNum++) {
				ServerPlayer snooper = pOrder.get(pNum);
				// Only the snooper's in-game status is checked; the neighbour it looks at may be
				// out of the game.
				if (snooper.isInGame()) {
					// The next index wraps to 0 for the last player. For example, with 4 players,
					// player 3 snoops on player 0.
					ServerPlayer snoopedOn = pOrder.get((pNum + 1) % pOrder.size());

					ClueCard[] snoopResult = { snoopMade(players, snoopedOn.getName()) };

					CardPopup[] toSend = makePopups(snooper, snoopedOn, snoopResult);
					// Send the cards
					try {
						// Both sends share one try, so if the first send fails the second is
						// skipped for this pair only and the loop goes on.
						snooper.getConnection().sendToClient(toSend[0]);
						snoopedOn.getConnection().sendToClient(toSend[1]);
					} catch (IOException e) {
						System.out.println("ActionCardHandler can't send" + e);
					}
				}
			}
		}
		// If the cards scroll right do this
		else {
			sendRight(players);
		}
	}

	/**
	 * Sends cards to the right when the all snoop action card is played.
	 * 
	 * @param players
	 *            - the current game's PlayerHandler.
	 */
	private static void sendRight(PlayerHandler players) {
		List<ServerPlayer> pOrder = players.getPlayerOrder();
		int size = pOrder.size();

		// Walks the order from last to first, the mirror of the left-hand loop.
		for (int pNum = size - 1; pNum >= 0; pNum--) {
			ServerPlayer snooper = pOrder.get(pNum);
			if (snooper.isInGame()) {
				// Correct the pNum if its at index 0
				int snoopedNum = (size + (pNum - 1)) % size;
				ServerPlayer snoopedOn = pOrder.get(snoopedNum);
				ClueCard[] snoopResult = { snoopMade(players, snoopedOn.getName()) };

				CardPopup[] toSend = makePopups(snooper, snoopedOn, snoopResult);

				// Send the actual pop ups
				try {
					snooper.getConnection().sendToClient(toSend[0]);
					snoopedOn.getConnection().sendToClient(toSend[1]);
				} catch (IOException e) {
					System.out.println("ActionCardHandler can't send" + e);
				}
			}
		}
	}

	/**
	 * Helper method to make CardPopups to send to clients for snooping
	 * purposes.
	 * 
	 * @param snooper
	 *            - the ServerPlayer taking the card
	 * @param snoopedOn
	 *            - the ServerPlayer sending the card
	 * @param snoopResult
	 *            - the ClueCard being sent
	 * @return CardPopup[] - 0 being the CardPopup for snooper, 1 being the
	 *         CardPopup for the person being snooped on.
	 */
	private static CardPopup[] makePopups(ServerPlayer snooper, ServerPlayer snoopedOn, ClueCard[] snoopResult) {
		// The callers rely on this layout: index 0 goes to the snooper and index 1 to the
		// snooped-on player.
		CardPopup[] popups = new CardPopup[2];
		CardPopup forSnooper = new CardPopup(snoopResult, snoopedOn.getName() + " sent you: ");
		CardPopup forSnooped = new CardPopup(snoopResult, "You sent " + snooper.getName() + ": ");

		// Pack CardPopup array appropriately
		popups[0] = forSnooper;
		popups[1] = forSnooped;

		return popups;
	}

	/**
	 * Prompts all players except the person who played it to send a card that is bounded by the
	 * template.
	 * 
	 * @param players
	 *            - the current game's PlayerHandler.
	 * @param template
	 *            - the bounds a card must fit
	 * @return int - how many players were prompted.
	 */
	public static int superSleuthMade(PlayerHandler players, ClueCard template) {
		ClueCard[] empty = {};
		// One popup instance is reused for every player who has no matching card.
		CardPopup noCardPopup = new CardPopup(empty, "A Super Sleuth was made, " + " but you have no cards that match!");
		int numCards = 0;

		// Find all players
		List<ServerPlayer> pOrder = players.getPlayerOrder();
		for (ServerPlayer curPlayer : pOrder) {
			try {
				// getCurrentPlayer is re-read on each pass; the player who made the play is
				// skipped.
				if (!curPlayer.equals(players.getCurrentPlayer())) {
					System.out.println("Checking player " + curPlayer.getName());
					// Grab the current list of their matching cards
					Hand curHand = curPlayer.getHand();
					ArrayList<ClueCard> handCards = curHand.getClueCards();

					List<ClueCard> selectCards = new ArrayList<ClueCard>();
					// Iterate over their cards and see which ones match the template
					for (ClueCard check : handCards) {
						if (compareAttributes(check, template)) {
							System.out.println("Adding cards");
							selectCards.add(check);
						}
					}

					// If none of their cards match, tell them that
					if (selectCards.isEmpty()) {
						System.out.println("Trying to say empty");
						curPlayer.getConnection().sendToClient(noCardPopup);
					} else {
						// Counts only players who were sent a selection popup. Players told they
						// have no match are not counted.
						numCards++;
						// if they have a card to send, get them to send it
						ClueCard[] select = new ClueCard[selectCards.size()];
						SelectionPopup sleuthResponse = new SelectionPopup(selectCards.toArray(select),
								"Pick a card to send to " + players.getCurrentPlayer().getName() + ": ");

						curPlayer.getConnection().sendToClient(sleuthResponse);
					}
				}
			} catch (IOException e) {
				System.out.println(e);
			}
		}
		return numCards;
	}

	/**
	 * Returns any cards that match that the player has in their hand.
	 * 
	 * @param players
	 *            - the current game's PlayerHandler.
	 * @param player
	 *            - the string name of the player to check
	 * @param template
	 *            - the ClueCard we try to match against
	 * @return ClueCard[] - any matching cards in the player's hand
	 */
	public static ClueCard[] privateTipMade(PlayerHandler players, String player, ClueCard template) {
		ClueCard[] retArray;
		// The name must belong to a player; getPlayer returns null otherwise and the next line
		// would dereference it.
		ServerPlayer tippedOn = players.getPlayer(player);
		List<ClueCard> tippedCards = tippedOn.getHand().getClueCards();
		List<ClueCard> matchedCards = new ArrayList<ClueCard>();

		// Get the list of cards that match
		for (ClueCard curCard : tippedCards) {
			if (compareAttributes(curCard, template)) {
				matchedCards.add(curCard);
			}
		}

		// Convert them into an array
		retArray = new ClueCard[matchedCards.size()];
		// Returns an empty array when nothing matches.
		return matchedCards.toArray(retArray);
	}

	/**
	 * Compares two clue cards attributes.
	 * 
	 * @param pCard
	 *            - the first ClueCard
	 * @param template
	 *            - the ClueCard to compare against- null slots are ignored
	 * @return boolean - if the attributes match.
	 */
	private static boolean compareAttributes(ClueCard pCard, ClueCard template) {
		// Only compare if they're the same type
		if (pCard.getCardType().equals(template.getCardType())) {
			// The casts below assume that each card type value is always carried by its matching
			// subclass.
			switch (pCard.getCardType()) {
			case LOCATION:
				LocationClueCard locOne = (LocationClueCard) pCard;
				LocationClueCard locTwo = (LocationClueCard) template;
				return checkLocation(locOne, locTwo);
			case PERSON:
				SuspectClueCard susOne = (SuspectClueCard) pCard;
				SuspectClueCard susTwo = (SuspectClueCard) template;
				return checkPerson(susOne, susTwo);
			case VEHICLE:
				VehicleClueCard vehOne = (VehicleClueCard) pCard;
				VehicleClueCard vehTwo = (VehicleClueCard) template;
				return checkVehicle(vehOne, vehTwo);
			default:
				return false;
			}
		}
		return false;
	}

	/**
	 * Checks to see if the two cards match, only checking non-null attributes.
	 * False otherwise
	 * 
	 * @param pCard
	 *            - the first ClueCard
	 * @param template
	 *            - the ClueCard to compare against- null slots are ignored
	 * @return boolean - if the attributes match.
	 */
	private static boolean checkPerson(SuspectClueCard pCard, SuspectClueCard template) {
		if (template.getGender() != null) {
			System.err.println("Checking gender " + template.getGender() + "against " + pCard.getGender());
			// A null gender in the template matches any suspect.
			return pCard.getGender().equals(template.getGender());
		}
		return true;
	}

	/**
	 * Checks to see if the two cards match, only checking non-null attributes.
	 * False otherwise
	 * 
	 * @param pCard
	 *            - the first ClueCard
	 * @param template
	 *            - the ClueCard to compare against- null slots are ignored
	 * @return boolean - if the attributes match.
	 */
	private static boolean checkLocation(LocationClueCard pCard, LocationClueCard template) {
		// Boxed values so that null means "not specified"
		Boolean pNorth = pCard.getNorth();
		Boolean pEast = pCard.getEast();
		Boolean tNorth = template.getNorth();
		Boolean tEast = template.getEast();
		boolean toRet = true;

		// Make sure the selected cards match
		if (tNorth != null) {
			System.err.println("Checking North" + tNorth);
			// Boolean.equals(null) is false, so a card with no north value fails a template that
			// specifies north. For example, a template with north=true and east=null matches every
			// card whose north is true.
			toRet = tNorth.equals(pNorth);
		}
		if (toRet && tEast != null) {
			System.err.println("Checking East" + tEast);
			toRet = tEast.equals(pEast);
		}
		return toRet;
	}

	/**
	 * Checks to see if the two cards match, only checking non-null attributes.
	 * False otherwise
	 * 
	 * @param pCard
	 *            - the first ClueCard
	 * @param template
	 *            - the ClueCard to compare against- null slots are ignored
	 * @return boolean - if the attributes match.
	 */
	private static boolean checkVehicle(VehicleClueCard pCard, VehicleClueCard template) {
		// Boxed values so that null means "not specified"
		Boolean pRed = pCard.getColor();
		Boolean pAir = pCard.getAir();
		Boolean tRed = template.getColor();
		Boolean tAir = template.getAir();
		boolean toRet = true;

		// Make sure the selected cards match
		if (tRed != null) {
			System.err.println("Checking Red" + tRed);
			// The same null rules as checkLocation apply to colour and air.
			toRet = tRed.equals(pRed);
		}
		if (toRet && tAir != null) {
			System.err.println("Checking Air" + tAir);
			toRet = tAir.equals(pAir);
		}
		return toRet;
	}

}
