package client;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import server.LocalGame;
import server.LocalGame.Human;

/** The console view, as SleuthClient -console runs it, with typed lines and read output. */
public class ConsoleUITest {

    private static final String END = "\u0000";
    private final BlockingQueue<String> typed = new LinkedBlockingQueue<>();
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private int seen;
    private InputStream stdin;
    private PrintStream stdout;

    /** Hands the console one typed line at a time, blocking until the test types it. */
    private final InputStream keyboard = new InputStream() {
        private byte[] line = new byte[0];
        private int at;

        @Override
        public int read() {
            byte[] one = new byte[1];
            return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
        }

        @Override
        public int read(byte[] into, int off, int len) {
            if (at == line.length) {
                try {
                    String next = typed.take();
                    if (next == END) {
                        typed.add(END);
                        return -1;
                    }
                    line = (next + "\n").getBytes();
                    at = 0;
                } catch (InterruptedException e) {
                    return -1;
                }
            }
            int count = Math.min(len, line.length - at);
            System.arraycopy(line, at, into, off, count);
            at += count;
            return count;
        }
    };

    /** Waits for the text to be printed after what was already awaited. */
    private void expect(String text) {
        LocalGame.await(() -> printed.toString().indexOf(text, seen) >= 0);
        seen = printed.toString().indexOf(text, seen) + text.length();
    }

    /** Cancels the open prompt, expects the options again and tips the first player. */
    private void cancelThenTipTheFirstPlayer() {
        typed.add("Cancel");
        expect("Type 1 or 2 to play an action card");
        typed.add("1");
        expect("You made a Private Tip!");
        typed.add("1");
        expect("Type \"End\" to end your turn");
    }

    @Before
    public void typeAndReadThroughTheConsole() {
        stdin = System.in;
        stdout = System.out;
        System.setIn(keyboard);
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void restoreTheConsole() {
        typed.add(END);
        System.setIn(stdin);
        System.setOut(stdout);
    }

    /** Joins Zed through a console view, adds two computer players and starts the game. */
    private void startAsZedWithTwoComputers(LocalGame game) {
        Human zed = game.join();
        SleuthPlayer sp = zed.model();
        LocalGame.await(() -> sp.isHost());
        Thread console = new Thread(() -> {
            ConsoleUI ui = new ConsoleUI(sp);
            sp.addObserver(ui);
            ui.run();
        });
        console.setDaemon(true);
        console.start();
        typed.add("Zed");
        typed.add("2");
        LocalGame.await(() -> sp.getNumBots() == 2 && sp.getConnectedPlayers().contains("Zed"));
        typed.add("start");
    }

    /** Makes a wrong accusation through the console's three choices. */
    private void accuseWrongly() {
        expect("choose the person");
        typed.add("9");
        expect("Sorry, that input was invalid.");
        typed.add("2");
        expect("choose a location");
        typed.add("2");
        expect("choose a vehicle");
        typed.add("2");
        expect("Sorry! Your accusation was incorrect.");
    }

    @Test
    public void typedCommandsPlayATurnAndTheForcedAccusationIsOffered() throws Exception {
        try (LocalGame game = new LocalGame("cardFiles/cards.txt")) {
            startAsZedWithTwoComputers(game);
            expect("Type 1 or 2 to play an action card");
            typed.add("3");
            expect("Sorry, that input is invalid. Please enter either 1 or 2");
            typed.add("1");
            expect("You made a Private Tip!");
            expect("1) Computer Player 1");
            // a Cancel on the first turn offers the options again
            cancelThenTipTheFirstPlayer();
            typed.add("End");
            // a computer player's private tip asks for a card
            expect("choose a card to send to them: 1) ");
            typed.add("1");
            expect("it IS your turn!");
            expect("Type 1 or 2 to play an action card");
            typed.add("Accusation");
            expect("choose the person");
            cancelThenTipTheFirstPlayer();
            game.runOutOfActionCards();
            typed.add("End");

            // the deck is out: the console offers the accusation although it is not Zed's turn
            accuseWrongly();
            // Zed was the only human, so the game is over and the server starts again
            LocalGame.await(() -> game.server.getPlayerRotation().getPlayerOrder().isEmpty());
        }
    }

    @Test
    public void anAccusationAfterASuggestionsAnswerIsAnsweredWithNoEnd() throws Exception {
        // Zed is dealt a Suggestion Current as the first action card
        try (LocalGame game = new LocalGame("cardFiles/suggestionFirst.txt")) {
            startAsZedWithTwoComputers(game);
            expect("Type 1 or 2 to play an action card");
            typed.add("1");
            expect("You played a Suggestion from Current Destination!");
            typed.add("2");
            expect("Choose a suspect");
            typed.add("1");
            expect("choose the vehicle");
            typed.add("1");
            expect("responded to your suggestion with: ");
            expect("Type \"End\" to end your turn");
            typed.add("Accusation");
            accuseWrongly();
        }
    }
}
