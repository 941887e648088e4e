package cards;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import server.PlayerHandler;
import server.ServerPlayer;

/**
 * This is used more in its more broad sense as information about all the other
 * players relavent to all the other playeres in the game.
 *
 */
public class PlayersInfo implements Serializable
{

  /**
   * Insertion order is turn order. Keys are player names, so two players with the same name share
   * one entry.
   */
  private LinkedHashMap<String, Info> playerInfos;

  /**
   * Creates an empty PlayerInfo to be filled dirtly
   */
  public PlayersInfo()
  {
    playerInfos = new LinkedHashMap<>();
  }

  /**
   * Players are added in getPlayerOrder() order, and the first one added holds the turn.
   */
  public PlayersInfo(PlayerHandler allPlayers)
  {
    playerInfos = new LinkedHashMap<>();
    List<ServerPlayer> players = allPlayers.getPlayerOrder();

    for (ServerPlayer player : players)
    {
      addPlayer(player);
    }
  }

  /**
   * Creates a new playerInfo from another PlaeyrInfo, useful for when originals
   * is changing and we need to throw a new copy and saves the need to
   * duplicate.
   *
   * @param toDupe the playerInfo which will be copied over
   */
  public PlayersInfo(PlayersInfo toDupe)
  {
    playerInfos = new LinkedHashMap<>();
    List<String> playerNames = toDupe.getAllPlayerNames();

    for (String curName : playerNames)
    {
      // Each Info and its DestinationCard is rebuilt, so later changes to the original do not show
      // in the copy. Every destination must be non-null and have an image.
      playerInfos.put(curName, new Info(toDupe.playerInfos.get(curName)));
    }
  }

  private void addPlayer(ServerPlayer toAdd)
  {
    String name = toAdd.getName();
    DestinationCard dest = toAdd.getHand().getDestination();
    int cardNum = toAdd.getHand().getClueCards().size();
    playerInfos.put(name, new Info(name, cardNum, dest));
    // Only the first player added starts with the turn; everyone else starts with false.
    if (playerInfos.size() == 1)
    {
      this.playerInfos.get(name).setIsTurn(true);
    }
  }

  /**
   * Returns the destination of the player named
   *
   * @param player the String name of the player
   * @return the destination of that player
   */
  public DestinationCard accessPlayerDests(String player)
  {
    // An unknown name makes get return null, and the field access then throws. The same holds for
    // the lookups below.
    return playerInfos.get(player).dest;
  }

  public int getNumClueCards(String player)
  {
    return playerInfos.get(player).cardNum;
  }

  public boolean isTurn(String player)
  {
    return playerInfos.get(player).isTurn;
  }

  /**
   * Returns whether or not the player is in the game
   *
   * @param player the String name of the player in question
   * @return whether or not they are in the game and can do stuff
   */
  public boolean isInGame(String player)
  {
    return playerInfos.get(player).canAct;
  }

  /**
   * Rotates the turn so that player no longer has it whereas the next player
   * who is still in after them gets to have a turn.
   *
   * @param player the player wrapping up their turn
   * @return true if it was the player's turn and the turn was passed on,
   *         false otherwise
   *
   */
  public boolean endTurn(String player)
  {
    Info givenPlayerInfo = playerInfos.get(player);
    if (givenPlayerInfo.isTurn)
    {
      //starts at the current player and moves on from there
      Info checkNextTurn = givenPlayerInfo;
      String nextPlayer = player;
      List<String> playerNames = getAllPlayerNames();
      int playerNdx = playerNames.indexOf(nextPlayer);
      // For example, with players A, B and C, if B ends its turn and C cannot act, the index goes
      // 2 (C, skipped) then 3 % 3 = 0, so A gets the turn. If only the ending player can act, the
      // turn comes back to them.
      do
      {
        //Goes through the players by their index, wrapping around, skipping
        //players that can no longer act; gives up after three rounds
        givenPlayerInfo.isTurn = false;
        playerNdx++;
        nextPlayer = playerNames.get(playerNdx % playerNames.size());
        checkNextTurn = playerInfos.get(nextPlayer);
      } while (
              checkNextTurn.canAct == false
              && playerNdx < playerNames.size() * 3);

      checkNextTurn.isTurn = true;
      return true;
    } else
    {
      // Nothing changes here; the call only logs and returns false.
      System.err.println("It's not " + givenPlayerInfo.name + "'s turn!");
    }
    return false;
  }

  /**
   * Marks the given player as no longer able to act. They can still view
   * cards and everything but cannot do anything in the game.
   *
   * @param player the player who is to be removed
   */
  public void removeFromGame(String player)
  {
    // The player keeps their place in the order and their info; endTurn simply skips them.
    playerInfos.get(player).setCanAct(false);
  }

  /**
   * Returns the names of all players in turn order.
   *
   * @return a new list of all the player names
   */
  public List<String> getAllPlayerNames()
  {
    // The key set follows insertion order. A new list is built on each call, so callers may modify
    // it.
    return new ArrayList<>(this.playerInfos.keySet());
  }

  /**
   * Switches the give player to a new destination, will get the destination of
   * the player that has the particular desination and give it to the other
   * playe who had the old destination.
   *
   * @param toSwitch ServerPlayer to the destination to
   * @param newDest the DestinationCard new destination that toSwitch wants
   * @param allPlayers the handler of all the players on the server
   *
   */
  public void switchToDestination(ServerPlayer toSwitch,
                                  DestinationCard newDest,
                                  PlayerHandler allPlayers)
  {
    String playedDestName = toSwitch.getName();
    // This is a swap: whoever holds newDest receives the caller's old destination.
    DestinationCard oldDest = playerInfos.get(playedDestName).dest;

    //finds the player who currently has the new destination
    for (Info hasNewDest : playerInfos.values())
    {
      // Matches by text and type, and stops at the first match. Every player must have a
      // destination. If no one holds newDest, only the caller changes.
      if (hasNewDest.dest.equals(newDest))
      {
        hasNewDest.dest = oldDest;
        ServerPlayer changeToOld = allPlayers.getPlayer(hasNewDest.name);//ala the player who had the new dest before
        changeToOld.getHand().setDestination(oldDest);

        try
        {
          // A failed send is only logged. The server-side state is already swapped.
          changeToOld.getConnection().sendToClient(oldDest);
        } catch (IOException e)
        {
          System.err.println("Error changin dest: " + e);
        }
        break;
      }
    }

    // Both the Info and the server hand are updated so the two stay in step.
    playerInfos.get(playedDestName).setDest(newDest);
    allPlayers.getPlayer(playedDestName).getHand().setDestination(newDest);

    try
    {
      allPlayers.getPlayer(playedDestName).getConnection().sendToClient(newDest);
    } catch (IOException e)
    {
      System.err.println("Couldn't set the original player's dest" + e);
    }
  }

  @Override
  public String toString()
  {
    String toReturn = "";
    for (Info player : playerInfos.values())
    {
      // No separator is placed between players. cardNum and canAct are left out, so equals ignores
      // them.
      toReturn += player.name + " " + player.dest.toString()
              + " " + player.isTurn;
    }
    return toReturn;
  }

  @Override
  public boolean equals(Object other)
  {
    if (other instanceof PlayersInfo)
    {
      // Two instances are equal when their toString output matches.
      return this.toString().equals(other.toString());
    } else
    {
      return false;
    }
  }

  /**
   * Private little class to keep all the Player information that their peers
   * should have. Is completely Serializable as well just so that there it can
   * be easily translated to the client without errors.
   *
   */
  private class Info implements Serializable
  {

    /**
     * As a non-static inner class, each Info holds a reference to its PlayersInfo, which is
     * serialized along with it.
     */
    private final String name;
    /**
     * This is a snapshot taken when the Info is created; it is not updated as the hand changes.
     */
    private final int cardNum;
    private DestinationCard dest;
    private boolean isTurn;
    private boolean canAct;

    //Copy that other Info
    public Info(Info toDupe)
    {
      this.name = toDupe.name;
      this.cardNum = toDupe.cardNum;
      this.dest = new DestinationCard(toDupe.dest);
      this.isTurn = toDupe.isTurn;
      this.canAct = toDupe.canAct;
    }

    /**
     * Creates an 'Info' building block to describe the player and their status
     * in the game.
     *
     * @param name The name of the player
     * @param cardNum The number of cards currently in their hands
     * @param dest The destination that they currently are on
     */
    public Info(String name, int cardNum,
                DestinationCard dest)
    {
      this.name = name;
      this.cardNum = cardNum;
      this.dest = dest;
      this.isTurn = false;
      this.canAct = true;
    }

    public String getName()
    {
      return name;
    }

    public int getCardNum()
    {
      return cardNum;
    }

    public DestinationCard getDest()
    {
      return dest;
    }

    public void setDest(DestinationCard dest)
    {
      this.dest = dest;
    }

    public boolean getIsTurn()
    {
      return isTurn;
    }

    public void setIsTurn(boolean isTurn)
    {
      this.isTurn = isTurn;
    }

    public boolean getCanAct()
    {
      return canAct;
    }

    public void setCanAct(boolean canAct)
    {
      this.canAct = canAct;
    }

    //returns the equality of the name and not much else
    @Override
    public boolean equals(Object other)
    {
      // Compares the name with the other object's toString, so an Info equals a String of the same
      // name. A null argument throws.
      return this.name.equals(other.toString());
    }

    @Override
    public String toString()
    {
      return this.name;
    }

    @Override
    public int hashCode()
    {
      // The hash uses only the name, which matches equals.
      int hash = 7;
      hash = 23 * hash + Objects.hashCode(this.name);
      return hash;
    }

  }

}
