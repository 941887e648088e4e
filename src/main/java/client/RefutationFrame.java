/*
 * Shows up to five card images in a window and lets the player pick one, either by clicking or
 * with the Left and Right arrows plus Enter. The constructor fills the first labels with the given
 * cards, hides the rest, records each shown label's border, binds the three keys to keyPressed and
 * makes the window visible. A pick goes to the player's refuteSuggestion when the frame serves a
 * suggestion, and to sendToServer otherwise, and the frame then disposes itself. Card i always
 * sits in label i, so both the click and the key paths map a position to the same card, and cards
 * past the fifth are never shown.
 */
package client;

import cards.ClueCard;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.border.Border;

public class RefutationFrame extends javax.swing.JFrame
{
    /**
     * The five fixed labels in left-to-right order.
     */
    private JLabel[] cardLabels;

    private final SleuthPlayer sp;
    /**
     * The leading labels that actually hold a card; its length is min(card count, 5).
     */
    private JLabel[] activeCardLabels;
    /**
     * Each shown label's original border, at the same index, so keyPressed can restore it after
     * moving the highlight.
     */
    private Border[] keySelectionComponentBorders;
    /**
     * -1 means nothing is highlighted yet, and Enter is ignored until an arrow key has been
     * pressed.
     */
    private int curKeyRowIdx = -1;
    private final ArrayList<ClueCard> cards;
    private final boolean isSuggestion;

    public RefutationFrame(ArrayList<ClueCard> cards, String message, SleuthPlayer sp, boolean isSuggestion) {
        // Must run first, since it creates the labels used in the next line.
        initComponents();
        cardLabels = new JLabel[]{card1, card2, card3, card4, card5};
        jLabel1.setText(message);
        this.cards = cards;
        this.sp = sp;
        // With 3 cards this is 3 and labels 4 and 5 are hidden; with 7 cards it is 5 and cards 6
        // and 7 are never offered.
        activeCardLabels = new JLabel[Math.min(cards.size(), cardLabels.length)];

        this.isSuggestion = isSuggestion;

        for (int cardIdx = 0; cardIdx < cardLabels.length; cardIdx++) {
            if(cardIdx < cards.size()) {
                ClueCard card = cards.get(cardIdx); 
                cardLabels[cardIdx].setIcon(card.getImage());
                activeCardLabels[cardIdx] = cardLabels[cardIdx];
                // Each listener captures its own card, so a click sends that card without reading
                // curKeyRowIdx.
                cardLabels[cardIdx].addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent evt) {
                        if (isSuggestion) {
                            sp.refuteSuggestion(card);
                        } else {
                            sp.sendToServer(card);
                        }
                        // The frame closes right after the pick, so it handles a single choice.
                        dispose();
                    }
                });
            } else {
                cardLabels[cardIdx].setVisible(false);
            }
        }
        // Borders are saved before any highlight is drawn, so they are the unhighlighted
        // originals.
        keySelectionComponentBorders = new Border[activeCardLabels.length];
        for (int iIdx = 0; iIdx < activeCardLabels.length; iIdx++) {
            keySelectionComponentBorders[iIdx] = activeCardLabels[iIdx].getBorder();
        }        
        // A null argument centers the frame on the screen.
        setLocationRelativeTo(null);

        ((JPanel) getContentPane()).getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT,  0), "left");
        ((JPanel) getContentPane()).getActionMap().put("left", new AbstractAction() { public void actionPerformed(ActionEvent e) { keyPressed(KeyEvent.VK_LEFT);  }});
        ((JPanel) getContentPane()).getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), "right");
        ((JPanel) getContentPane()).getActionMap().put("right", new AbstractAction() { public void actionPerformed(ActionEvent e) { keyPressed(KeyEvent.VK_RIGHT); }});
        ((JPanel) getContentPane()).getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "enter");
        ((JPanel) getContentPane()).getActionMap().put("enter", new AbstractAction() { public void actionPerformed(ActionEvent e) { keyPressed(KeyEvent.VK_ENTER); }});
        // Shown only after the key bindings are installed, so the first key press already reaches
        // keyPressed.
        setVisible(true);
    }

  
    @SuppressWarnings("unchecked")
    private void initComponents() {
        jLabel1 = new JLabel();
        card1 = new JLabel();
        card3 = new JLabel();
        card2 = new JLabel();
        card5 = new JLabel();
        card4 = new JLabel();
        jLabel2 = new JLabel();

        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle("Choose a card to show");

        jLabel1.setText("Here is the space for a default message");

        card1.setIcon(
                new ImageIcon(getClass().getResource("/client/defaultImages/default.jpg"))); 

        card3.setIcon(
                new ImageIcon(getClass().getResource("/client/defaultImages/default.jpg"))); 

        card2.setIcon(
                new ImageIcon(getClass().getResource("/client/defaultImages/default.jpg"))); 

        card5.setIcon(
                new ImageIcon(getClass().getResource("/client/defaultImages/default.jpg"))); 

        card4.setIcon(
                new ImageIcon(getClass().getResource("/client/defaultImages/default.jpg")));

        jLabel2.setText("Navigate with the arrow keys. Press enter to complete");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Cards sit in one row with a stretchable gap between the third and fourth; the message is
        // fixed at 358 pixels wide and pushed right with an 8-pixel margin.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(card1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(card2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(card3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(card4)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(card5))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 358, GroupLayout.PREFERRED_SIZE)
                        .addGap(8, 8, 8))
                    .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Top to bottom: message, hint, a 23-pixel gap, then the cards aligned at their tops.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel2)
                .addGap(23, 23, 23)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(card1)
                    .addComponent(card3)
                    .addComponent(card2)
                    .addComponent(card5)
                    .addComponent(card4))
                .addContainerGap(33, Short.MAX_VALUE))
        );

        // Sizes the window to the preferred sizes before the constructor centers it.
        pack();
    }


    /**
     * The first arrow press selects index 0 whatever its direction; later presses step by one and
     * are clamped, so with 3 cards Right at index 2 stays at 2 and Left at 0 stays at 0.
     */
    public void keyPressed(int ke) {
        if (ke == KeyEvent.VK_RIGHT || ke == KeyEvent.VK_LEFT) {
            if(curKeyRowIdx == -1) // If nothing is selected, then the first row will be selected
                curKeyRowIdx = 0;
            else if(ke == KeyEvent.VK_LEFT) // Otherwise, move in the desired direction
                curKeyRowIdx--;
            else if (ke == KeyEvent.VK_RIGHT)
                curKeyRowIdx++;
            if (curKeyRowIdx < 0) curKeyRowIdx = 0; // Don't let the row go off the top
            if (curKeyRowIdx >= activeCardLabels.length) curKeyRowIdx = activeCardLabels.length - 1; // Don't let the row go off the bottom
            for (int iIdx = 0; iIdx < activeCardLabels.length; iIdx++) { // Change the selected components border back to the default
                activeCardLabels[iIdx].setForeground(Color.BLACK);
                activeCardLabels[iIdx].setBorder(keySelectionComponentBorders[iIdx]);
            }
            // Render the selected button
            activeCardLabels[curKeyRowIdx].setForeground(Color.RED);
            // The green 3-pixel matte border wraps the label's saved border, so restoring the
            // saved one removes exactly the highlight.
            activeCardLabels[curKeyRowIdx].setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(3, 3, 3, 3, Color.green),
                    keySelectionComponentBorders[curKeyRowIdx]));
        } 
        else if (ke == KeyEvent.VK_ENTER && curKeyRowIdx != -1) { // Run the action for the selected Component
            if (isSuggestion) {
                // cards and activeCardLabels share indexes, so the highlighted label's card is the
                // one sent.
                sp.refuteSuggestion(cards.get(curKeyRowIdx));
            } else {
                sp.sendToServer(cards.get(curKeyRowIdx));
            }
            dispose(); 
        }
    }

                 
    /**
     * Card slots created in initComponents; jLabel1 shows the caller's message and jLabel2 shows
     * the keyboard hint.
     */
    private JLabel card1;
    private JLabel card2;
    private JLabel card3;
    private JLabel card4;
    private JLabel card5;
    private JLabel jLabel1;
    private JLabel jLabel2;

}
