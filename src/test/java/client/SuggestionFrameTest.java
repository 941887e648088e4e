/*
 * Drives SuggestionFrame against a running local game whose host is the only human. Each frame is
 * built and confirmed on the Swing event thread, and the test then waits for the game's state to
 * show the result. The three rounds cover a current-destination suggestion that gets an answer, a
 * current-destination frame set to another location, and an any-destination frame.
 */
package client;

import static org.junit.Assert.*;

import java.awt.GraphicsEnvironment;
import javax.swing.SwingUtilities;
import org.junit.Assume;
import org.junit.Test;
import server.LocalGame;
import server.LocalGame.Human;

/** Confirms both suggestion frames through the real Swing view of a headless client's player. */
public class SuggestionFrameTest {

    @Test
    public void confirmSendsTheSuggestionOrMovesThePlayer() throws Exception {
        // Building a JFrame without a display throws HeadlessException, so the test is skipped
        // there instead of failing.
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        try (LocalGame game = new LocalGame("cardFiles/cards.txt")) {
            Human host = game.start(1);
            SleuthPlayer sp = host.model();
            LocalGame.await(() -> sp.getPlayersInfo() != null);
            SleuthGUISwing gui = new SleuthGUISwing(sp);
            DialogHelper dh = new DialogHelper(sp);
            String home = sp.getHand().getDestination().toString();

            // A one-element array lets the lambda given to invokeAndWait store the frame, because
            // a captured local variable must be effectively final.
            SuggestionFrame[] frame = new SuggestionFrame[1];
            SwingUtilities.invokeAndWait(() -> frame[0] = new SuggestionFrame(true, dh, sp, gui));
            assertEquals(home, frame[0].locations.getSelectedItem());
            frame[0].suspects.setSelectedItem("Hera");
            SwingUtilities.invokeAndWait(() -> frame[0].confirmButton.doClick());
            // The answer arrives asynchronously after Confirm, so the test waits for a non-empty
            // opponent name instead of asserting at once.
            LocalGame.await(() -> sp.getOpponentName() != null && !sp.getOpponentName().isEmpty());
            // The Confirm listener disposes the frame after handing the choice on, so the frame is
            // no longer displayable.
            assertFalse(frame[0].isDisplayable());

            // another destination chosen from "Suggestion Current" only moves the player
            SwingUtilities.invokeAndWait(() -> frame[0] = new SuggestionFrame(true, dh, sp, gui));
            frame[0].locations.setSelectedItem("Knossos");
            SwingUtilities.invokeAndWait(() -> frame[0].confirmButton.doClick());
            // game.player returns the server's record of the host, so this waits for the server,
            // not the client model, to show the new destination.
            LocalGame.await(() -> game.player(host).getHand().getDestination().toString().equals("Knossos"));

            SwingUtilities.invokeAndWait(() -> frame[0] = new SuggestionFrame(false, dh, sp, gui));
            frame[0].locations.setSelectedItem("Delphi");
            SwingUtilities.invokeAndWait(() -> frame[0].confirmButton.doClick());
            LocalGame.await(() -> game.player(host).getHand().getDestination().toString().equals("Delphi"));
            SwingUtilities.invokeAndWait(gui::dispose);
        }
    }
}
