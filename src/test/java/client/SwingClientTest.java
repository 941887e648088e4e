/*
 * Drives SleuthGUISwing on a live local game the way a user would. Private fields are read by
 * reflection, and components are found by walking the container tree. Buttons are clicked on the
 * event thread only after they become enabled, and a dialog's OK button is found through the exact
 * text of one of its labels. The first test goes from the lobby through start, the notecard, a
 * private tip and the end of the turn, then checks the keyboard highlight after a redraw. The
 * second test checks that a NotecardPopup shown with no view is disposed when a close event is
 * posted.
 */
package client;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.util.function.Predicate;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import org.junit.Assume;
import org.junit.Test;
import server.LocalGame;
import server.LocalGame.Human;

/** The Swing view on a player, as SleuthClient joins the two, from the lobby to an ended turn. */
public class SwingClientTest {

    /**
     * T is inferred at each call site, so a field of the wrong type only fails as a
     * ClassCastException at the caller. getDeclaredField sees only fields declared by the owner's
     * exact runtime class, not inherited ones.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /**
     * Searches depth first and tests each child before its descendants, in getComponents order. It
     * returns the first match, or null when nothing matches.
     */
    private static Component find(Container root, Predicate<Component> test) {
        for (Component child : root.getComponents()) {
            if (test.test(child)) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(Object gui, String button) throws Exception {
        AbstractButton target = field(gui, button);
        // the view enables a button on its own update, after the model has changed
        LocalGame.await(target::isEnabled);
        // invokeAndWait runs doClick on the event thread and returns only after the button's
        // action listeners have finished.
        SwingUtilities.invokeAndWait(target::doClick);
    }

    /** Presses OK in the dialog that the test is waiting for. */
    private static void pressOk(String dialogText) throws Exception {
        AbstractButton[] ok = new AbstractButton[1];
        LocalGame.await(() -> {
            for (Window window : Window.getWindows()) {
                // A window counts only if it is a showing JDialog that contains a JLabel whose
                // text equals dialogText exactly.
                if (window instanceof JDialog && window.isShowing()
                        && find((Container) window, c -> c instanceof JLabel && dialogText.equals(((JLabel) c).getText())) != null) {
                    ok[0] = (AbstractButton) find((Container) window,
                            c -> c instanceof AbstractButton && "OK".equals(((AbstractButton) c).getText()));
                    return true;
                }
            }
            return false;
        });
        SwingUtilities.invokeAndWait(ok[0]::doClick);
    }

    @Test
    public void lobbyToBoardNotecardAndEndTurn() throws Exception {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        try (LocalGame game = new LocalGame("cardFiles/cards.txt")) {
            Human host = game.join();
            SleuthPlayer sp = host.model();
            // the lobby's messages end with the host notice; the view is built on all of them
            LocalGame.await(() -> sp.isHost());
            SleuthGUISwing[] view = new SleuthGUISwing[1];
            SwingUtilities.invokeAndWait(() -> view[0] = new SleuthGUISwing(sp));
            SleuthGUISwing gui = view[0];
            SwingUtilities.invokeAndWait(() -> gui.setVisible(true));
            sp.addObserver(gui);

            // two robots, then start
            click(gui, "jButton3");
            LocalGame.await(() -> sp.getNumBots() == 2);
            click(gui, "startTheGameButton");
            LocalGame.await(() -> sp.getIsTurn() && sp.getHand().getActionCards().size() == 2);
            JLabel turn = field(gui, "turnLabel");
            JLabel clue = field(gui, "clueCard0");
            // The label text and the card's visibility change in the view's own update, which lags
            // behind the model, so this is a second wait.
            LocalGame.await(() -> "It is your turn.".equals(turn.getText()) && clue.isShowing());
            assertEquals(sp.getHand().getClueCards().get(0).getImage(), clue.getIcon());

            // the notecard opens with the theme's cards
            click(gui, "notecardButton");
            NotecardPopup notecard = field(gui, "notecardPopup");
            assertTrue(notecard.isVisible());
            assertEquals("Click to close", ((AbstractButton) field(gui, "notecardButton")).getText());
            assertNotNull(find(notecard.getContentPane(), c -> c instanceof JLabel && "Zeus".equals(((JLabel) c).getText())));

            // play the private tip on the first robot, then end the turn
            JLabel card = field(gui, "actionCard0");
            // invokeLater does not wait for the listeners to return, so the test thread can go on
            // to pressOk while the click's dialog is open.
            SwingUtilities.invokeLater(() -> {
                for (MouseListener listener : card.getMouseListeners()) {
                    // The MouseEvent arguments are source, id, when 0, modifiers 0, x 1, y 1,
                    // clickCount 1 and popupTrigger false. The listeners are called directly, so
                    // no real mouse event is posted.
                    listener.mouseClicked(new MouseEvent(card, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
                }
            });
            pressOk("Make a private tip on:");
            click(gui, "endTurnButton");
            // This is checked with no wait, so the turn flag must already be cleared by the time
            // the end-turn button's handler returns.
            assertFalse(sp.getIsTurn());
            LocalGame.await(() -> "Waiting for other player's turns.".equals(turn.getText()));
            // The host never renamed itself, so the log entry uses its default name.
            LocalGame.await(() -> sp.getActionLog().contains("New Player 1 ended their turn"));

            // with one action card left, a redraw keeps the keyboard highlight on Accusation
            assertNull(((JLabel) field(gui, "actionCard1")).getIcon());
            SwingUtilities.invokeAndWait(() -> {
                gui.keyPressed(KeyEvent.VK_UP);
                gui.keyPressed(KeyEvent.VK_RIGHT);
                gui.update(sp, null);
            });
            // The (int) cast makes T Integer and unboxes it, so assertEquals(long, long) is chosen
            // over the Object overload.
            assertEquals(1, (int) field(gui, "curKeyColIdx"));
        } finally {
            // Disposes every window, including dialogs and the notecard, on the event thread even
            // when an assertion failed.
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    window.dispose();
                }
            });
        }
    }

    @Test
    public void aNotecardStartedOnItsOwnIsDisposedWhenClosed() throws Exception {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        NotecardPopup[] popup = new NotecardPopup[1];
        SwingUtilities.invokeAndWait(() -> {
            popup[0] = new NotecardPopup("cardFiles/cards.txt", null);
            popup[0].setVisible(true);
        });
        // Posts a real WINDOW_CLOSING event instead of calling dispose, so the popup's own close
        // handling is what is tested. The dispose then happens later on the event thread, which is
        // why the test waits.
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(popup[0], WindowEvent.WINDOW_CLOSING));
        LocalGame.await(() -> !popup[0].isDisplayable());
    }
}
