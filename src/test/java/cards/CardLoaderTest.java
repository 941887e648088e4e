/*
 * Loads each of four theme card files through CardLoader and checks that its clue and action cards
 * together cover nine card types, that every clue card has an image and that each file gives at
 * least five destinations. A second test checks which of a location line's two flags becomes east
 * and which becomes north.
 */
package cards;

import static org.junit.Assert.*;

import java.util.EnumSet;
import java.util.Set;
import org.junit.Test;

public class CardLoaderTest {

    @Test
    public void everyCardFileHoldsEveryKindOfCard() throws Exception {
        for (String file : new String[] {"cardFiles/GreeceCards.txt", "cardFiles/PirateCards.txt",
                "cardFiles/WashCards.txt", "cardFiles/cards.txt"}) {
            CardLoader loader = new CardLoader(file);
            // The set starts empty for every file, so each file must supply all nine types by
            // itself; a single missing type makes the equality check below fail.
            Set<CardTypes> kinds = EnumSet.noneOf(CardTypes.class);
            for (Object card : loader.getClueHash().values()) {
                kinds.add(((Card) card).getCardType());
                assertNotNull(((Card) card).getImage());
            }
            for (Object card : loader.getActionHash()) {
                kinds.add(((Card) card).getCardType());
            }
            // The file name is the assertion message, so a failure names the file at fault.
            assertEquals(file, EnumSet.of(CardTypes.PERSON, CardTypes.VEHICLE, CardTypes.LOCATION,
                    CardTypes.SUGGESTIONCURDEST, CardTypes.SUGGESTIONNEWDEST, CardTypes.SNOOP,
                    CardTypes.ALLSNOOP, CardTypes.SUPERSLEUTH, CardTypes.PRIVATETIP), kinds);
            assertTrue(file, loader.getDestinationHash().size() >= 5);
        }
    }

    @Test
    public void locationLineGivesEastThenNorth() throws Exception {
        // "clue location Sparta Location-Sparta.jpg true false": east, not north
        LocationClueCard sparta = (LocationClueCard) new CardLoader().getClueHash().get("Sparta");
        assertTrue(sparta.getEast());
        assertFalse(sparta.getNorth());
    }
}
