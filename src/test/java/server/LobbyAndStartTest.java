/*
 * Runs the lobby and the game start against a real server, with each client a headless player from
 * LocalGame. The first client to join becomes host and sends the theme, the bot count and later
 * the start signal, and the server passes names and settings back to every client. A preset card
 * file fixes the deal and the solution, and players who leave the lobby are dropped from it.
 * Server updates reach the clients on other threads, so each check polls with LocalGame.await, and
 * try-with-resources shuts everything down.
 */
package server;

import static org.junit.Assert.*;

import cards.Card;
import cards.ClueCard;
import cards.Theme;
import client.SleuthClient;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import server.LocalGame.Human;

public class LobbyAndStartTest {

    @Test
    public void hostSetsUpTheLobbyAndNamesAreBroadcast() throws Exception {
        // An empty card path makes the server use the theme's shuffled deck.
        try (LocalGame game = new LocalGame("")) {
            Human host = game.join();
            // Waiting here makes sure the first client is registered as host before a second
            // client can join.
            LocalGame.await(() -> host.model().isHost());
            Human guest = game.join();
            LocalGame.await(() -> guest.model().getConnectedPlayers().size() == 2);
            // A player who has not picked a name gets a default name numbered by position, so the
            // second joiner is New Player 2.
            assertEquals("New Player 2", guest.model().getName());
            assertFalse(guest.model().isHost());

            // The server tells the two messages apart by type: a Theme sets the theme and an int
            // sets the bot count, and both reach the guest.
            host.model().sendToServer(Theme.PIRATE);
            host.model().sendToServer(3);
            LocalGame.await(() -> guest.model().getTheme() == Theme.PIRATE && guest.model().getNumBots() == 3);
            host.model().setName("Ariadne");
            LocalGame.await(() -> guest.model().getConnectedPlayers().contains("Ariadne"));
            // a name already taken is refused
            guest.model().setName("Ariadne");
            // The refused attempt leaves no trace, so the list below holds each name once and in
            // join order.
            guest.model().setName("Theseus");
            LocalGame.await(() -> host.model().getConnectedPlayers().contains("Theseus"));
            assertEquals(List.of("Ariadne", "Theseus"), host.model().getConnectedPlayers());
        }
    }

    @Test
    public void gameStartDealsHandsAndKeepsTheSolutionOut() throws Exception {
        try (LocalGame game = new LocalGame("cardFiles/cards.txt")) {
            // One human host plus two bots makes three players.
            Human host = game.start(2);
            List<ServerPlayer> players = game.server.getPlayerRotation().getPlayerOrder();
            assertEquals(3, players.size());
            // the preset deck keeps the file's order: the last action line is on top
            LocalGame.await(() -> host.model().getHand().getActionCards().size() == 2);
            assertEquals("[Private Tip, Private Tip All]", host.model().getHand().getActionCards().toString());
            // The second player in the order gets one action card, while the host gets two.
            assertEquals(1, players.get(1).getHand().getActionCards().size());
            List<ClueCard> dealt = new ArrayList<>();
            for (ServerPlayer player : players) {
                assertNotNull(player.getHand().getDestination());
                // Three hands of at least five cards each, with fifteen clue cards dealt in all,
                // means each hand has exactly five.
                assertTrue(player.getHand().getClueCards().size() >= 5);
                dealt.addAll(player.getHand().getClueCards());
            }
            assertEquals(15, dealt.size());
            // No solution card may appear in any hand.
            for (Card card : game.server.getCorrectSolution().getCards()) {
                assertFalse(card + " is dealt", dealt.contains(card));
            }
            // and the file's order gives the solution and the hands
            assertEquals("Zeus is traveling in the Chariot, to the Athens", game.server.getCorrectSolution().toString());
            assertEquals("[Artemis, Apollo, Winged Sandals, Trireme, Olympia]", host.model().getHand().getClueCards().toString());
        }
    }

    @Test
    public void leavingLobbyPlayersAreRemovedByTheirOwnConnection() throws Exception {
        // Exceptions thrown on server or client threads never reach the test thread, so the
        // default handler collects them and they are checked at the end.
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try (LocalGame game = new LocalGame("")) {
            Human first = game.join();
            LocalGame.await(() -> first.model().isHost());
            Human second = game.join();
            LocalGame.await(() -> second.model().getConnectedPlayers().size() == 2);
            // When the host leaves, the remaining player is promoted to host and the lobby shrinks
            // to one.
            first.closeConnection();
            LocalGame.await(() -> second.model().isHost() && second.model().getConnectedPlayers().size() == 1);
            // the next to join takes the same default name as the second
            Human third = game.join();
            LocalGame.await(() -> third.model().getConnectedPlayers().size() == 2);
            // Default names are not unique over the server's life: with one player left, the
            // newcomer is again numbered 2.
            assertEquals("New Player 2", third.model().getName());
            third.closeConnection();
            second.model().setName("Theseus");
            LocalGame.await(() -> second.model().getConnectedPlayers().equals(List.of("Theseus")));
            // the last player leaves an empty lobby, which is open to the next
            second.closeConnection();
            // Waiting for the order to empty makes sure the fourth client joins an empty lobby and
            // becomes host.
            LocalGame.await(() -> game.server.getPlayerRotation().getPlayerOrder().isEmpty());
            Human fourth = game.join();
            LocalGame.await(() -> fourth.model().isHost());
            assertEquals(List.of(), uncaught);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }

    @Test
    public void computerPlayersReachTheServerAndPortTheyAreGiven() throws Exception {
        // The false argument is shuffledDestinations. This constructor starts listening on its
        // own, so there is no resetServer call here.
        try (LocalGame game = new LocalGame("cardFiles/cards.txt", false)) {
            // the robots that start the game connect on this server's port
            Human host = game.start(2);
            LocalGame.await(() -> host.model().getIsTurn());
            // The server is reset before another client connects to the same port by address and
            // name.
            game.server.resetServer();
            SleuthClient bot = new SleuthClient("127.0.0.1", game.port, "Robot");
            // The client keeps the host string it was constructed with.
            assertEquals("127.0.0.1", bot.getHost());
            bot.closeConnection();
        }
    }
}
