/*
 * Plays whole turns through computer players on a real server. answerForHuman adds an observer to
 * a human's model: it refutes an opponent's suggestion with the first held clue card that matches
 * and answers any selection popup with its first card, so the bots' turns do not stall waiting for
 * the human. played reads the action log to see whether a player both acted and ended their turn.
 * One test checks that the turn comes back to the host after both bots play. The other checks that
 * a departing guest is replaced by a computer player holding the same seat, name and cards.
 */
package server;

import static org.junit.Assert.*;

import cards.CardTypes;
import cards.ClueCard;
import cards.SelectionPopup;
import client.SleuthPlayer;
import com.norrovel.ocsf.server.ConnectionToClient;
import java.util.List;
import org.junit.Test;
import server.LocalGame.Human;

/** Turns passing through computer players, started by the server, as the game runs them. */
public class TurnsTest {

    /** Answers the computer players' suggestions and selections as a human would. */
    private static void answerForHuman(Human human) {
        SleuthPlayer sp = human.model();
        sp.addObserver((model, arg) -> {
            ClueCard[] asked = sp.getOpponentSuggestion();
            // This is non-null while another player's suggestion is waiting for this player's
            // answer. If no card in the hand matches, nothing is sent.
            if (asked != null) {
                for (ClueCard card : asked) {
                    if (sp.getHand().getClueCards().contains(card)) {
                        sp.refuteSuggestion(card);
                        break;
                    }
                }
            }
            SelectionPopup pick = sp.getSelectionPopup();
            if (pick != null) {
                // Clearing the popup before answering stops a later notification from sending the
                // same choice again.
                sp.setSelectionPopup(null);
                sp.sendToServer(pick.getCards()[0]);
            }
        });
    }

    private static boolean played(List<String> log, String name) {
        // A player counts as having played only with a logged action other than the end line, plus
        // the end line itself. A log holding just "Computer Player 1 ended their turn" gives
        // false.
        return log.stream().anyMatch(line -> line.startsWith(name) && !line.endsWith("ended their turn"))
                && log.contains(name + " ended their turn");
    }

    @Test
    public void computerPlayersPlayAndTheTurnComesBack() throws Exception {
        try (LocalGame game = new LocalGame("")) {
            Human host = game.start(2);
            answerForHuman(host);
            LocalGame.await(() -> host.model().getIsTurn());
            host.model().endTurn();
            // The host gets the turn back only after both computer players have finished theirs.
            LocalGame.await(() -> host.model().getIsTurn());
            List<String> log = host.model().getActionLog();
            assertTrue(log.toString(), played(log, "Computer Player 1"));
            assertTrue(log.toString(), played(log, "Computer Player 2"));
        }
    }

    @Test
    public void aHumanWhoLeavesIsReplacedByAComputerPlayer() throws Exception {
        try (LocalGame game = new LocalGame("cardFiles/cards.txt")) {
            Human[] humans = ActionsTest.twoHumans(game);
            Human host = humans[0];
            Human guest = humans[1];
            ServerPlayer left = game.player(guest);
            ConnectionToClient gone = left.getConnection();
            guest.closeConnection();
            // The seat's connection object changes when the guest drops, which shows the server
            // has put a replacement in the seat.
            LocalGame.await(() -> left.getConnection() != gone);
            // The same ServerPlayer keeps the guest's name rather than being rebuilt.
            assertSame(left, game.server.getPlayerRotation().getPlayer("New Player 2"));

            // the replacement holds the guest's cards and refutes with them
            String held = ActionsTest.first(left, CardTypes.PERSON);
            ClueCard[] solution = game.server.getCorrectSolution().getCards();
            // Solution cards are never dealt, so the guest's person card is the only card here
            // anyone can hold. That makes the replacement the refuter.
            host.model().makeSuggestionFromCurrent(held, solution[1].toString(), solution[2].toString());
            LocalGame.await(() -> host.model().getOpponentCards() != null);
            assertEquals("New Player 2", host.model().getOpponentName());

            // The observer must be in place before the turn passes on, or the bots' suggestions to
            // the host would go unanswered.
            answerForHuman(host);
            host.model().endTurn();
            LocalGame.await(() -> host.model().getActionLog().contains("Computer Player 1 ended their turn"));
            LocalGame.await(() -> host.model().getIsTurn());
        }
    }
}
