package server;

import cards.ActionCard;
import cards.CardPopup;
import cards.CardTypes;
import cards.ClueCard;
import cards.SuggestionRefutation;

import com.norrovel.ocsf.server.ConnectionToClient;

import java.io.IOException;

public class ServerMessageHelper {

    public static void handleGameplay(Object msg, ConnectionToClient client, PlayerHandler playerRotation, SleuthServer server) {
        ConnectionToClient previousClient = server.getPreviousClient();
        if(msg instanceof SuggestionRefutation){
            SuggestionRefutation sr = (SuggestionRefutation) msg;
            // If there is a suggestion refutation, send it back to the player who made the suggestion
            try {
                previousClient.sendToClient(sr);
                server.sendToAllClients(sr.getRefuter() + " refuted " + playerRotation.getPlayer(previousClient).getName() +
                        "'s suggestion");
            } catch (Exception e) {
                System.err.println("Error in SuggestionRefutation " + e);
            }
        } else if(msg instanceof Boolean && ((Boolean)msg) == true){
            // Do next turn
            nextTurn(playerRotation, client, server);
        }
        else
            // If the user sends neither a refutation nor true, there is an error
            System.err.println("Invalid object" + msg.toString());
    }

    private static void nextTurn(PlayerHandler playerRotation, ConnectionToClient client, SleuthServer server) {
        // End their turn
        server.sendToAllClients(playerRotation.getPlayer(client).getName() + " ended their turn");

        // Find next player
        ServerPlayer nextTurn = playerRotation.nextPlayerTurn();
        if(nextTurn == null){
            // If the game is over
            server.sendToAllClients("Everyone made incorrect accusations, the game is over. Please restart." +
                    "\nThe correct solution was " + server.getCorrectSolution());
            server.resetServer();
        } else {
            ActionCardDeck actionDeck = server.getActionDeck();
            System.out.println(actionDeck.getDeck().size());
            if(actionDeck.getDeck().size() > 0) {
                // Send a card to the right person
                ActionCard nextCard = (ActionCard) actionDeck.draw();
                nextTurn.addActionCard(nextCard);
                System.out.println("Sending an action card to " + nextTurn.getName());
                try {
                    // Send the card to the client
                    nextTurn.getConnection().sendToClient(nextCard);
                } catch (IOException e) {
                    System.err.println("Couldn't send the action card" + e);
                }
                // Send a new string of all players to everyone
                System.out.println(playerRotation.getDeepPlayersInfo());
                server.sendToAllClients(playerRotation.getDeepPlayersInfo());
            }
            else {
                // If the action deck is empty
                ClueCard[] empty = new ClueCard[0];
                CardPopup forceAccusation = new CardPopup(empty, "Sorry, the action card deck is out " +
                        "of cards and the game can't continue. You are free to make an accusation.");
                server.sendToAllClients(forceAccusation);
                // Send forceAccusation to all clients so they can make an accusation
                server.sendToAllClients(CardTypes.FORCEACCUSATION);
            }
        }
        server.sendToAllClients(playerRotation.getDeepPlayersInfo());
    }
}
