/*
 * Plays action cards through a local game with a host, a guest and one computer player, and checks
 * the results both in the client models and in the server's records. twoHumans joins the host
 * first and the guest second, sends the host's two setup values and waits until both hands are
 * dealt. first picks a card name out of a player's hand. The tests cover suggestions, snoops,
 * super sleuth, private tips, passing the turn, the accusation forced by an empty deck, and wrong
 * accusations.
 */
package server;

import static org.junit.Assert.*;

import cards.CardTypes;
import cards.ClueCard;
import cards.SuspectClueCard;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import server.LocalGame.Human;

/** Action cards played through a real server, two headless humans and one computer player. */
public class ActionsTest {

    /**
     * Returns the first clue card of that type in hand order, or null if there is none. The card's
     * toString is the name passed to the suggestion and accusation calls.
     */
    static String first(ServerPlayer player, CardTypes type) {
        for (ClueCard card : player.getHand().getClueCards()) {
            if (card.getCardType() == type) {
                return card.toString();
            }
        }
        return null;
    }

    /**
     * The guest joins only after the host has seen its host flag, so the host is the first player
     * and the guest is New Player 2.
     */
    static Human[] twoHumans(LocalGame game) {
        Human host = game.join();
        LocalGame.await(() -> host.model().isHost());
        Human guest = game.join();
        LocalGame.await(() -> guest.model().getName().equals("New Player 2"));
        host.model().sendToServer(1);
        host.model().sendToServer(false);
        // The two client models update independently, so the test waits until both hands are
        // present and the host holds its two action cards.
        LocalGame.await(() -> guest.model().getHand() != null && host.model().getPlayersInfo() != null
                && host.model().getHand() != null && host.model().getHand().getActionCards().size() == 2);
        return new Human[] {host, guest};
    }

    @Test
    public void suggestionsAreRefutedByTheNextHolder() throws Exception {
        try (LocalGame game = new LocalGame("cardFiles/cards.txt")) {
            Human[] h = twoHumans(game);
            ClueCard[] solution = game.server.getCorrectSolution().getCards();
            String guestSuspect = first(game.player(h[1]), CardTypes.PERSON);
            // Only the suspect lies outside the solution, and the guest holds it, so the guest is
            // the only player able to refute this suggestion.
            h[0].model().makeSuggestionFromCurrent(guestSuspect, solution[1].toString(), solution[2].toString());
            LocalGame.await(() -> h[1].model().getOpponentSuggestion() != null);
            ClueCard shown = game.player(h[1]).getHand().getClueCards().stream()
                    .filter(c -> c.toString().equals(guestSuspect)).findFirst().get();
            h[1].model().refuteSuggestion(shown);
            LocalGame.await(() -> h[0].model().getOpponentCards() != null);
            assertEquals("New Player 2", h[0].model().getOpponentName());
            assertEquals(shown, h[0].model().getOpponentCards()[0]);

            // the solution itself: nobody holds a card
            h[0].model().makeSuggestionFromCurrent(solution[0].toString(), solution[1].toString(), solution[2].toString());
            // All three cards are in the solution, so nobody holds any of them.
            LocalGame.await(() -> "Nobody has that card".equals(h[0].model().getOpponentName()));

            // at any destination the player moves there first; the computer player refutes by itself
            String botLocation = first(game.server.getPlayerRotation().getPlayerOrder().get(2), CardTypes.LOCATION);
            h[0].model().makeSuggestionFromAny(solution[0].toString(), botLocation, solution[2].toString(), botLocation);
            LocalGame.await(() -> "Computer Player 1".equals(h[0].model().getOpponentName()));
            assertEquals(botLocation, game.player(h[0]).getHand().getDestination().toString());
        }
    }

    @Test
    public void snoopsSuperSleuthAndPrivateTipsShowCards() throws Exception {
        try (LocalGame game = new LocalGame("cardFiles/cards.txt")) {
            Human[] h = twoHumans(game);
            List<ClueCard> guestCards = game.player(h[1]).getHand().getClueCards();
            h[0].model().makeSnoop("New Player 2");
            LocalGame.await(() -> h[0].popups.size() == 1);
            assertTrue(guestCards.contains(h[0].popups.get(0).getCards()[0]));
            // a snoop shows a card drawn at random, not the same one each time
            Set<ClueCard> snooped = new HashSet<>();
            for (int i = 0; i < 40; i++) {
                // Calls the server's snoop handler directly 40 times. A single card every time
                // would leave the set with size 1.
                snooped.add(ActionCardHandler.snoopMade(game.server.getPlayerRotation(), "New Player 2"));
            }
            assertTrue(snooped.size() > 1);

            // all snoop left: the host sees a card of the next player
            h[0].model().makeAllSnoop(false);
            LocalGame.await(() -> h[0].popups.size() >= 3);
            // The popups arrive in no fixed order, so every popup is searched.
            assertTrue(h[0].popups.stream().anyMatch(p -> p.getMessage().startsWith("New Player 2 sent you")
                    && guestCards.contains(p.getCards()[0])));

            // super sleuth for female suspects: every other holder shows one
            int before = h[0].popups.size();
            // The card's gender, false, is what the other players' answers must match, as the loop
            // below checks. Its name is not used.
            h[0].model().makeSuperSleuth(new SuspectClueCard("Name", null, false));
            // the preset deck gives the guest a female suspect: the guest chooses which to show
            LocalGame.await(() -> h[1].model().getSelectionPopup() != null);
            h[1].model().sendToServer(h[1].model().getSelectionPopup().getCards()[0]);
            LocalGame.await(() -> h[0].popups.size() > before);
            // A length of 2 means that both other players answered with a card.
            assertEquals(2, h[0].popups.get(h[0].popups.size() - 1).getCards().length);
            for (ClueCard card : h[0].popups.get(h[0].popups.size() - 1).getCards()) {
                assertFalse(((SuspectClueCard) card).getGender());
            }

            // private tip on every suspect of the guest: all of them arrive
            h[0].model().makePrivateTip("New Player 2", new SuspectClueCard("Name", null, null), true);
            LocalGame.await(() -> h[0].popups.get(h[0].popups.size() - 1).getMessage().startsWith("New Player 2 sent you these"));
            long suspects = guestCards.stream().filter(c -> c.getCardType() == CardTypes.PERSON).count();
            // Every PERSON card in the guest's server-side hand must come back in one popup.
            assertEquals(suspects, h[0].popups.get(h[0].popups.size() - 1).getCards().length);
        }
    }

    @Test
    public void endOfTurnPassesOnAndAnEmptyDeckForcesTheRightAccuserToWin() throws Exception {
        try (LocalGame game = new LocalGame("cardFiles/cards.txt")) {
            Human[] h = twoHumans(game);
            h[0].model().endTurn();
            LocalGame.await(() -> h[1].model().getIsTurn());
            assertEquals(2, h[1].model().getHand().getActionCards().size());

            // getDeck returns the live stack, so clearing it empties the server's action deck for
            // the next draw.
            game.server.getActionDeck().getDeck().clear();
            h[1].model().endTurn();
            LocalGame.await(() -> h[0].model().shouldForceAccusation());
            // the computer player holds the turn; the host accuses rightly and wins
            ClueCard[] s = game.server.getCorrectSolution().getCards();
            h[0].model().makeAccusation(s[0].toString(), s[1].toString(), s[2].toString());
            LocalGame.await(() -> h[1].model().getWinner() != null);
            // The host kept its default name, so the guest sees it as the winner.
            assertEquals("New Player 1", h[1].model().getWinner());
        }
    }

    @Test
    public void wrongAccusationsPutPlayersOutAndEndTheGame() throws Exception {
        try (LocalGame game = new LocalGame("cardFiles/cards.txt")) {
            Human[] h = twoHumans(game);
            // Both humans make the same accusation, and each is expected to lose.
            h[0].model().makeAccusation("Hera", "Sparta", "Trireme");
            LocalGame.await(() -> h[0].model().getLostGame() && h[0].model().getSolution() != null);
            assertFalse(game.player(h[0]).isInGame());
            h[1].model().makeAccusation("Hera", "Sparta", "Trireme");
            LocalGame.await(() -> h[1].popups.stream().anyMatch(p -> p.getMessage().startsWith("Everyone made incorrect")));
            // After the second wrong accusation the server marks the game as no longer started.
            LocalGame.await(() -> !game.server.getGameStarted());
        }
    }
}
