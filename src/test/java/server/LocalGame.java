package server;

import client.SleuthClient;
import cards.CardPopup;
import client.SleuthPlayer;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Test helper: a real SleuthServer on a free localhost port, and headless human clients joined to
 * it as SleuthClient joins them. close() stops both.
 */
public class LocalGame implements AutoCloseable {

    /** A human client with no view; a dropped connection is recorded instead of exiting. */
    public static class Human extends SleuthClient {
        public volatile boolean dropped;
        /** every card popup shown to this player, in order */
        public final List<CardPopup> popups = new CopyOnWriteArrayList<>();

        Human(int port) {
            super("localhost", port, false);
            getPlayer().addObserver((model, arg) -> {
                CardPopup popup = getPlayer().getPopupDialog();
                if (popup != null && (popups.isEmpty() || popups.get(popups.size() - 1) != popup)) {
                    popups.add(popup);
                }
            });
        }

        public SleuthPlayer model() {
            return getPlayer();
        }

        @Override
        protected void connectionException(Exception e) {
            dropped = true;
        }
    }

    public final int port;
    public final SleuthServer server;
    private final List<Human> humans = new ArrayList<>();

    /** @param cards a preset card file, or "" for the theme's shuffled deck */
    public LocalGame(String cards) throws IOException {
        port = freePort();
        server = new SleuthServer(port, cards);
        server.resetServer();
    }

    /** The same, with the server built by its three-argument constructor, which listens by itself. */
    public LocalGame(String cards, boolean shuffledDestinations) throws IOException {
        port = freePort();
        server = new SleuthServer(port, cards, shuffledDestinations);
    }

    private static int freePort() throws IOException {
        try (ServerSocket probe = new ServerSocket(0)) {
            return probe.getLocalPort();
        }
    }

    public Human join() {
        Human human = new Human(port);
        humans.add(human);
        return human;
    }

    /** Joins a host, sets the bot count, presses start and waits for every hand. */
    public Human start(int bots) {
        Human host = join();
        await(() -> host.model().isHost());
        host.model().sendToServer(bots);
        await(() -> host.model().getNumBots() == bots);
        host.model().sendToServer(false);
        await(() -> host.model().getHand() != null
                && server.getPlayerRotation().getPlayerOrder().size() == bots + humans.size());
        return host;
    }

    public ServerPlayer player(Human human) {
        return server.getPlayerRotation().getPlayer(human.model().getName());
    }

    /** Empties the action deck, so the next turn forces every player to accuse. */
    public void runOutOfActionCards() {
        server.getActionDeck().getDeck().clear();
    }

    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Override
    public void close() throws IOException {
        for (Human human : humans) {
            human.closeConnection();
        }
        server.resetServer();
        server.stopListening();
    }
}
