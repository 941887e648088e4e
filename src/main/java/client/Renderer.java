package client;

import cards.ActionCard;
import cards.ClueCard;
import cards.DestinationCard;
import cards.Hand;
import cards.PlayersInfo;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

/**
 * This Renderer renders changes to the UI by updating the individual
 * components of the GUI that are passed to it.
 *
 * This renderer is able to make changes to the GUI by using the player
 * model object to update the view when necessary
 */
public class Renderer {

  private SleuthPlayer sp;
  private JFrame frame;
  private static final int kPlayerThreshold = 2;

  public Renderer(JFrame frame, SleuthPlayer sp) {
    this.sp = sp;
    this.frame = frame;
  }

  /**
   * Updates the "Players In Lobby" on the GUI. This method updates
   * the lobby when new players join and marks the host. For the host,
   * robot buttons that would exceed the available slots are disabled.
   */
  public void updateLobbyList(JList lobbyList, JButton[] robotButtons ) {
    // A null list means there is no lobby data, so the list and buttons are left untouched.
    if(sp.getConnectedPlayers() != null) {
      List<String> players = sp.getConnectedPlayers();
      DefaultListModel defaultList = (DefaultListModel)lobbyList.getModel();
    defaultList.removeAllElements();
      boolean first = true;
      for (String name : players) {
        // The first connected name is treated as the host.
        if (first) {
          first = false;
          defaultList.addElement(name + " (HOST)");
        } else {
          defaultList.addElement(name);
        }

      }


      int numPlayers = players.size();
      for(int i = 0; i < robotButtons.length; i++){
        if(sp.isHost()){
          robotButtons[i].setEnabled(true);
        }
      }
      // Re-enables every robot button, then disables the last numPlayers - 1 of them. For example,
      // with 4 buttons and 3 players, indexes 3 and 2 are disabled. If there are more than
      // robotButtons.length + 1 players, the index goes negative.
      for (int i = 1; i < numPlayers; i++) {
        if(sp.isHost()){
          robotButtons[robotButtons.length-i].setEnabled(false);
        }
      }
    }
  }

  /**
   * Updates the ready/not ready message underneath the lobby
   * based on the current number of players in the lobby. A player
   * should only be able to start the game when at least three
   * players are present in the lobby (either computer or player).
   */
  public void updateLobbyReadyMessage(JLabel lobbyReadyLabel) {
    // kPlayerThreshold is 2 and the test is strict, so humans plus bots must total at least three.
    // For example, 2 players plus 1 bot gives 3, which is ready.
    if(sp.getConnectedPlayers() != null && sp.getConnectedPlayers().size() + sp.getNumBots() > kPlayerThreshold){
      lobbyReadyLabel.setText("ready");
    }
    else{
      lobbyReadyLabel.setText("not ready");
    }
  }

  /**
   * Updates the Start button underneath the lobby. This button is
   * only enabled when there are three or more players in the lobby.
   * This button is also disabled if the player who is viewing
   * the lobby is not the host as non-host players should not be able
   * to start the game - only the host.
   */
    public void updateLobbyStartButton(JButton lobbyStart){
        // Same player count test as the ready label, and it also requires this client to be the
        // host.
        if((sp.getConnectedPlayers() != null && sp.getConnectedPlayers().size() + sp.getNumBots() > kPlayerThreshold ) && sp.isHost()) {
            enable(lobbyStart);
        }
        else{
            disable(lobbyStart);
        }
    }

  /**
   * Updates the two action cards in the game panel by changing their
   * icons to the action cards in the current player's hand.
   */
  public void updateActionCards(JLabel actionLabel1, JLabel actionLabel2) {
    Hand hand = sp.getHand();
    // A label is cleared when the hand holds fewer action cards than its position.
    if(hand.getActionCards().size() >= 1){ ActionCard actionCard = hand.getActionCard(0);
        actionLabel1.setIcon(actionCard.getImage());
    }
    else{
        actionLabel1.setIcon(null);
    }
    if(hand.getActionCards().size() >= 2){
        ActionCard actionCard = hand.getActionCard(1);
        actionLabel2.setIcon(actionCard.getImage());
    }
    else{
        actionLabel2.setIcon(null);
    }
  }

  /**
   * Updates the destination card that the player currently has.
   * Changes the labels icon to the destination card.
   */
  public void updateDestinationCard(JLabel destLabel) {
    Hand hand = sp.getHand();
    DestinationCard destCard = hand.getDestination();
    // The hand must already hold a destination card, or this dereferences null.
    destLabel.setIcon(destCard.getImage());

  }

  /**
   * Updates all of the clue cards of the current player
   * using the list of this player's clue cards and matching
   * them with the corresponding JLabels.
   */
  public void updateClueCards(ArrayList<JLabel> clueLabels) {
    // count stops at the last label. Cards beyond the label count all go to the last label, so it
    // ends up showing the final card. Labels past the card count keep their previous icon. An
    // empty label list throws as soon as there is one card.
    int count = 0;
    for (ClueCard clueCard: sp.getHand().getClueCards()) {
      clueLabels.get(count).setIcon(clueCard.getImage());
      if (count < clueLabels.size() - 1) {
        count++;
      }
    }
  }

  /**
   * Updates the information about each player in the game.
   * It updates the name, destination and number of clue cards of each
   * player and highlights the player whose turn it is.
   */
  public void updatePlayersInfo( JLabel[] names, JLabel[] dests, JLabel[] numCards) {
    List<String> players = sp.getPlayersInfo ().getAllPlayerNames();
    // Blanks every row first so rows of players who have left show nothing. dests and numCards
    // must be at least as long as names, and names must have room for every player.
    for(int i = 0; i < names.length; i++) {
      names[i].setText("");
      dests[i].setText("");
      numCards[i].setText("");
      names[i].setBackground(null);
      names[i].setOpaque(false);
    }
    PlayersInfo curInfo = sp.getPlayersInfo ();
    for(int i = 0; i < players.size(); i++){
      String curPlayerName = players.get(i);
      names[i].setText(curPlayerName);
      dests[i].setText(curInfo.accessPlayerDests(curPlayerName).toString());
      numCards[i].setText(String.valueOf(curInfo.getNumClueCards(curPlayerName)));
      if(curInfo.isTurn(curPlayerName)) {
        names[i].setBackground(Color.GREEN);
        names[i].setOpaque(true);
      }

    }
  }

  /**
   * Only rows already in the table are updated. Column 0 holds the player name and column 2
   * receives the destination.
   */
  public void updatePlayersInfo( JTable playerTable) {
    DefaultTableModel table = (DefaultTableModel) playerTable.getModel();
    System.out.println("Updating info table");
    for(int i = 0; i < table.getRowCount(); i++) {
      String name = (String)table.getValueAt(i, 0);
      DestinationCard dest = sp.getPlayersInfo().accessPlayerDests(name);
      table.setValueAt(dest.toString(), i, 2);
      System.out.println(dest);
    }
  }

  /**
   * Each list starts with a header element, so element k+1 of all three lists describes the same
   * player. This relies on getAllPlayerNames returning the same order on each of the three calls.
   */
  public void updatePlayersInfoList( JList playersList, JList cardsList, JList destList)  {
    DefaultListModel playersModel = (DefaultListModel)playersList.getModel();
    playersModel.removeAllElements();
    playersModel.addElement("Names: ");
    for (String name: sp.getPlayersInfo().getAllPlayerNames()) {
      playersModel.addElement(name);
    }
    DefaultListModel cardsModel = (DefaultListModel)cardsList.getModel();
    cardsModel.removeAllElements();
    cardsModel.addElement("# of Clue Cards");
    for (String name: sp.getPlayersInfo().getAllPlayerNames()) {
      int clueCards = sp.getPlayersInfo().getNumClueCards(name);
      cardsModel.addElement(Integer.toString(clueCards));
    }

    DefaultListModel destModel = (DefaultListModel)destList.getModel();
    destModel.removeAllElements();
    destModel.addElement("Destination:");
    for (String name: sp.getPlayersInfo().getAllPlayerNames()) {
      DestinationCard destCard = sp.getPlayersInfo().accessPlayerDests(name);
      destModel.addElement(destCard.toString());
    }


  }


  /**
   * Updates the player's action log by modifying the text
   * of the text area. This rewrites the entire text area with
   * the log messages, newest first.
   */
  public void updateActionLog(JTextArea actionLog) {
    // Reverses a copy, so the player's own log order is not changed.
    ArrayList<String> log = new ArrayList<>(sp.getActionLog());
    Collections.reverse(log);
    actionLog.setText("");
    for(String logItem: log){
      actionLog.append(logItem+"\n");
    }
  }

  /**
   * Updates the player's name in their GUI.
   */
  public void updatePlayerName(JLabel playerName) {
    playerName.setText(sp.getName());
  }

  /**
   * Enables all of the components passed to this method.
   */
  public void enable(JComponent... components){
    for(JComponent component: components)
      component.setEnabled(true);
  }

  /**
   * Disables all of the components passed to this method.
   */
  public void disable(JComponent... components){
    for(JComponent component: components){
      component.setEnabled(false);
    }
  }


  public void updateNumRobots(JLabel numRobotsLabel, JButton [] robotButtons){
    int numBots = sp.getNumBots();
    // Clamped to zero so the label and the button index below never go negative.
    if(numBots < 0){ // if we don't want negative robots
        numBots = 0;
    }
    numRobotsLabel.setText("Current Number of Robots: " + numBots);

    for(int i=0; i < robotButtons.length; i++){
      robotButtons[i].setBackground(Color.WHITE);
    }
    // numBots is used directly as a button index, so button i stands for i robots. A count of
    // robotButtons.length or more throws.
    robotButtons[numBots].setBackground(new Color(179,255,255));

  }

  public void updateTheme(JLabel background, JLabel lobbyMenuText){
    background.setIcon(new ImageIcon(getClass().getResource(sp.getBackgroundImage())));
    lobbyMenuText.setText(sp.getLobbyMenuText());
  }





}
