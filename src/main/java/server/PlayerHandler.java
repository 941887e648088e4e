package server;

import cards.ActionCard;
import cards.ClueCard;
import cards.DestinationCard;
import cards.DestinationCardList;
import cards.PlayersInfo;

import com.norrovel.ocsf.server.ConnectionToClient;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Maintains who should be taking their turn in the game as well as allowing
 * getting for that player. Players who are no longer in the game are skipped
 * when moving to the next turn.
 * 
 */
public class PlayerHandler {

	private LinkedList<ServerPlayer> playerOrder = new LinkedList<ServerPlayer>();
	private ServerPlayer currentPlayer;
	private PlayersInfo playerInformation;
	/**
	 * This index is kept separately from currentPlayer; shufflePlayerOrder resets it, while
	 * dealClueCards sets only currentPlayer.
	 */
	private int curPlayerIndex = 0;

	/**
	 * Adds the player to the game at the end of the order.
	 * 
	 * @param newPlayer
	 *            - the ServerPlayer to be added.
	 */
	public void addPlayer(ServerPlayer newPlayer) {
		playerOrder.add(newPlayer);
	}

	/**
	 * Ends the current player's turn and moves to the next player, skipping any
	 * players who have left the game.
	 * 
	 * Returns null if the turn is not able to end or nobody is left in the
	 * game. Otherwise returns the player whose turn is next.
	 * 
	 * @return the player object whose turn is next, or null if it is not
	 *         possible to end the turn
	 */
	public ServerPlayer nextPlayerTurn() {
		//If the player is allowed to end their turn
		if (playerInformation.endTurn(currentPlayer.getName())) {
			int numLoops = 0;
			
			//Start at the next player and check it & the people after it to see if they're in the game
			do {
				// The index wraps with modulo. The loop stops at the first in-game player or after
				// 100 steps.
				curPlayerIndex = (curPlayerIndex + 1) % playerOrder.size();
				currentPlayer = playerOrder.get(curPlayerIndex);
				numLoops++;
			} while (!currentPlayer.isInGame() && numLoops < 100);

			// If the game detects nobody is playing, there is no current player
			System.out.println("Next player IS " + currentPlayer.getName() + ", NumLoops is " + numLoops);
			// If every player is out, the loop runs all 100 steps. Any count above 90 is treated
			// as "nobody left" and clears the current player.
			if (numLoops > 90){
				currentPlayer = null;
			}
			return currentPlayer;
		} else {
			System.out.println("DIDN'T WORK");
			// If endTurn refuses, the turn index and the current player stay unchanged.
			return null;
		}
	}
	
	/**
	 * Returns an order of the server players.
	 * 
	 * @return List of ServerPlayers in player order.
	 */
	public List<ServerPlayer> getPlayerOrder() {
		// Returns the live list, so callers that modify it change the turn order.
		return playerOrder;
	}
	
	/**
	 * Returns a ServerPlayer based off of their identity string
	 * 
	 * @param name
	 * 			the name of the player to return.
	 * @return ServerPlayer if found.
	 */
	public ServerPlayer getPlayer(String name) {
		for (ServerPlayer player : playerOrder) {
			if (name.equals(player.getName()))
				return player;
		}
		return null;
	}
  
	/**
	 * Returns the ServerPlayer based off of their connection. Returns null if they
	 * can't be found.
	 * 
	 * @param client
	 *            - the connection whose player is being searched for.
	 * @return ServerPlayer if found.
	 */
	public ServerPlayer getPlayer(ConnectionToClient client) {
		for (ServerPlayer player : playerOrder) {
			if (client.equals(player.getConnection()))
				return player;
		}
		return null;
	}
  
	/**
	 * Removes a player from the game based off of their connection.
	 * 
	 * @param playerConnection
	 *            - the connection of the player to be removed.
	 */
	public void removePlayer(ConnectionToClient playerConnection) {
		ServerPlayer toRemove = getPlayer(playerConnection);
		// If no player owns the connection, remove(null) finds nothing and the order is unchanged.
		// A player removed before the current one moves the current one down by one place.
		if (toRemove != null && playerOrder.indexOf(toRemove) < curPlayerIndex) {
			curPlayerIndex--;
		}
		playerOrder.remove(toRemove);
		System.out.println("New player order is " + playerOrder);
	}

	/**
	 * Returns an object of players destinations, crime cards, player hands,
	 * and slots for action cards.
	 * 
	 * @return the PlayersInfo for this set of players/aggregate card
	 */
	public PlayersInfo getPlayersInfo() {
		return playerInformation;
	}
	
	/**
	 * Returns a deep copy of the players info associated with this game 
	 * instance.
	 * 
	 * @return a PlayersInfo object containing all this information about hands 
	 * and destinations is now a separate instance from the current handler's 
	 * player information
	 */
	public PlayersInfo getDeepPlayersInfo() {
		// Gives a separate copy, so the caller's changes do not reach the handler's own
		// PlayersInfo.
		return new PlayersInfo(playerInformation);
	}

	/**
	 * Sets the PlayerInfo for the current player Handler
	 * 
	 * @param pi
	 * 			the new playerinfo
	 */
	public void setPlayersInfo(PlayersInfo pi) {
		playerInformation = pi;
	}

	/**
	 * Shuffles the order of the players and resets the turn index to the
	 * first player.
	 */
	public void shufflePlayerOrder() {
		Collections.shuffle(playerOrder);
		// The index is reset because the player at the old index is no longer the same after a
		// shuffle.
		curPlayerIndex = 0;
	}

	/**
	 * Deals out the clue cards from the given clue deck
	 */
	public void dealClueCards(ClueCardDeck deck) {
		// Begin dealing cards round robin style
		ListIterator<ServerPlayer> tempOrder = playerOrder.listIterator();
		// Cards go out round robin until the deck is empty, so hands differ by at most one card.
		// For example, 7 cards among 3 players gives 3, 2 and 2. At least one player is needed, or
		// next() throws.
		while (!deck.isEmpty()) {
			// Add cards adding clue cards until the deck is empty
			if (!tempOrder.hasNext()) {
				tempOrder = playerOrder.listIterator();
			}

			tempOrder.next().getHand().addClueCard((ClueCard) deck.draw());
		}
		// Set the current player to the first player
		currentPlayer = playerOrder.get(0);
	}
	
	/**
	 * Deals out one destination card from the given list to each player
	 */
	public void dealDestinationCards(DestinationCardList dests){
		List<DestinationCard> possibleDests = dests.getDestinationCardList();
		
		// Cycle through the users, pass out cards.
		int nextDest = 0;
		for (ServerPlayer player : playerOrder){
			// The list must hold at least as many destinations as there are players, or get throws
			// IndexOutOfBoundsException.
			player.getHand().setDestination(possibleDests.get(nextDest));
			nextDest++;
		}
		
	}
	
	/**
	 * Deals a given deck of Action Cards to all players currently in the game
	 * 
	 * @param deck the ActionCardDeck to draw from
	 */
	public void dealActionCards(ActionCardDeck deck){
		// Each player receives exactly one action card per call.
		for(ServerPlayer player: playerOrder){
			//Draw the next card
			player.addActionCard((ActionCard) deck.draw());
		}
	}
	
	/**
	 * Gets the current player (the one whose turn it is)
	 * 
	 * @return the ServerPlayer whose turn it is
	 */
	public ServerPlayer getCurrentPlayer(){
		return currentPlayer;
	}
}
