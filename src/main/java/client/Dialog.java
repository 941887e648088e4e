/*
 * Builds and shows the Swing dialogs a sleuth player sees during a game, reading every value it
 * displays from the shared SleuthPlayer. Game-end messages, refutation results and card popups
 * take cards from the player and turn each card into an image label. Choices that need an answer
 * are handed to a RefutationFrame or SuggestionFrame, which send the picked card back through the
 * same player. One DialogHelper, built from the player's theme, supplies the names for the
 * accusation boxes and is shared with suggestion frames. updateCardLoader must be called after a
 * theme change so that those names follow the new theme.
 */
package client;

import cards.CardPopup;
import cards.ClueCard;
import cards.Hand;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Dialog {

    private SleuthPlayer sp;
    private JFrame frame;
    private DialogHelper dh;
    /**
     * Last refutation frame opened; a new one is built only when this is null or no longer
     * visible, so a showing frame is never replaced.
     */
    private RefutationFrame rf;

    public Dialog(JFrame frame, SleuthPlayer sp) {
        this.sp = sp;
        this.frame = frame;
        // A card set that fails to load here aborts construction as an unchecked exception,
        // whereas a failed reload later is only logged.
        try {
            this.dh = new DialogHelper(sp);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void updateCardLoader() {
        // If the new loader cannot be built, DialogHelper's field is never reassigned, so the
        // previous theme's cards stay in use.
        try {
            dh.updateCardLoader();
        } catch (IOException e) {
            System.err.println("Couldn't reload the cards, the last theme's are kept: " + e);
        }
    }

    public void winningMessage() {
        String solutionMessage = "Congratulations! Your accusation was correct!\n";
        // Indexes 0 to 2 are read directly, so the solution must hold at least three cards.
        ClueCard[] solution = sp.getSolution();
        solutionMessage = solutionMessage + solution[0].toString() + "\n";
        solutionMessage = solutionMessage + solution[1].toString() + "\n";
        solutionMessage = solutionMessage + solution[2].toString() + "\n";
        JOptionPane.showMessageDialog(frame, solutionMessage);
    }

    public void losingMessage() {
        String solutionMessage = "Sorry, someone caught the suspect first. The solution was: \n";
        ClueCard[] solution = sp.getSolution();
        solutionMessage = solutionMessage + solution[0].toString() + "\n";
        solutionMessage = solutionMessage + solution[1].toString() + "\n";
        solutionMessage = solutionMessage + solution[2].toString() + "\n";
        // Unlike winningMessage, the text also names the winner reported by the player.
        solutionMessage = solutionMessage + "The winner is " + sp.getWinner();
        JOptionPane.showMessageDialog(frame, solutionMessage);
    }

    public void falseAccusationMessage() {
        String solutionMessage = "Sorry, you lost. The accusation was incorrect.\n The correct solution was: ";
        ClueCard[] solutionCards = sp.getSolution();
        // Shows card images rather than names; each card becomes one icon label after the text
        // label.
        ArrayList<JLabel> cards = new ArrayList<JLabel>();

        for (ClueCard card : solutionCards) {
            JLabel cardLabel = new JLabel();
            cardLabel.setIcon(card.getImage());
            cards.add(cardLabel);
        }
        JPanel panel = new JPanel();
        JLabel label = new JLabel(solutionMessage);
        label.setName("solutionMessage");
        panel.add(label);
        for (JLabel card : cards) {
            panel.add(card);
        }
        JOptionPane.showMessageDialog(frame, panel);
        // showMessageDialog blocks, so this second notice appears only after the solution dialog
        // has been closed.
        JOptionPane.showMessageDialog(frame, "Now that you have given a false accusation, \n" +
                "you need to remain in the game to refute suggestions,\n" +
                "but your turn will be skipped.");
    }

    public void opponentCardsMessage() {
        ClueCard[] opponentCards = sp.getOpponentCards();
        ArrayList<JLabel> cards = new ArrayList<JLabel>();

        for(ClueCard card : opponentCards) {
            JLabel cardLabel = new JLabel();
            cardLabel.setIcon(card.getImage());
            cards.add(cardLabel);
        }      
        JPanel panel = new JPanel();
        panel.add(new JLabel("Your suggestion refuted by: " + sp.getOpponentName()));
        for(JLabel card : cards) {
            panel.add(card);
        } 

        // Non-modal, so the method returns at once and the main window stays usable while the
        // result is shown.
        final JDialog dialog = new JDialog(frame, false);
        JButton button = new JButton("OK");
        button.addActionListener(new ActionListener() {
        	@Override
        	public void actionPerformed(ActionEvent e) {
        		dialog.dispose();
        	}
		});
        panel.add(button);
        // The empty options array stops JOptionPane from drawing its own buttons, so the added OK
        // button is the only control that closes the dialog.
        JOptionPane pane = new JOptionPane(panel, JOptionPane.INFORMATION_MESSAGE,
                JOptionPane.DEFAULT_OPTION, null, new Object[]{  }, null);

        
        dialog.setTitle("Suggestion Refutation");
        // The window's close button is ignored; only OK disposes the dialog.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.getContentPane().add(pane);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    public void refutationCardsMessage() {
        // Keeps only the suggested cards that are in this player's hand, in suggestion order; with
        // suggestion {A, B, C} and hand {B, D}, filteredCards is [B], and with no match it stays
        // empty.
        ClueCard[] opponentCards = sp.getOpponentSuggestion();
        ArrayList<ClueCard> filteredCards = new ArrayList<ClueCard>();
        Hand hand;
        ArrayList<ClueCard> spCards;

        for(ClueCard card : opponentCards) {
            hand = sp.getHand();
            spCards = hand.getClueCards();
            for(ClueCard spCard : spCards) {
                if (card.equals(spCard)) {
                    filteredCards.add(card);
                }
            }
        }        
        System.out.println("Creating a new ref frame");
        // While an earlier refutation frame is still visible, this request opens nothing and its
        // cards are not shown.
        if (rf == null || !rf.isVisible()) { 
            rf = new RefutationFrame(filteredCards, 
                                     sp.getOpponentName() + " made a suggestion.",
                                     sp, true);            
        }
    }

    /**
     * Fills the caller's boxes and returns JOptionPane's OK, cancel or closed code; the selected
     * items stay in those boxes for the caller to read. fillChoices appends to whatever the boxes
     * already hold.
     */
    public int openAccusationDialog(JComboBox suspects, JComboBox vehicles, JComboBox locations) {
        JLabel warning = new JLabel("WARNING: THIS IS FINAL!");
        JLabel suspectsLabel = new JLabel("Suspects: ");
        JLabel vehiclesLabel = new JLabel("Vehicles: "); 
        JLabel locationsLabel = new JLabel("Locations: ");
        
        JPanel accusationPanel = new JPanel();

        dh.fillChoices(suspects, vehicles, locations);
        suspects.setEditable(false);
        vehicles.setEditable(false);
        locations.setEditable(false);
        
        accusationPanel.add(warning);
        accusationPanel.add(suspectsLabel);
        accusationPanel.add(suspects);
        accusationPanel.add(vehiclesLabel);
        accusationPanel.add(vehicles);
        accusationPanel.add(locationsLabel);
        accusationPanel.add(locations);

        // A null parent centers the confirm dialog on the screen rather than over the game frame.
        return JOptionPane.showConfirmDialog(null, accusationPanel, 
               "Make an Accusation. THIS IS FINAL.", JOptionPane.OK_CANCEL_OPTION);
    }

    public void openSuggestionFromCurrentDialog(SleuthGUISwing gui) {
    	// Both suggestion variants receive the shared DialogHelper, so the suggestion frame uses
    	// the theme currently loaded here.
    	new SuggestionFrame(true, dh, sp, gui);
    	System.out.println("Opening suggestion from current dialog");
    }

    public void openSuggestionFromAnyDialog(SleuthGUISwing gui) {
    	new SuggestionFrame(false, dh, sp, gui);
    	System.out.println("Opening suggestion from any dialog");
    }

    public String openSnoopDialog() {
        // The player's own name is removed so they cannot pick themselves; at least one other
        // connected player must remain, since element 0 becomes the default choice.
        List<String> players = sp.getConnectedPlayers();
        players.remove(sp.getName());
        // Returns the chosen name, or null if the user cancels the input dialog.
        return (String) JOptionPane.showInputDialog(frame,
                "Select a player to snoop on.",
                "Perform a Snoop",
                JOptionPane.PLAIN_MESSAGE,
                null,
                players.toArray(),
                players.toArray()[0]);
    }

    public String openPrivateTipDialog() {
        // Same list filtering and default choice as openSnoopDialog, but with the tip prompt.
        List<String> players = sp.getConnectedPlayers();
        players.remove(sp.getName());
        return (String) JOptionPane.showInputDialog(frame,
                "Make a private tip on:",
                "Perform a Private Tip",
                JOptionPane.PLAIN_MESSAGE,
                null,
                players.toArray(),
                players.toArray()[0]);
    }

    /**
     * Same non-modal, OK-only dialog as opponentCardsMessage, with the text taken from the
     * player's popup.
     */
    public void cardPopupMessage() {
        CardPopup cp = sp.getPopupDialog();
        ClueCard[] opponentCards = cp.getCards();
        ArrayList<JLabel> cards = new ArrayList<JLabel>();
        for(ClueCard card : opponentCards) {
            JLabel cardLabel = new JLabel();
            cardLabel.setIcon(card.getImage());
            cards.add(cardLabel);
        }     
        JPanel panel = new JPanel();
        panel.add(new JLabel(cp.getMessage()));  
        for(JLabel card : cards) {
            panel.add(card);
        }  

        final JDialog dialog = new JDialog(frame, false);
        JButton button = new JButton("OK");
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        });
        panel.add(button);
        JOptionPane pane = new JOptionPane(panel, JOptionPane.INFORMATION_MESSAGE,
                JOptionPane.DEFAULT_OPTION, null, new Object[]{  }, null);

        
        dialog.setTitle("Cards");
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.getContentPane().add(pane);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
     
    }

    /**
     * Opens the frame with isSuggestion false, so the picked card goes to sendToServer instead of
     * refuteSuggestion; like refutationCardsMessage, nothing opens while a frame is visible.
     */
    public void selectionPopupDialog(){
        CardPopup cp = sp.getSelectionPopup();
        ClueCard[] selectableCards = cp.getCards();
        ArrayList<ClueCard> selectableCardsList = new ArrayList<ClueCard>();

        for (ClueCard card : selectableCards) {
            selectableCardsList.add(card);
        }

        if (rf == null || !rf.isVisible()) {
            rf = new RefutationFrame(selectableCardsList, 
                                    cp.getMessage(),
                                    sp, false);
        } 
    }
}
