/*
 * Holds the card loader for the player's current theme and sorts its cards into the suspect,
 * vehicle and location choice boxes by card type. The loader is built once from the theme name and
 * rebuilt on request.
 */
package client;

import cards.CardLoader;
import cards.CardTypes;
import cards.ClueCard;

import java.awt.Color;
import java.io.IOException;
import java.util.LinkedHashMap;

import javax.swing.JComboBox;

public class DialogHelper {
    private CardLoader cardLoader;
    private SleuthPlayer sp;

    DialogHelper(SleuthPlayer sp) throws IOException {
        this.sp = sp;
        // The theme's toString value selects which card set CardLoader reads.
        cardLoader = new CardLoader(sp.getTheme().toString());
    }

    public void updateCardLoader() throws IOException {
        // If the CardLoader constructor throws, the assignment never happens and the old loader is
        // kept.
        cardLoader = new CardLoader(sp.getTheme().toString());
    }

    public LinkedHashMap<String, ClueCard> getHash() {
        return cardLoader.getClueHash();
    }

    /**
     * Adds the theme's suspect, vehicle and location names to the three boxes, in card file order.
     */
    public void fillChoices(JComboBox suspects, JComboBox vehicles, JComboBox locations) {
        // Cards of any type other than person, vehicle or location are skipped.
        for (ClueCard card : getHash().values()) {
            if (card.getCardType() == CardTypes.PERSON) {
                suspects.addItem(card.toString());
            } else if (card.getCardType() == CardTypes.VEHICLE) {
                vehicles.addItem(card.toString());
            } else if (card.getCardType() == CardTypes.LOCATION) {
                locations.addItem(card.toString());
            }
        }
    }

    public Color green() {
        return Color.GREEN;
    }

    public Color white() {
        return Color.WHITE;
    }

    public Color black() {
        return Color.DARK_GRAY;
    }
}
