/*
 * Runs the main window for one player of a multiplayer card-based deduction game. A CardLayout
 * swaps between a lobby panel and a game panel. The window observes a SleuthPlayer, and each
 * update redraws whichever panel is current. Widget contents come from a Renderer (rnd) and popups
 * come from a Dialog helper (dlg); renderGame shows one-shot values pending on the player and then
 * clears them so they are not shown twice. Buttons, clickable card labels, menu items and
 * window-wide arrow and Enter bindings call back into the player. The flags hasPlayedAction,
 * turnOver and hasLost carry turn state from one render to the next.
 */
package client;

import cards.ActionCard;
import cards.CardLoader;
import cards.CardTypes;
import cards.ClueCard;
import cards.PrivateTip;
import cards.SuperSleuth;
import cards.Theme;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.border.Border;

/**
 * update casts the Observable it receives to SleuthPlayer, so this window must only be registered
 * with SleuthPlayer instances; any other observable throws ClassCastException on the first
 * notification.
 */
public class SleuthGUISwing extends JFrame implements Observer{
    // Data fields
    private boolean inGame = false;

    /**
     * Player model that every event handler calls into. renderGame reads it directly and also
     * through the SleuthPlayer it is passed, so both must describe the same player.
     */
    private final SleuthPlayer sleuthPlayer;
    /**
     * The six clue-card labels in index order 0 to 5, filled by the constructor after
     * initComponents and handed to rnd.updateClueCards on each game render. Their left-to-right
     * order on screen is 0, 1, 5, 3, 2, 4, as laid out in jPanel3.
     */
    private ArrayList<JLabel> clueCardLabels = new ArrayList<>();
    /**
     * Stays null when the card file fails to load; the constructor only shows the exception
     * message and carries on.
     */
    private CardLoader cardLoader;
    /**
     * Fills lobby and game widgets from the player's state. It must exist before renderLobby or
     * renderGame runs, which is why the constructor creates it before its final renderLobby call.
     */
    private Renderer rnd;
    /**
     * Opens every popup. renderGame asks it to show pending messages, and the action-card and
     * accusation handlers ask it for the user's choices.
     */
    private Dialog dlg;
    /**
     * True once an action card has been played this turn, and renderGame disables both action
     * cards while it holds. Each play path sets it; End Turn clears it, and so does a snoop or
     * private-tip dialog that returns null.
     */
    private boolean hasPlayedAction;
    /**
     * Set when finishSuggestionCur moves the player instead of suggesting, and each render enables
     * End Turn while it holds. Any render that finds it is not this player's turn resets it to
     * false.
     */
    private boolean turnOver;
    /**
     * Latches true after the false-accusation message has been shown once, so later renders do not
     * repeat it.
     */
    private boolean hasLost;
    /**
     * Built on the first notecard button click and then only shown or hidden.
     */
    private JFrame notecardPopup;
    /**
     * Two-row grid that the arrow keys walk. Rows and columns follow screen position; the
     * constructor sets the contents.
     */
    private JComponent[][] keySelectionComponents;
    /**
     * Parallel to keySelectionComponents: holds each component's own border, captured on the first
     * keyPressed call, so removing the green highlight means putting the saved border back.
     */
    private Border[][] keySelectionComponentBorders;
    /**
     * -1 means no highlight has been placed yet, and the first arrow key sets both indices to 0.
     * After that, keyPressed clamps them into the grid and never sets them back to -1.
     */
    private int curKeyRowIdx = -1;
    /**
     * Column of the highlighted component within row curKeyRowIdx. Its upper limit depends on the
     * row: 1 in row 0 and 2 in row 1.
     */
    private int curKeyColIdx = -1;

    /**
     * Entry i is the button that sends i as the robot count, for counts 0 to 4. renderLobby
     * enables them only for the host.
     */
    private JButton[] robotButtons;


    /**
     * Constructs a graphical interface for a SleuthPlayer
     * @param sleuthPlayer - player that requires and graphical interface
     */
    public SleuthGUISwing(SleuthPlayer sleuthPlayer){
        // A load failure is reported to the user but does not stop construction; cardLoader is
        // then left null.
        try {
            cardLoader = new CardLoader("cardFiles/GreeceCards.txt");
        } catch (IOException e) {
            // The dialog blocks until it is dismissed. It runs before initComponents, so the
            // parent frame has no content yet.
            JOptionPane.showMessageDialog(this,e.getMessage());
        }
        this.sleuthPlayer = sleuthPlayer;
        // Must run before the lines below, which read the form's components; every component field
        // stays null until it has run.
        initComponents();
        this.setResizable(false);
        hasLost = false;
        // Renderer and Dialog both take this window and the player. They are built after the
        // components exist and before the renderLobby call at the end of the constructor, which
        // uses rnd.
        rnd = new Renderer(this,sleuthPlayer);
        dlg = new Dialog(this, sleuthPlayer);
        // Added in index order 0 to 5, the order rnd.updateClueCards receives, not the order in
        // which the labels appear on screen.
        clueCardLabels.add(clueCard0);
        clueCardLabels.add(clueCard1);
        clueCardLabels.add(clueCard2);
        clueCardLabels.add(clueCard3);
        clueCardLabels.add(clueCard4);
        clueCardLabels.add(clueCard5);
        // The lobby list starts with an empty model; renderLobby hands this list to
        // rnd.updateLobbyList on every lobby render.
        playerNamesList.setModel(new DefaultListModel<>());
        // Array position sets the robot count each button stands for: position i sends i, from
        // jButton1 sending 0 through jButton5 sending 4.
        robotButtons = new JButton[]{jButton1,jButton2,jButton3,jButton4,jButton5};

        // Rows follow the screen. Row 0 holds End Turn and Make Accusation, side by side at y 350.
        // Row 1 holds the two action card labels and the notecard button, in the card strip at y
        // 460. Left and right move within a row, and up and down move between rows.
        keySelectionComponents = new JComponent[2][];
        keySelectionComponents[0] = new JComponent[]{endTurnButton, makeAccusationButton};
        keySelectionComponents[1] = new JComponent[]{actionCard0, actionCard1, notecardButton};

        // Same shape as the component grid, two entries then three. The borders themselves are
        // filled later, on the first keyPressed call.
        keySelectionComponentBorders = new Border[2][];
        keySelectionComponentBorders[0] = new Border[keySelectionComponents[0].length];
        keySelectionComponentBorders[1] = new Border[keySelectionComponents[1].length];


        // Draws the lobby once from the initial state, before any update arrives.
        renderLobby(sleuthPlayer);
        // WHEN_IN_FOCUSED_WINDOW makes these bindings fire whichever component in the window has
        // focus. Each binding only forwards its key code to keyPressed, which does all of the
        // movement and activation.
        GamePanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), "left");
        GamePanel.getActionMap().put("left", new AbstractAction(){
            public void actionPerformed(ActionEvent e) {
                keyPressed(KeyEvent.VK_LEFT);
            }
        });
        GamePanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), "right");
        GamePanel.getActionMap().put("right", new AbstractAction(){
            public void actionPerformed(ActionEvent e) {
                keyPressed(KeyEvent.VK_RIGHT);
            }
        });
        GamePanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), "up");
        GamePanel.getActionMap().put("up", new AbstractAction(){
            public void actionPerformed(ActionEvent e) {
                keyPressed(KeyEvent.VK_UP);
            }
        });
        GamePanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "down");
        GamePanel.getActionMap().put("down", new AbstractAction(){
            public void actionPerformed(ActionEvent e) {
            keyPressed(KeyEvent.VK_DOWN);
            }
        });
        // Enter activates the highlighted component, but keyPressed ignores it until an arrow key
        // has placed a highlight.
        GamePanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "enter");
        GamePanel.getActionMap().put("enter", new AbstractAction(){
            public void actionPerformed(ActionEvent e) {
                keyPressed(KeyEvent.VK_ENTER);
            }
        });
    }

    /*--------------------------------------------- RENDER/UPDATE METHODS ------------------------------------------*/

    @Override
    public void update(Observable model, Object obj){
        // The cast relies on the observed model being a SleuthPlayer; obj is not read.
        SleuthPlayer sp = (SleuthPlayer)model;
        // On the first update after the game starts, switchLayout sets inGame. renderGame
        // therefore runs here and again in the else branch below within that same update.
        if (sp.hasGameStarted() && !inGame){
            switchLayout("game");
            renderGame(sp);
        }
        // Before the game starts every update redraws the lobby; after that, every update redraws
        // the game screen.
        if (!inGame){
            renderLobby(sp);
        } else {
            renderGame(sp);
        }

    }

    /**
     * Renders The Lobby Frame based off of the given SleuthPlayer
     * @param sp - player that contains pertinent info to the instantiation of frame
     */
    private void renderLobby(SleuthPlayer sp) {
        // Re-applied on every lobby render, so the robot buttons' enabled state always follows
        // sp.isHost() at the latest update.
        for (JButton b : robotButtons){
            if (sp.isHost()){
                b.setEnabled(true);
            } else {
                b.setEnabled(false);
            }
        }
        // Only the host may change the theme, so the menu is enabled for the host alone, and the
        // robot heading's wording changes with host status.
        if (sp.isHost()){
            themeMenu.setEnabled(true);
            jLabel25.setText("Set Number of Robot Players");
        } else {
            jLabel25.setText("Number of Robot Players");
            themeMenu.setEnabled(false);
        }
        // The remaining lobby widgets are filled by rnd: the player list, the ready message, the
        // start button, the robot count, and the background and caption labels jLabel13 and
        // jLabel12.
        rnd.updateLobbyList(playerNamesList, robotButtons);
        rnd.updateLobbyReadyMessage(readyLabel);
        rnd.updateLobbyStartButton(startTheGameButton);
        rnd.updateNumRobots(jLabel26, robotButtons);
        rnd.updateTheme(jLabel13, jLabel12);

    }

    /**
     * Renders the Game Screen based off of the given SleuthPlayer
     * @param sp - player with pertinent info to the rendering of this screen
     */
    private void renderGame(SleuthPlayer sp){
        // The theme menu is hidden once the game screen is drawn; renderLobby only enables or
        // disables it.
        themeMenu.setVisible(false);
        // On this player's turn only the accusation button is enabled here, and End Turn is
        // enabled further down by one of the later checks. Off turn, turnOver is cleared and the
        // accusation button, both action cards and End Turn are disabled.
        if (sp.getIsTurn()){
            turnLabel.setText("It is your turn.");
            rnd.enable(makeAccusationButton);
        } else {
            turnOver = false;
            turnLabel.setText("Waiting for other player's turns.");
            rnd.disable(makeAccusationButton,actionCard0,actionCard1, endTurnButton);
        }
        // A forced accusation enables the button even when the branch above has just disabled it
        // off turn.
        if (sp.shouldForceAccusation()){

            rnd.enable(makeAccusationButton);
        }
        // Action cards stay enabled only on this player's turn and only before a card has been
        // played. For example, after a snoop hasPlayedAction is true, so the next render disables
        // both cards.
        if (!hasPlayedAction && sp.getIsTurn()){
            rnd.enable(actionCard0,actionCard1);
        } else {
            rnd.disable(actionCard0,actionCard1);
        }
        rnd.updateDestinationCard(destinationMarker);
        rnd.updatePlayerName(playerNameLabel);
        // Runs before the icon check below, so that check sees actionCard1 as this refresh leaves
        // it.
        rnd.updateActionCards(actionCard0,actionCard1);
        // With only one action card, the second slot has no icon. A Left key press moves the
        // highlight off it, or places the highlight at (0, 0) if none exists yet; a highlight on
        // any other control stays where it is.
        if (actionCard1.getIcon() == null && (curKeyRowIdx == -1
                || keySelectionComponents[curKeyRowIdx][curKeyColIdx] == actionCard1)){
            // When curKeyRowIdx is -1, the || stops before the index lookup, so no -1 index is
            // read. If this is the first keyPressed call, it also captures the original borders.
            keyPressed(KeyEvent.VK_LEFT);
        }
        rnd.updateClueCards(clueCardLabels);
        rnd.updateActionLog(actionLog);
        // Same caption label as in the lobby, paired here with the game background label jLabel17.
        rnd.updateTheme(jLabel17,jLabel12);
        // Five slots per array; position i in each array is one row of the player info panel.
        JLabel[] nameLabels = {label1,label2,label3,label4,label5};
        JLabel[] destLabels = {dest1,dest2,dest3,dest4,dest5};
        // Order 28, 29, 30, 31, 27 matches the rows of jPanel5: label1 is paired with jLabel28
        // through label4 with jLabel31, and label5 with jLabel27.
        JLabel[] numCardsLabels = {jLabel28,jLabel29,jLabel30,jLabel31,jLabel27};
        rnd.updatePlayersInfo(nameLabels,destLabels,numCardsLabels);
        // Called before any of the dialogs below can open.
        dlg.updateCardLoader();

        // Pending opponent cards are shown once and then cleared on the player, so the next update
        // does not show them again. They also enable End Turn, whoever's turn it is.
        if (sleuthPlayer.getOpponentCards() != null){
            dlg.opponentCardsMessage();
            sp.setOpponentCards(null,null);
            rnd.enable(endTurnButton);
        }
        // Set by finishSuggestionCur after a destination change. It keeps End Turn enabled on the
        // renders that follow during this turn, because the turn branch above never enables End
        // Turn.
        if (turnOver){

            rnd.enable(endTurnButton);
        }
        // Opens the refutation dialog whenever the player holds a suggestion from an opponent;
        // this method does not clear that value.
        if (sleuthPlayer.getOpponentSuggestion() != null){
            dlg.refutationCardsMessage();
        }
        // Cleared after its dialog returns, like the opponent cards. A card popup enables End Turn
        // only on this player's turn.
        if (sleuthPlayer.getPopupDialog() != null){
            dlg.cardPopupMessage();
            sp.setCardPopup(null);
            if(sp.getIsTurn()){
                rnd.enable(endTurnButton);
            }
        }
        // Cleared after the dialog returns, so the selection popup opens once per value set on the
        // player.
        if (sleuthPlayer.getSelectionPopup() != null){
            dlg.selectionPopupDialog();
            sp.setSelectionPopup(null);
        }

        // hasLost limits the false-accusation message to a single showing, even if getLostGame is
        // still true on later updates.
        if (sleuthPlayer.getLostGame() && !hasLost){
            dlg.falseAccusationMessage();
            hasLost = true;
        }
        // Once both a solution and a winner are known, the winner's name is compared with this
        // player's name. The matching message is shown, then System.exit ends the JVM, so no later
        // render happens.
        if (sleuthPlayer.getSolution() != null && sleuthPlayer.getWinner() != null) {
            if (sleuthPlayer.getWinner().equals(sleuthPlayer.getName())) {
                dlg.winningMessage();
                System.exit(1);
            } else {
                dlg.losingMessage();
                System.exit(1);
            }
        }



    }

    /*--------------------------------------------- SUGGESTION HANDLING ------------------------------------------*/

    /**
     * Sends a suggestion from the current destination, or moves the player if a different destination was chosen.
     * @param result - values used to create a suggestion
     */
    public void finishSuggestionCur(Object[] result){
        // Set before either branch, so a destination change also counts as this turn's action.
        hasPlayedAction = true;
        // result[2] is compared with the toString of the current destination; equal text means the
        // suggestion is made from where the player already is. Elements are cast to String, so a
        // non-String entry throws ClassCastException.
        if( ( (String)result[2] ).equals(sleuthPlayer.getHand().getDestination().toString())){
            // Arguments are passed as result[0], result[2], result[1], so any change to the array
            // layout must keep this mapping.
            sleuthPlayer.makeSuggestionFromCurrent((String)result[0], (String)result[2], (String)result[1]);
        } else{
            System.out.println("Changing Destination!");
            // A different destination moves the player instead of suggesting. turnOver then makes
            // later renders enable End Turn.
            sleuthPlayer.changeDestination((String)result[2]);
            turnOver = true;
        }
    }

    /**
     * Generates and sends a suggestion from any destination to the server.
     * @param result - values used to create a suggestion
     */
    public void finishSuggestionAny(Object[] result){
        // Marks the action played before the suggestion is sent.
        hasPlayedAction = true;
        // Arguments are taken as result[0], result[2], result[1] and then result[2] again, each
        // cast to String.
        sleuthPlayer.makeSuggestionFromAny( (String)result[0], (String)result[2], (String)result[1], (String)result[2]);

    }

    /*--------------------------------------------- ACTION CARD HANDLING -----------------------------------------*/

    /**
     * Generates a window based dependent on the value of the given action card
     * @param actionCard - the action when clicked
     */
    private void displayActionCard(ActionCard actionCard) {
        // Each card type takes exactly one branch, and a type matching none of them does nothing.
        // The two suggestion types only open a dialog here; hasPlayedAction for them is set in
        // finishSuggestionCur or finishSuggestionAny.
        if (actionCard.getCardType() == CardTypes.SUGGESTIONCURDEST){
            System.out.println("OPENING SUGGESTION FROM CURRENT");
            // Passes this window to the dialog.
            dlg.openSuggestionFromCurrentDialog(this);
        } else if (actionCard.getCardType() == CardTypes.SUGGESTIONNEWDEST){
            System.out.println("OPENING SUGGESTION FROM ANY");
            dlg.openSuggestionFromAnyDialog(this);
        } else if (actionCard.getCardType() == CardTypes.SNOOP){
            // A null result leaves the turn's action unused, so both cards stay playable. Any
            // other value marks the card played and is passed to makeSnoop.
            String result = dlg.openSnoopDialog();
            if (result == null){
                hasPlayedAction = false;
            } else {
                hasPlayedAction = true;
                sleuthPlayer.makeSnoop(result);
            }
        } else if (actionCard.getCardType() == CardTypes.SUPERSLEUTH){
            // Needs no user input: the card's template is sent straight away, and the cast
            // requires getActionForServer to return a SuperSleuth.
            SuperSleuth ss = (SuperSleuth)actionCard.getActionForServer();
            hasPlayedAction = true;
            sleuthPlayer.makeSuperSleuth(ss.getTemplate());
        } else if (actionCard.getCardType() == CardTypes.ALLSNOOP){
            // getActionInfo must hold a Boolean here; unboxing a null throws NullPointerException.
            boolean isRight = (boolean)actionCard.getActionForServer().getActionInfo();
            hasPlayedAction = true;
            sleuthPlayer.makeAllSnoop(isRight);
        } else if (actionCard.getCardType() == CardTypes.PRIVATETIP){
            // The tip's info array must supply a ClueCard at index 1 and a Boolean at index 2. The
            // receiving player's name comes from the dialog, and a null name leaves
            // hasPlayedAction false so the card can still be played.
            PrivateTip pt = (PrivateTip)actionCard.getActionForServer();
            Object[] ptArr = (Object[])pt.getActionInfo();
            String playerName = dlg.openPrivateTipDialog();
            if (playerName == null){
                hasPlayedAction = false;
            } else {
                sleuthPlayer.makePrivateTip(playerName,(ClueCard)ptArr[1], (boolean)ptArr[2]);
                hasPlayedAction = true;
            }
        }
    }

    /*--------------------------------------------- EVENT HANDLING METHODS ---------------------------------------*/

    /**
     * Sets the name of the player based off of rules
     * @param evt - output of the textfield
     */
    private void screenNameInputActionPerformed(java.awt.event.ActionEvent evt) {
        // The connected names are read up front and used only for the duplicate check below.
        List<String> players = sleuthPlayer.getConnectedPlayers();


        // The length check comes before the duplicate check. A 13-character entry shows this
        // message and returns; a 12-character entry goes on. The red hint label in the lobby
        // states the same limit.
        if (screenNameInput.getText().length() > 12){
            JOptionPane.showMessageDialog(this, "Sorry, the maximum length of a name is 12 characters");
            return;
        }
        // String.equals makes the comparison exact and case-sensitive. The loop does not stop
        // early, and one match is enough to reject the name.
        boolean match = false;
        for (String player : players){

            if (player.equals(screenNameInput.getText())){
                match = true;
            }
        }
        if (!match){
            // Only a name that is within the limit and unique reaches the player.
            sleuthPlayer.setName(screenNameInput.getText());

        } else {
            JOptionPane.showMessageDialog(this, "Sorry, no two players can have the same name.");
        }

    }

    /**
     * Event Handler for the start button.  Tells server if a human player has selected to begin game.
     * @param evt - click of button
     */
    private void startTheGameButtonActionPerformed(ActionEvent evt) {
        // The start button sends false. The robot buttons send an int and the theme items send a
        // Theme through the same method name.
        sleuthPlayer.sendToServer(false);

    }

    /**
     * Event handler that will destroy/generate a popup of the notecard
     * @param evt - the click of the button
     */
    private void notecardButtonActionPerformed(ActionEvent evt) {
        // Created once, with the theme as it stands at the first click; later clicks reuse this
        // instance.
        if (notecardPopup == null){
            notecardPopup = new NotecardPopup(sleuthPlayer.getTheme().toString(), notecardButton);

        }
        // Toggles on the popup's own visibility and updates the button text to match.
        if (!notecardPopup.isVisible()){
            notecardPopup.setVisible(true);
            notecardButton.setText("Click to close");
        } else {
            notecardPopup.setVisible(false);
            notecardButton.setText("Click to open");
        }

    }

    /**
     * Generates a window to give players the ability to make an accusation and verifies that the player wants
     * to make the accusation.
     * @param evt - click of the button
     */
    private void makeAccusationButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // The boxes start empty. They are handed to the dialog and their selections are read back
        // after it returns.
        JComboBox suspects = new JComboBox();
        JComboBox vehicles = new JComboBox();
        JComboBox locations = new JComboBox();

        // Only OK_OPTION goes on; cancelling or closing the dialog sends nothing.
        int result = dlg.openAccusationDialog(suspects, vehicles, locations);

        if(result == JOptionPane.OK_OPTION){
            // Clears any pending opponent cards first, so the next renderGame does not open that
            // dialog. The call then passes suspect, location, vehicle, which is not the order in
            // which the boxes are declared.
            sleuthPlayer.setOpponentCards(null, null);
            sleuthPlayer.makeAccusation((String)suspects.getSelectedItem(), (String)locations.getSelectedItem(), (String)vehicles.getSelectedItem());
        }
    }

    /**
     * Sends the user the opportunity to play the given Action Card
     * @param evt - click of the label
     */
    private void actionCard1MouseClicked(java.awt.event.MouseEvent evt) {
        // Enter-key activation calls this with a null event, which the method never reads. An
        // enabled label plays hand card 1. A disabled one explains why: the one-card limit if it
        // is this player's turn, otherwise the turn rule.
        if (actionCard1.isEnabled()){
            displayActionCard(sleuthPlayer.getHand().getActionCard(1));
        } else if (sleuthPlayer.getIsTurn()){
            JOptionPane.showMessageDialog(this,"Sorry, you may only play one action card per turn.");
        } else if (!sleuthPlayer.getIsTurn()){
            JOptionPane.showMessageDialog(this,"Sorry, you may only play action cards on your turn.");
        }
    }

    /**
     * Sends the user the opportunity to play the given action card.
     * @param evt - click of the label
     */
    private void actionCard0MouseClicked(java.awt.event.MouseEvent evt) {
        // Same checks as actionCard1MouseClicked, applied to hand card 0.
        if (actionCard0.isEnabled()){
            displayActionCard(sleuthPlayer.getHand().getActionCard(0));
        } else if (sleuthPlayer.getIsTurn()){
            JOptionPane.showMessageDialog(this,"Sorry, you may only play one action card per turn.");
        } else if (!sleuthPlayer.getIsTurn()){
            JOptionPane.showMessageDialog(this,"Sorry, you may only play action cards on your turn.");
        }
    }

    /**
     * Does Nothing
     * @param evt - click of the destinationMarker
     */
    private void destinationMarkerMouseClicked(java.awt.event.MouseEvent evt) {
    }

    /**
     * Does Nothing
     * @param evt - click of the Menu
     */
    private void menuBarHelpMouseClicked(java.awt.event.MouseEvent evt) {
    }

    /**
     * Does Nothing
     * @param evt - click of the Menu
     */
    private void menuBarHelpActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Shows the player how to play an action Card
     * @param evt - click of the Menu Item
     */
    private void playActionMenuActionPerformed(ActionEvent evt) {
        // Static help text; reads no game state.
        JOptionPane.showMessageDialog(this, "In order to perform an action, wait until it is your"  +
                            " turn.\nyou will see the text in the top left of the screen say 'It is your turn.'\n" +
                            "Then your action cards will become clickable and clear. Click on the one\n" +
                            "you want to play.");
    }

    /**
     * Shows the player how to end the turn
     * @param evt - click of the Menu Item
     */
    private void endTurnMenuActionPerformed(ActionEvent evt) {
        JOptionPane.showMessageDialog(this, "In order to end your turn, you must either click the\n" +
                "'End Turn' button, or the 'Make Accusation' button. You will \nnot be able to end" +
                " your turn until you have \n played a action card, causing the buttons to become enabled.");
    }

    /**
     * Exits Game
     * @param evt - click of button
     */
    private void jMenuItem1ActionPerformed(ActionEvent evt) {
        // Ends the JVM at once. Nothing is sent to the player or the server first.
        System.exit(1);
    }

    /**
     * Sends the server that the player no longer wants to take any more actions.
     * @param evt - click of the button
     */
    private void endTurnButtonActionPerformed(ActionEvent evt) {
        // Ends the turn, then clears hasPlayedAction so the action cards are enabled on this
        // player's next turn render.
        sleuthPlayer.endTurn();
        hasPlayedAction = false;
    }

    /**
     * Clears the text field when the player clicks on it
     * @param evt - click of the field
     */
    private void screenNameInputMouseClicked(java.awt.event.MouseEvent evt) {
        // Clears the field only while it still holds the placeholder set in initComponents, so a
        // typed name is not wiped by a click.
        if (screenNameInput.getText().compareTo("Your name here...") == 0){
            screenNameInput.setText("");
        }
    }

    /**
     * Does Nothing
     * @param evt - key that is hit
     */
    private void jLabel17KeyPressed(KeyEvent evt) {
    }

    /**
     * Does Nothing
     * @param evt - key that is hit
     */
    private void GamePanelKeyPressed(KeyEvent evt) {
    }

    /**
     * Does Nothing
     * @param evt - key that is hit.
     */
    private void LobbyPanelKeyTyped(KeyEvent evt) {
    }

    /**
     * Sets the Theme of the game
     * @param evt - click of button
     */
    private void jMenuItem3ActionPerformed(ActionEvent evt) {
        // Each theme item sends its own Theme value. The menu is enabled only for the host and
        // hidden once the game starts.
        System.out.println("Presedential Button Clicked");
        sleuthPlayer.sendToServer(Theme.WHITEHOUSE);
    }

    /**
     * Sets the Theme of the game
     * @param evt - click of button
     */
    private void jMenuItem2ActionPerformed(ActionEvent evt) {
        System.out.println("Greece Button Clicked");
        sleuthPlayer.sendToServer(Theme.GREECE);
    }
    /**
     * Sets the Theme of the game
     * @param evt - click of button
     */
    private void jMenuItem4ActionPerformed(ActionEvent evt) {
        System.out.println("Pirate button clicked");
        sleuthPlayer.sendToServer(Theme.PIRATE);
    }
    /**
     * Sets Number of robots in lobby
     * @param evt - click of button
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        sleuthPlayer.sendToServer(1);
    }
    /**
     * Sets Number of robots in lobby
     * @param evt - click of button
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        // Each robot button sends its fixed count as an int, 0 here and up to 4 for jButton5,
        // matching the order of robotButtons.
        sleuthPlayer.sendToServer(0);
    }
    /**
     * Sets Number of robots in lobby
     * @param evt - click of button
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
        sleuthPlayer.sendToServer(2);
    }
    /**
     * Sets Number of robots in lobby
     * @param evt - click of button
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        sleuthPlayer.sendToServer(3);
    }
    /**
     * Sets Number of robots in lobby
     * @param evt - click of button
     */
    private void jButton5ActionPerformed(ActionEvent evt) {
        sleuthPlayer.sendToServer(4);
    }

    /**
     * Generates a frame that gives the player a text explanation of how to play the game
     * @param evt - click of menuItem
     */
    private void jMenuItem5ActionPerformed(ActionEvent evt) {
        // Static text. Whether the game may start is shown through rnd.updateLobbyReadyMessage and
        // is not computed here.
        JOptionPane.showMessageDialog(this, "This guide will overview the main steps you must take in \n" +
                        "playing the game.\n\n"+

                "After 2 bots have been selected, or 3 players have \n" +
                "connected, you can press the `Start the Game` button. \n" +
                "This will begin the game for the players. After that, \n" +
                "a turn will be set, and the game will begin. When it is \n" +
                "your turn, the text in the top left will say `It is your \n" +
                "turn`. Otherwise, the current player's turn will be\n" +
                "highlighted green in the middle right of the screen.\n" +
                "To begin, you play an action card by clicking on a black card \n" +
                "on your dashboard. Follow the prompts that are displayed.\n" +
                "After you have played your card, you will then be able to end\n" +
                "your turn. Note that at any point during your turn, you can\n" +
                "make an accusation. Clicking the `End Turn` button will end\n" +
                "your turn. The game continues like so, each player gaining\n" +
                "information about the 3 cards that might be the solution.\n" +
                "Once you know the correct answer, and it is your turn,\n" +
                "you can press the `Make an Accusation` button to make your\n" +
                "accusation and win!");
    }

    /*--------------------------------------------- AUXILIARY METHODS --------------------------------------------*/

    /**
     * Alters the display of the window to play current game.
     * @param layout - layout to be displayed
     */
    private void switchLayout(String layout){
        // Only the name "game" sets inGame, and nothing in this class clears it. Names must match
        // those given when the panels were added to Cards, which are "lobby" and "game".
        if (layout.equals("game")){
            inGame = true;
        }
        // CardLayout.show does nothing when no card was added under the given name.
        CardLayout card = (CardLayout) Cards.getLayout();
        card.show(Cards, layout);
    }
    /**
     * Package-visible flag that stays true until keyPressed first captures the selectable
     * components' borders.
     */
    boolean firstTimeRun = true;

    /**
     * Moves the green selection highlight with the arrow keys and activates the selected component with enter.
     * @param ke - key code of the pressed key
     */
    public void keyPressed(int ke) {
        // Remember the original borders of the selectable components
        if (firstTimeRun){
            // Runs on the first call, whatever key it carries and before any border is changed, so
            // the saved borders are the originals. renderGame's Left press can be this first call.
            for (int i = 0; i < keySelectionComponents.length; i++){
                for(int j = 0; j < keySelectionComponents[i].length; j++){
                    keySelectionComponentBorders[i][j] = keySelectionComponents[i][j].getBorder();
                }
            }
            firstTimeRun = false;
        }
        // All four arrow keys share one path: move, clamp into the grid, step past an empty second
        // card slot, then redraw the highlight.
        if (ke == KeyEvent.VK_RIGHT || ke == KeyEvent.VK_LEFT || ke == KeyEvent.VK_DOWN || ke == KeyEvent.VK_UP) {
            // The first arrow press, in any direction, only places the highlight on End Turn at
            // (0, 0) without moving further.
            if (curKeyColIdx == -1 || curKeyRowIdx == -1){
                curKeyColIdx = 0;
                curKeyRowIdx = 0;
            } else {
                if (ke == KeyEvent.VK_RIGHT){
                    curKeyColIdx++;
                }else if (ke == KeyEvent.VK_LEFT) {
                    curKeyColIdx--;
                } else if (ke == KeyEvent.VK_UP) {
                    curKeyRowIdx--;
                } else if (ke == KeyEvent.VK_DOWN) {
                    curKeyRowIdx++;
                }
            }

            // Negative indices clamp to 0, so Left at column 0 or Up at row 0 leaves the highlight
            // where it is.
            if (curKeyRowIdx < 0){
                curKeyRowIdx = 0;
            }
            if (curKeyColIdx < 0){
                curKeyColIdx = 0;
            }


            // Down from row 1 gives row 2, which clamps back to 1, so the highlight stays put.
            if (curKeyRowIdx >= 2){
                curKeyRowIdx = 1;
            }
            // The column limit is applied after the row is final. For example, Up from the
            // notecard at (1, 2) gives (0, 2), which clamps to (0, 1), Make Accusation; Down from
            // (0, 1) lands on (1, 1).
            if (curKeyRowIdx == 1){
                if (curKeyColIdx >= 3){
                    curKeyColIdx = 2;
                }

            } else {
                if (curKeyColIdx >= 2){
                    curKeyColIdx = 1;
                }
            }
            // Skip over actionCard1 when it has no card
            if (keySelectionComponents[curKeyRowIdx][curKeyColIdx] == actionCard1 && actionCard1.getIcon() == null){
                if (ke == KeyEvent.VK_DOWN){
                    keyPressed(KeyEvent.VK_LEFT);
                }
                keyPressed(ke);
            }
            // Restores every saved border first, so exactly one component carries the highlight
            // after each press.
            for (int i = 0; i < keySelectionComponents.length; i++){
                for(int j = 0; j < keySelectionComponents[i].length; j++){
                    keySelectionComponents[i][j].setBorder(keySelectionComponentBorders[i][j]);
                }
            }
            // A 3-pixel green matte border wraps the saved original rather than the current
            // border, so repeated presses never nest highlights.
            keySelectionComponents[curKeyRowIdx][curKeyColIdx].setBorder(
                    BorderFactory.createCompoundBorder(
                            BorderFactory.createMatteBorder(3,3,3,3,Color.green),
                            keySelectionComponentBorders[curKeyRowIdx][curKeyColIdx]
                    )
            );
        } else if (ke == KeyEvent.VK_ENTER && curKeyRowIdx != -1 && curKeyColIdx != -1) {
            // Enter acts only after an arrow key has placed the highlight. The card labels are not
            // buttons, so they go through their click handlers with a null event. Every other
            // entry in the grid is a JButton, so the cast holds and doClick fires its action
            // listener as a mouse click would.
            JComponent compPointer = keySelectionComponents[curKeyRowIdx][curKeyColIdx];
            if (compPointer == actionCard1){
                actionCard1MouseClicked(null);
            } else if (compPointer == actionCard0){
                actionCard0MouseClicked(null);
            } else {
                ((JButton)compPointer).doClick();
            }
        }
    }

    /*--------------------------------------------- GENERATED FORM CODE ------------------------------------------*/

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jFrame1 = new javax.swing.JFrame();
        jMenuBar2 = new javax.swing.JMenuBar();
        jMenu3 = new javax.swing.JMenu();
        jMenu4 = new javax.swing.JMenu();
        dialogTest = new javax.swing.JDialog();
        Cards = new javax.swing.JPanel();
        LobbyPanel = new javax.swing.JPanel();
        screenNameLabel = new javax.swing.JLabel();
        screenNameInput = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        infoTextArea = new javax.swing.JTextArea();
        startTheGameButton = new javax.swing.JButton();
        jScrollPane3 = new javax.swing.JScrollPane();
        playerNamesList = new javax.swing.JList<>();
        jLabel1 = new javax.swing.JLabel();
        readyLabel = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        screenNameLabel1 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();
        jLabel26 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jLabel32 = new javax.swing.JLabel();
        GamePanel = new javax.swing.JPanel();
        playerCardsPanel = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        destinationMarker = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jLabel7 = new javax.swing.JLabel();
        actionCard0 = new javax.swing.JLabel();
        actionCard1 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jLabel8 = new javax.swing.JLabel();
        clueCard0 = new javax.swing.JLabel();
        clueCard1 = new javax.swing.JLabel();
        clueCard2 = new javax.swing.JLabel();
        clueCard3 = new javax.swing.JLabel();
        clueCard4 = new javax.swing.JLabel();
        clueCard5 = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        jLabel24 = new javax.swing.JLabel();
        notecardButton = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        actionLog = new javax.swing.JTextArea();
        makeAccusationButton = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        playerNameLabel = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        turnLabel = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        jLabel18 = new javax.swing.JLabel();
        label1 = new javax.swing.JLabel();
        label2 = new javax.swing.JLabel();
        label3 = new javax.swing.JLabel();
        label4 = new javax.swing.JLabel();
        label5 = new javax.swing.JLabel();
        dest3 = new javax.swing.JLabel();
        dest2 = new javax.swing.JLabel();
        dest1 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        dest4 = new javax.swing.JLabel();
        dest5 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jLabel27 = new javax.swing.JLabel();
        jLabel28 = new javax.swing.JLabel();
        jLabel29 = new javax.swing.JLabel();
        jLabel30 = new javax.swing.JLabel();
        jLabel31 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        endTurnButton = new javax.swing.JButton();
        menuBar = new javax.swing.JMenuBar();
        menuBarGame = new javax.swing.JMenu();
        jMenuItem1 = new javax.swing.JMenuItem();
        themeMenu = new javax.swing.JMenu();
        jMenuItem2 = new javax.swing.JMenuItem();
        jMenuItem3 = new javax.swing.JMenuItem();
        jMenuItem4 = new javax.swing.JMenuItem();
        menuBarHelp = new javax.swing.JMenu();
        endTurnMenu = new javax.swing.JMenuItem();
        playActionMenu = new javax.swing.JMenuItem();
        jMenuItem5 = new javax.swing.JMenuItem();

        javax.swing.GroupLayout jFrame1Layout = new javax.swing.GroupLayout(jFrame1.getContentPane());
        jFrame1.getContentPane().setLayout(jFrame1Layout);
        jFrame1Layout.setHorizontalGroup(
                jFrame1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 400, Short.MAX_VALUE)
        );
        jFrame1Layout.setVerticalGroup(
                jFrame1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 300, Short.MAX_VALUE)
        );

        jMenu3.setText("File");
        jMenuBar2.add(jMenu3);

        jMenu4.setText("Edit");
        jMenuBar2.add(jMenu4);

        dialogTest.setTitle("DialogTest");

        javax.swing.GroupLayout dialogTestLayout = new javax.swing.GroupLayout(dialogTest.getContentPane());
        dialogTest.getContentPane().setLayout(dialogTestLayout);
        dialogTestLayout.setHorizontalGroup(
                dialogTestLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 400, Short.MAX_VALUE)
        );
        dialogTestLayout.setVerticalGroup(
                dialogTestLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 300, Short.MAX_VALUE)
        );

        // Closing the window ends the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Sleuth Party");
        setResizable(false);
        // Cards holds the lobby and game panels as CardLayout cards, and the card added first
        // stays shown until switchLayout picks another.
        Cards.setLayout(new java.awt.CardLayout());

        // LobbyPanel and GamePanel both use AbsoluteLayout. Each child is placed by the x, y,
        // width and height in its AbsoluteConstraints, and -1 for a size means the child's
        // preferred size.
        LobbyPanel.setMaximumSize(new java.awt.Dimension(1024, 670));
        LobbyPanel.setPreferredSize(new java.awt.Dimension(1024, 632));
        // A key listener on a panel fires only while that panel has keyboard focus. The game's
        // arrow and Enter keys go through the window-wide bindings set in the constructor instead.
        LobbyPanel.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                LobbyPanelKeyTyped(evt);
            }
        });
        LobbyPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Font style 0 is Font.PLAIN.
        screenNameLabel.setFont(new java.awt.Font("Dialog", 0, 18));
        screenNameLabel.setText("Connected Players: ");
        LobbyPanel.add(screenNameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 400, 200, 41));

        screenNameInput.setFont(new java.awt.Font("Dialog", 0, 15));
        // Placeholder text that screenNameInputMouseClicked removes on click, but only while the
        // text is unchanged.
        screenNameInput.setText("Your name here...");
        screenNameInput.setMargin(new java.awt.Insets(15, 5, 15, 15));
        // setName attaches a name readable with getName. It changes nothing on screen, and the
        // same holds for the other setName calls below.
        screenNameInput.setName("screenNameInput");
        screenNameInput.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                screenNameInputMouseClicked(evt);
            }
        });
        // Pressing Enter in the text field fires this listener, which checks the name's length and
        // uniqueness before submitting it.
        screenNameInput.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                screenNameInputActionPerformed(evt);
            }
        });
        LobbyPanel.add(screenNameInput, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 310, 240, -1));

        // Read-only instructions. The tab and space tips rely on Swing's standard focus traversal
        // and button activation, not on the arrow bindings, which sit on the game panel.
        infoTextArea.setEditable(false);
        infoTextArea.setColumns(20);
        infoTextArea.setRows(5);
        infoTextArea.setText("1) Type your name in the upper left text field\nand press enter\n2) Only the HOST can set the number of robot\nplayers, change the Theme, and start the game\n\nTIP: navigate with 'tab' and select with 'space'");
        infoTextArea.setMargin(new java.awt.Insets(5, 5, 5, 5));
        jScrollPane1.setViewportView(infoTextArea);

        LobbyPanel.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 290, 330, 140));

        startTheGameButton.setBackground(new java.awt.Color(255, 255, 255));
        startTheGameButton.setFont(new java.awt.Font("DejaVu Sans", 0, 24));
        startTheGameButton.setText("Start the Game!");
        startTheGameButton.setMargin(new java.awt.Insets(15, 15, 15, 15));
        startTheGameButton.setName("startTheGame");
        startTheGameButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                startTheGameButtonActionPerformed(evt);
            }
        });
        LobbyPanel.add(startTheGameButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 490, 330, 69));

        // Single selection with fixed cells of 250 by 20 pixels. renderLobby passes this list to
        // rnd.updateLobbyList.
        playerNamesList.setBackground(new java.awt.Color(230, 230, 230));
        playerNamesList.setForeground(new java.awt.Color(50, 50, 50));
        playerNamesList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        playerNamesList.setToolTipText("");
        playerNamesList.setFixedCellHeight(20);
        playerNamesList.setFixedCellWidth(250);
        playerNamesList.setMinimumSize(new java.awt.Dimension(250, 250));
        jScrollPane3.setViewportView(playerNamesList);

        LobbyPanel.add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 430, -1, -1));

        jLabel1.setFont(new java.awt.Font("DejaVu Sans", 0, 18));
        jLabel1.setText("The game is :");
        LobbyPanel.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 440, 130, 42));

        readyLabel.setFont(new java.awt.Font("DejaVu Sans", 0, 18));
        // Initial text only; rnd.updateLobbyReadyMessage receives this label on every lobby
        // render.
        readyLabel.setText("not ready");
        LobbyPanel.add(readyLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 440, 96, 42));

        jLabel11.setText("Hit enter to submit your name.");
        LobbyPanel.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 390, -1, -1));

        screenNameLabel1.setFont(new java.awt.Font("Dialog", 0, 18));
        screenNameLabel1.setText("Change Screen Name:");
        LobbyPanel.add(screenNameLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 270, 210, 41));

        // setOpaque(false) stops the panel painting its background color, so the background image
        // added behind it shows through the title block.
        jPanel4.setBackground(new java.awt.Color(131, 131, 131));
        jPanel4.setOpaque(false);

        jLabel3.setFont(new java.awt.Font("Dialog", 0, 36));
        jLabel3.setText("SLEUTH PARTY 2.0!");

        jLabel2.setFont(new java.awt.Font("Dialog", 0, 18));
        jLabel2.setText("Welcome to...");

        jLabel12.setFont(new java.awt.Font("DejaVu Sans", 0, 18));
        // Default caption. Both render methods pass this label to rnd.updateTheme together with a
        // background label.
        jLabel12.setText("Something has happened in Ancient Greece...and it's up to you to figure it out!");

        jLabel15.setText("Brought to you by");

        jLabel16.setText("Quill Lantern Studio");

        // Title block layout: the two title lines in a left column, the credit lines pushed to the
        // right edge by a stretchable gap, and the caption beneath both.
        javax.swing.GroupLayout jPanel4Layout = new javax.swing.GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
                jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel4Layout.createSequentialGroup()
                                .addGap(38, 38, 38)
                                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel4Layout.createSequentialGroup()
                                                .addComponent(jLabel12)
                                                .addContainerGap(155, Short.MAX_VALUE))
                                        .addGroup(jPanel4Layout.createSequentialGroup()
                                                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(jLabel2)
                                                        .addComponent(jLabel3))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(jLabel15)
                                                        .addComponent(jLabel16))
                                                .addGap(11, 11, 11)))));
        jPanel4Layout.setVerticalGroup(
                jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel4Layout.createSequentialGroup()
                                .addGap(15, 15, 15)
                                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel2)
                                        .addGroup(jPanel4Layout.createSequentialGroup()
                                                .addGap(20, 20, 20)
                                                .addComponent(jLabel3))
                                        .addGroup(jPanel4Layout.createSequentialGroup()
                                                .addGap(14, 14, 14)
                                                .addComponent(jLabel15)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jLabel16)))
                                .addGap(7, 7, 7)
                                .addComponent(jLabel12)
                                .addContainerGap(103, Short.MAX_VALUE))
        );

        // Added before the background image, so Swing paints this panel above the image where they
        // overlap.
        LobbyPanel.add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 50, 930, 210));

        // Images load as classpath resources. getResource returns null for a missing file, and the
        // ImageIcon constructor then throws NullPointerException, so every image path here must
        // exist at runtime.
        jLabel13.setIcon(new javax.swing.ImageIcon(getClass().getResource("/client/defaultImages/background.jpg"))); // NOI18N
        // Added after the title and name widgets, so it paints behind them. It spans y -20 to 270,
        // above the robot controls added after it.
        LobbyPanel.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, -20, -1, 290));

        // Initial text, which renderLobby replaces according to host status.
        jLabel25.setText("Set Number of Robot Players");
        LobbyPanel.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 290, -1, -1));

        // Initial text; rnd.updateNumRobots receives this label together with robotButtons.
        jLabel26.setText("Current Number of Robots: 0");
        LobbyPanel.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 480, -1, -1));

        // The five robot buttons stack 30 pixels apart starting at y 320, and each listener sends
        // a fixed count.
        jButton1.setText("0 Robot Players");
        jButton1.setName("RobotPlayers0");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        LobbyPanel.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 320, 200, -1));

        jButton2.setText("1 Robot Players");
        jButton2.setName("RobotPlayers1");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        LobbyPanel.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 350, 200, -1));

        jButton3.setText("2 Robot Players");
        jButton3.setName("RobotPlayers2");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        LobbyPanel.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 380, 200, -1));

        jButton4.setText("3 Robot Players");
        jButton4.setName("RobotPlayers3");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        LobbyPanel.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 410, 200, -1));

        jButton5.setText("4 Robot Players");
        jButton5.setName("RobotPlayers4");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        LobbyPanel.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 440, 200, -1));

        // Red hint repeating the 12-character limit checked in screenNameInputActionPerformed.
        jLabel32.setFont(new java.awt.Font("DejaVu Sans", 0, 13));
        jLabel32.setForeground(new java.awt.Color(255, 0, 0));
        jLabel32.setText("Maximum length is 12 characters");
        LobbyPanel.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 370, 260, -1));

        // Registered under "lobby". As the first card added, it is the one CardLayout shows at
        // start.
        Cards.add(LobbyPanel, "lobby");

        GamePanel.setBackground(new java.awt.Color(200, 200, 200));
        GamePanel.setMaximumSize(new java.awt.Dimension(1024, 670));
        GamePanel.setMinimumSize(new java.awt.Dimension(1024, 670));
        GamePanel.setPreferredSize(new java.awt.Dimension(1024, 700));
        GamePanel.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                GamePanelKeyPressed(evt);
            }
        });
        GamePanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Bottom strip of panels: destination, action cards, clue cards and notecard, placed side
        // by side at x 0, 130, 320 and 870.
        playerCardsPanel.setBackground(new java.awt.Color(100, 100, 100));
        playerCardsPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        // Starts with the default image; renderGame passes this label to rnd.updateDestinationCard
        // on each render.
        destinationMarker.setIcon(new javax.swing.ImageIcon(getClass().getResource("/client/defaultImages/default.jpg"))); // NOI18N
        destinationMarker.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                destinationMarkerMouseClicked(evt);
            }
        });

        jLabel6.setText("Destination");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(20, 20, 20)
                                .addComponent(destinationMarker)
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLabel6, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLabel6)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(destinationMarker)
                                .addContainerGap(21, Short.MAX_VALUE))
        );

        playerCardsPanel.add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, -1, 169));

        jPanel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel7.setFont(new java.awt.Font("DejaVu Sans", 0, 18));
        jLabel7.setText("Actions");
        jPanel2.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 10, -1, -1));

        // Both action card labels start with the default image. renderGame and keyPressed treat a
        // null icon on actionCard1 as an empty card slot.
        actionCard0.setIcon(new javax.swing.ImageIcon(getClass().getResource("/client/defaultImages/default.jpg"))); // NOI18N
        actionCard0.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                actionCard0MouseClicked(evt);
            }
        });
        // actionCard0 sits at x 13 and actionCard1 at x 101 inside jPanel2, matching their
        // left-to-right order in keyboard row 1.
        jPanel2.add(actionCard0, new org.netbeans.lib.awtextra.AbsoluteConstraints(13, 47, -1, -1));

        actionCard1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/client/defaultImages/default.jpg"))); // NOI18N
        actionCard1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                actionCard1MouseClicked(evt);
            }
        });
        jPanel2.add(actionCard1, new org.netbeans.lib.awtextra.AbsoluteConstraints(101, 47, -1, -1));

        playerCardsPanel.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 10, 180, 169));

        jPanel3.setBackground(new java.awt.Color(230, 230, 230));
        jPanel3.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        jLabel8.setFont(new java.awt.Font("DejaVu Sans", 0, 18));
        jLabel8.setText("Clue Cards");

        clueCard0.setIcon(new javax.swing.ImageIcon(getClass().getResource("/client/defaultImages/default.jpg"))); // NOI18N
        clueCard0.setOpaque(true);

        clueCard1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/client/defaultImages/default.jpg"))); // NOI18N

        clueCard2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/client/defaultImages/default.jpg"))); // NOI18N

        clueCard3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/client/defaultImages/default.jpg"))); // NOI18N

        clueCard4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/client/defaultImages/default.jpg"))); // NOI18N

        clueCard5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/client/defaultImages/default.jpg"))); // NOI18N

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // Left to right the labels run clueCard0, 1, 5, 3, 2, 4, 18 pixels apart, while
        // clueCardLabels lists them 0 to 5. A label's list index is therefore not its screen
        // position.
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(clueCard0)
                                .addGap(18, 18, 18)
                                .addComponent(clueCard1)
                                .addGap(18, 18, 18)
                                .addComponent(clueCard5)
                                .addGap(18, 18, 18)
                                .addComponent(clueCard3)
                                .addGap(18, 18, 18)
                                .addComponent(clueCard2)
                                .addGap(18, 18, 18)
                                .addComponent(clueCard4)
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel8)
                                .addGap(213, 213, 213))
        );
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLabel8)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(clueCard0)
                                        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                .addComponent(clueCard4)
                                                .addComponent(clueCard1)
                                                .addComponent(clueCard5)
                                                .addComponent(clueCard3)
                                                .addComponent(clueCard2)))
                                .addContainerGap(21, Short.MAX_VALUE))
        );

        playerCardsPanel.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 10, -1, 169));

        jPanel6.setBackground(new java.awt.Color(230, 230, 230));
        jPanel6.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        jLabel24.setFont(new java.awt.Font("DejaVu Sans", 0, 18));
        jLabel24.setText("Notecard");

        // notecardButtonActionPerformed rewrites this text each time it toggles the popup.
        notecardButton.setBackground(new java.awt.Color(200, 200, 200));
        notecardButton.setFont(new java.awt.Font("DejaVu Sans", 0, 10));
        notecardButton.setForeground(new java.awt.Color(50, 50, 50));
        notecardButton.setText("Click to Open");
        notecardButton.setToolTipText("Open Sleuth Notecard");
        // keyPressed saves this bevel border and restores it when the green highlight leaves the
        // button.
        notecardButton.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        notecardButton.setMargin(new java.awt.Insets(15, 15, 15, 15));
        notecardButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                notecardButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel6Layout = new javax.swing.GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
                jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel6Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(notecardButton, javax.swing.GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE)
                                        .addGroup(jPanel6Layout.createSequentialGroup()
                                                .addGap(16, 16, 16)
                                                .addComponent(jLabel24)
                                                .addGap(0, 3, Short.MAX_VALUE))
                                )
                                .addContainerGap())
                        .addGroup(jPanel6Layout.createSequentialGroup()
                                .addGap(23, 23, 23)
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel6Layout.setVerticalGroup(
                jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLabel24)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(notecardButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(31, Short.MAX_VALUE))
        );

        // Notecard panel at x 870, 130 pixels wide, the rightmost entry of keyboard row 1.
        playerCardsPanel.add(jPanel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 10, 130, -1));

        // The whole strip sits at y 460, below the two buttons at y 350 that form keyboard row 0.
        GamePanel.add(playerCardsPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 460, 1020, -1));

        // Read-only and unfocusable; renderGame passes it to rnd.updateActionLog on each render.
        actionLog.setEditable(false);
        actionLog.setBackground(new java.awt.Color(100, 100, 100));
        actionLog.setColumns(50);
        actionLog.setForeground(new java.awt.Color(230, 230, 230));
        actionLog.setRows(5);
        actionLog.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(100, 100, 100), 2));
        actionLog.setFocusable(false);
        actionLog.setMargin(new java.awt.Insets(15, 15, 15, 15));
        actionLog.setMinimumSize(new java.awt.Dimension(250, 500));
        jScrollPane2.setViewportView(actionLog);

        // The scroll pane is fixed at 670 by 229 at (310, 50), so the log scrolls once its text
        // outgrows that area.
        GamePanel.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 50, 670, 229));

        // Enabled at start; renderGame enables or disables it on every render.
        makeAccusationButton.setBackground(new java.awt.Color(230, 230, 230));
        makeAccusationButton.setFont(new java.awt.Font("DejaVu Sans", 0, 24));
        makeAccusationButton.setText("Make an Accusation");
        makeAccusationButton.setMargin(new java.awt.Insets(15, 15, 15, 15));
        makeAccusationButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                makeAccusationButtonActionPerformed(evt);
            }
        });
        // At x 190, to the right of End Turn at x 20, which is the order keyboard row 0 expects.
        GamePanel.add(makeAccusationButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 350, -1, -1));

        jLabel4.setFont(new java.awt.Font("DejaVu Sans", 0, 18));
        jLabel4.setText("You are: ");
        GamePanel.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 12, -1, -1));

        GamePanel.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(125, 12, -1, -1));

        // Initial text; rnd.updatePlayerName receives this label.
        playerNameLabel.setFont(new java.awt.Font("DejaVu Sans", 0, 18));
        playerNameLabel.setText("...");
        GamePanel.add(playerNameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10, 320, 30));

        jLabel23.setFont(new java.awt.Font("DejaVu Sans", 0, 24));
        jLabel23.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel23.setText("Player Info");
        GamePanel.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 290, -1, -1));

        jLabel9.setFont(new java.awt.Font("DejaVu Sans", 0, 24));
        jLabel9.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel9.setText("Players");
        GamePanel.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 170, -1, -1));

        jLabel10.setFont(new java.awt.Font("DejaVu Sans", 0, 24));
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel10.setText("Action Log");
        GamePanel.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 20, -1, -1));

        turnLabel.setFont(new java.awt.Font("DejaVu Sans", 0, 18));
        // Initial text; renderGame sets one of two messages depending on whose turn it is.
        turnLabel.setText("It is your turn.");
        GamePanel.add(turnLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, -1, -1));

        // Game background image, 320 pixels high from the top. Components added to GamePanel
        // before it paint above it where they overlap.
        jLabel17.setIcon(new javax.swing.ImageIcon(getClass().getResource("/client/defaultImages/background.jpg"))); // NOI18N
        jLabel17.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jLabel17KeyPressed(evt);
            }
        });
        GamePanel.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 320));

        jLabel18.setText("Name:");

        // Placeholder texts for label1 to label5, dest1 to dest5 and jLabel27 to jLabel31.
        // renderGame hands all fifteen labels to rnd.updatePlayersInfo.
        label1.setText("jLabel18");
        // label1 is the only opaque label in the panel, so a background color set on it is
        // painted.
        label1.setOpaque(true);

        label2.setText("jLabel18");

        label3.setText("jLabel18");

        label4.setText("jLabel18");

        label5.setText("jLabel18");

        dest3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        dest3.setText("jLabel18");

        dest2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        dest2.setText("jLabel18");

        dest1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        dest1.setText("jLabel18");

        jLabel19.setText("Destination:");

        dest4.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        dest4.setText("jLabel20");

        dest5.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        dest5.setText("jLabel20");

        jLabel14.setText("#Cards:");

        jLabel27.setText("jLabel27");

        jLabel28.setText("jLabel28");
        jLabel28.setName("");

        jLabel29.setText("jLabel28");

        jLabel30.setText("jLabel28");

        jLabel31.setText("jLabel28");

        javax.swing.GroupLayout jPanel5Layout = new javax.swing.GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        // Each row pairs a name with its card count: label1 with jLabel28, label2 with jLabel29,
        // label3 with jLabel30, label4 with jLabel31 and label5 with jLabel27. The destination
        // labels form a separate column to the right.
        jPanel5Layout.setHorizontalGroup(
                jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel5Layout.createSequentialGroup()
                                .addGap(12, 12, 12)
                                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                        .addGroup(jPanel5Layout.createSequentialGroup()
                                                .addComponent(label4)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jLabel31))
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                                                .addComponent(label3)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jLabel30))
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                                                .addComponent(label2)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jLabel29))
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                                                .addComponent(label1)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jLabel28))
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                                                .addComponent(label5)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jLabel27))
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                                                .addComponent(jLabel18)
                                                .addGap(53, 53, 53)
                                                .addComponent(jLabel14)))
                                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addGroup(jPanel5Layout.createSequentialGroup()
                                                        .addGap(190, 190, 190)
                                                        .addComponent(jLabel19))
                                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                                                        .addGap(97, 97, 97)
                                                        .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                                                .addComponent(dest1, javax.swing.GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)
                                                                .addComponent(dest2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                                                .addGap(97, 97, 97)
                                                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(dest5, javax.swing.GroupLayout.PREFERRED_SIZE, 177, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                                                .addComponent(dest3, javax.swing.GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)
                                                                .addComponent(dest4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))))
        );
        // Header first, then rows 1 to 5 separated by small fixed gaps. BASELINE groups align each
        // name with its card count.
        jPanel5Layout.setVerticalGroup(
                jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel5Layout.createSequentialGroup()
                                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel18)
                                        .addComponent(jLabel14)
                                        .addComponent(jLabel19))
                                .addGap(5, 5, 5)
                                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                .addComponent(label1)
                                                .addComponent(jLabel28))
                                        .addGroup(jPanel5Layout.createSequentialGroup()
                                                .addGap(1, 1, 1)
                                                .addComponent(dest1)))
                                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                .addComponent(label2)
                                                .addComponent(jLabel29))
                                        .addGroup(jPanel5Layout.createSequentialGroup()
                                                .addGap(1, 1, 1)
                                                .addComponent(dest2)))
                                .addGap(4, 4, 4)
                                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                .addComponent(label3)
                                                .addComponent(jLabel30))
                                        .addGroup(jPanel5Layout.createSequentialGroup()
                                                .addGap(1, 1, 1)
                                                .addComponent(dest3)))
                                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel5Layout.createSequentialGroup()
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jLabel31))
                                        .addGroup(jPanel5Layout.createSequentialGroup()
                                                .addGap(4, 4, 4)
                                                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(jPanel5Layout.createSequentialGroup()
                                                                .addGap(2, 2, 2)
                                                                .addComponent(dest4))
                                                        .addComponent(label4))))
                                .addGap(5, 5, 5)
                                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                .addComponent(label5)
                                                .addComponent(jLabel27))
                                        .addGroup(jPanel5Layout.createSequentialGroup()
                                                .addGap(1, 1, 1)
                                                .addComponent(dest5)))
                                .addGap(2, 2, 2))
        );

        jLabel28.getAccessibleContext().setAccessibleName("");

        // Player info panel at (530, 320), 450 by 140.
        GamePanel.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 320, 450, 140));

        jLabel20.setFont(new java.awt.Font("DejaVu Sans", 0, 24));
        jLabel20.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel20.setText("Action Log");
        GamePanel.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 20, -1, -1));

        jLabel21.setFont(new java.awt.Font("DejaVu Sans", 0, 24));
        jLabel21.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel21.setText("Action Log");
        GamePanel.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 20, -1, -1));

        jLabel22.setText("jLabel22");
        GamePanel.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 300, -1, -1));

        // Enabled at start. renderGame disables it off turn and enables it only in the cases it
        // checks.
        endTurnButton.setBackground(new java.awt.Color(230, 230, 230));
        endTurnButton.setFont(new java.awt.Font("DejaVu Sans", 0, 24));
        endTurnButton.setForeground(new java.awt.Color(50, 50, 50));
        endTurnButton.setText("End Turn");
        endTurnButton.setMargin(new java.awt.Insets(15, 15, 15, 15));
        endTurnButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                endTurnButtonActionPerformed(evt);
            }
        });
        // At (20, 350), the left entry of keyboard row 0.
        GamePanel.add(endTurnButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 350, -1, -1));

        // Registered under "game", the name switchLayout shows when the game starts.
        Cards.add(GamePanel, "game");

        menuBar.setName("menuBar");

        menuBarGame.setText("Game");
        // Mnemonic G opens this menu when pressed with the look and feel's mnemonic modifier.
        menuBarGame.setMnemonic(java.awt.event.KeyEvent.VK_G);

        jMenuItem1.setText("Exit");
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        menuBarGame.add(jMenuItem1);

        menuBar.add(menuBarGame);

        // renderLobby enables this menu only for the host, and renderGame hides it.
        themeMenu.setText("Theme");
        themeMenu.setMnemonic(java.awt.event.KeyEvent.VK_T);
        themeMenu.setName("themeMenu");

        jMenuItem2.setText("Greece");
        jMenuItem2.setName("greeceThemeMenuItem");
        jMenuItem2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        themeMenu.add(jMenuItem2);

        jMenuItem3.setText("White House");
        jMenuItem3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });
        themeMenu.add(jMenuItem3);

        jMenuItem4.setText("Pirate");
        jMenuItem4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        });
        themeMenu.add(jMenuItem4);

        menuBar.add(themeMenu);

        menuBarHelp.setText("Help");
        menuBarHelp.setMnemonic(java.awt.event.KeyEvent.VK_H);
        menuBarHelp.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                menuBarHelpMouseClicked(evt);
            }
        });
        menuBarHelp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuBarHelpActionPerformed(evt);
            }
        });

        endTurnMenu.setText("Ending Your Turn");
        endTurnMenu.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                endTurnMenuActionPerformed(evt);
            }
        });
        menuBarHelp.add(endTurnMenu);

        playActionMenu.setText("Playing Action Cards");
        playActionMenu.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                playActionMenuActionPerformed(evt);
            }
        });
        menuBarHelp.add(playActionMenu);

        jMenuItem5.setText("Playing The Game");
        jMenuItem5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem5ActionPerformed(evt);
            }
        });
        menuBarHelp.add(jMenuItem5);

        menuBar.add(menuBarHelp);

        // Installs the menu bar on this frame.
        setJMenuBar(menuBar);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Cards fills the content pane at a preferred width of 1018 and a preferred height of 678,
        // with a container gap beneath it.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(Cards, javax.swing.GroupLayout.PREFERRED_SIZE, 1018, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(Cards, javax.swing.GroupLayout.DEFAULT_SIZE, 678, Short.MAX_VALUE)
                                .addContainerGap())
        );

        // pack sizes the frame to these preferred sizes; setResizable(false) keeps that size
        // afterwards.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel Cards;
    /**
     * Holds the arrow and Enter key bindings installed in the constructor.
     */
    private javax.swing.JPanel GamePanel;
    private javax.swing.JPanel LobbyPanel;
    private javax.swing.JLabel actionCard0;
    /**
     * A null icon on this label marks the second card slot as empty for renderGame and keyPressed.
     */
    private javax.swing.JLabel actionCard1;
    private javax.swing.JTextArea actionLog;
    private javax.swing.JLabel clueCard0;
    private javax.swing.JLabel clueCard1;
    private javax.swing.JLabel clueCard2;
    private javax.swing.JLabel clueCard3;
    private javax.swing.JLabel clueCard4;
    private javax.swing.JLabel clueCard5;
    private javax.swing.JLabel dest1;
    private javax.swing.JLabel dest2;
    private javax.swing.JLabel dest3;
    private javax.swing.JLabel dest4;
    private javax.swing.JLabel dest5;
    private javax.swing.JLabel destinationMarker;
    private javax.swing.JDialog dialogTest;
    private javax.swing.JButton endTurnButton;
    private javax.swing.JMenuItem endTurnMenu;
    private javax.swing.JTextArea infoTextArea;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JFrame jFrame1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JMenu jMenu3;
    private javax.swing.JMenu jMenu4;
    private javax.swing.JMenuBar jMenuBar2;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JMenuItem jMenuItem2;
    private javax.swing.JMenuItem jMenuItem3;
    private javax.swing.JMenuItem jMenuItem4;
    private javax.swing.JMenuItem jMenuItem5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JLabel label1;
    private javax.swing.JLabel label2;
    private javax.swing.JLabel label3;
    private javax.swing.JLabel label4;
    private javax.swing.JLabel label5;
    private javax.swing.JButton makeAccusationButton;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JMenu menuBarGame;
    private javax.swing.JMenu menuBarHelp;
    private javax.swing.JButton notecardButton;
    private javax.swing.JMenuItem playActionMenu;
    private javax.swing.JPanel playerCardsPanel;
    private javax.swing.JLabel playerNameLabel;
    /**
     * Declared as a raw JList; the constructor installs an empty DefaultListModel on it.
     */
    private javax.swing.JList playerNamesList;
    private javax.swing.JLabel readyLabel;
    private javax.swing.JTextField screenNameInput;
    private javax.swing.JLabel screenNameLabel;
    private javax.swing.JLabel screenNameLabel1;
    private javax.swing.JButton startTheGameButton;
    private javax.swing.JMenu themeMenu;
    private javax.swing.JLabel turnLabel;
    // End of variables declaration//GEN-END:variables
}
