/*
 * Keeps one player's server-side state: the client connection, a display name, a Hand that action
 * cards are added to, and whether the player is still in the game.
 */
package server;

import cards.ActionCard;
import cards.Hand;

import com.norrovel.ocsf.server.ConnectionToClient;

public class ServerPlayer {
    private Hand currentHand;
    private String name;
    private ConnectionToClient clientConnection;
    private boolean inGame;

    /**
     * A new player starts in the game with a new Hand; name stays null until setName is called, so
     * toString returns null before then.
     */
    public ServerPlayer(ConnectionToClient connection){
        clientConnection = connection;
        inGame = true;
        currentHand = new Hand();
    }

    public boolean isInGame() { return inGame; }

    public Hand getHand() { return currentHand; }

    public void setHand(Hand newHand) { currentHand = newHand; }

    public String getName() {return name;}

    public void setName(String newName){name = newName;}

    public void addActionCard(ActionCard card) {
        currentHand.addActionCard(card);
    }

    public ConnectionToClient getConnection() { return clientConnection; }

    /**
     * No method sets inGame back to true, so removal lasts for the life of this object.
     */
    public void removeFromGame(){ inGame = false; }

    /**
     * Replaces only the connection; hand, name and inGame stay as they were.
     */
    public void changeConnection(ConnectionToClient connection) { clientConnection = connection; }

    @Override
    public String toString(){
        return name;
    }
}
