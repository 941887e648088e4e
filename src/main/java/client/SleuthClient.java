package client;

import cards.CardTypes;
import cards.Hand;

import com.norrovel.ocsf.client.AbstractClient;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * This client connects a player to the Sleuth server. It is a subclass
 * of AbstractClient.
 *
 * This client holds a player model in order to make changes to each player
 * locally.
 *
 * Depending on the flags, the client creates either a console view or
 * a SleuthGUISwing view for the player.
 *
 * This class is also in charge of handling messages from the server and
 * does this through the method handleMessageFromServer.
 */
public class SleuthClient extends AbstractClient {
  private ClientMessageHandler messageHandler;
  private boolean gameStarted;
  private SleuthGUISwing clientGUI;
  private SleuthPlayer playerModel;

  private static String kServerName = "localhost";
  private static final String kLocalServer = "localhost";
  private static int kPortNum = 50805;

  private static boolean useConsole;
  private static boolean randomComputer = true;

  private boolean connected;
  private boolean noInternet;
  private boolean isBot = false;
  private String connectAttempt = "";


  /**
      * Main method. This creates a new Sleuth Client and connects
   * this client to the server.
   *
   * @param args
   */
  public static void main(String[] args) {
    String newComputerPlayerName = null;
    String serverName = kServerName;


    useConsole =false;
    // Recognised arguments are "localhost", -console, -norandom, -portNum N and -hostName H. Any
    // other argument becomes a computer player name, the last one wins, and it makes this process
    // a bot.
    for(int i = 0; i <args.length; i++) {
      String arg = args[i];
      if (arg.equals(kLocalServer)) {
        serverName = kLocalServer;
      } else if (arg.equals("-console")) {
        useConsole = true;
      } else if (arg.equals("-norandom")) {
        randomComputer = false;
      } else if(arg.equals("-portNum")){
        // Consumes the next argument as the value. A missing value throws ArrayIndexOutOfBounds; a
        // non-numeric port throws NumberFormatException.
        ++i;
        kPortNum = Integer.parseInt(args[i]);
      } else if(arg.equals("-hostName")){
        ++i;
        kServerName = args[i];
        serverName = kServerName;
      }else{
        newComputerPlayerName = arg;
      }
    }
    if (newComputerPlayerName != null) {
      new SleuthClient(serverName, kPortNum, newComputerPlayerName);
    } else {
      new SleuthClient(serverName, kPortNum);
    }

  }

  public SleuthPlayer getPlayer() {
    return playerModel;
  }


  @Override
  protected synchronized void  connectionException(Exception e) {
    // A bot returns silently, and a player who lost the game only sees a notice; neither exits.
    // Only a human still in the game exits here.
    if(isBot || playerModel.getLostGame()){
      if(playerModel.getLostGame())  {
        JOptionPane.showMessageDialog(clientGUI, "The game is over, please restart the client if you wish to play again.");
      }
      else {
        return;
      }
    }
    else {//human player has lost connection
      System.err.println("Connection exception "+e);
      JOptionPane.showMessageDialog(clientGUI,"You appear to have lost connection to the server! Please check your internet connection and start the game again.");
      System.exit(0);
    }

  }

  /**
      * Constructor for the Sleuth Client. This constructor
   * creates the playerModel which describes the model of the
   * player and this player is able to act in
   * the game depending on the actions listed in the SleuthPlayer class.
   *
   * This creates a new view depending on the given flags
   * a Terminal Client or a Java Swing Client.
   * @param server the address of the server to connect to
   * @param port the port number to connect on
   */
  public SleuthClient(String server, int port){
        super(server,port);
        playerModel = new SleuthPlayer(this, "player");
        messageHandler = new ClientMessageHandler(playerModel);
        try{
            connected = false;
            noInternet = false;
            connectAttempt = server;
            // One-shot check that fires on the event thread one second after startup. It is
            // started before openConnection so it still runs if the connection attempt blocks;
            // connected still false then means the server did not accept us.
            Timer toStart = new Timer(100,checkConnection);
            toStart.setInitialDelay(1000);
            toStart.setRepeats(false);
            toStart.start();
            openConnection();
            connected = true;
        }catch(IOException e){
            System.err.println("Problem connecting try setting the host To something that isn't " + server);
            // Set to true on failure so the timer shows the no-internet message instead of the
            // game-in-progress one.
            connected = true;
            noInternet = true;
        }

    System.out.println(getInetAddress());
        System.out.println(getHost());
        gameStarted = false;
        if(useConsole) {
          ConsoleUI console = new ConsoleUI(playerModel);
          playerModel.addObserver(console);
          console.run();
        }else{
          clientGUI = new SleuthGUISwing(playerModel);
          EventQueue.invokeLater(new Runnable(){
            public void run(){
              clientGUI.setVisible(true);
            }
          });
          playerModel.addObserver(clientGUI);
        }
  }
  // Runs once shortly after startup and exits if the connection attempt did not succeed
  private ActionListener checkConnection = new ActionListener(){
      public void actionPerformed(ActionEvent evt){
          if(!connected && !isBot){
            System.err.println("Game in progress on " + connectAttempt);
            JOptionPane.showMessageDialog(clientGUI, "There is a game in progress, please try again later");
            System.exit(0);
          }else if(noInternet && !isBot){
              JOptionPane.showMessageDialog(clientGUI, "We couldn't connect you to the Sleuth Party server! Please start the game again after checking your internet");
              System.exit(0);
          }
      }
  };

  /**
   * Creates a client without any view.
   * @param server the address of the server to connect to
   * @param port the port number to connect on
   * @param createObserver not used
   */
  public SleuthClient(String server , int port, boolean createObserver ){
        super(server, port);
        playerModel = new SleuthPlayer(this,"player");
        messageHandler = new ClientMessageHandler(playerModel);
        try{
            openConnection();
        }catch(IOException e){
            System.err.println("Problem connecting try setting the host To something that isn't " + server);
            connected = true;
            noInternet = true;
        }
        gameStarted = false;
  }

  /**
   * Creates a client using the given player model, without any view.
   * @param server the address of the server to connect to
   * @param port the port number to connect on
   * @param sp the playerModel the SleuthClient is using
   */
  public SleuthClient(String server,int port, SleuthPlayer sp){
    super(server,port);
    playerModel = sp;
    messageHandler = new ClientMessageHandler(playerModel);
    try{
      openConnection();
    }catch(IOException e){
      System.err.println("Problem connecting try setting the host To something that isn't " + server);
    }
    noInternet = false;
    gameStarted = false;
  }


  /**
   A computer client is used to simulate computer players which use dumb logic to take random actions.
   It tries the given server, then the local one, until a connection succeeds.
   This constructor never initiates a GUI or adds an observer.
   @param server the address of the server to connect to
   @param port the port number to connect on
   @param compName the name of the computer player
   */
  public SleuthClient(String server,int port, String compName){
      super(server,port);
      isBot = true;
      // Bots start with gameStarted true, unlike human clients.
      gameStarted = true;
      playerModel = new ComputerPlayer(this, compName,randomComputer);
      System.out.println("Trying to set message handler");
      messageHandler = new ClientMessageHandler(playerModel);
      System.out.println("Done setting");
      System.out.println("My name is "+compName);
      // Tries each server in order and stops at the first successful connection. If all attempts
      // fail, the bot stays unconnected with only the logged errors.
      String[] servers = {server, kLocalServer};
      for(int svrAtmp = 0; svrAtmp < servers.length; svrAtmp++){
          try{
              super.setHost(servers[svrAtmp]);
              openConnection();
              break;
          }catch(IOException e){
              System.err.println("Comp tried to connect on " + servers[svrAtmp] + "didn't work");
          }
      }
  }

  /**
   * Returns true if the game has been started
   * @return true if the game has started
   */
  public boolean hasGameStarted(){
    return gameStarted;
  }

  /**
   * This method is called any time a message
   * is received from the server.
   * @param msg
   */
  @Override
  public void handleMessageFromServer(Object msg) {
    // on receiving a hand

    if (msg instanceof Hand) {
      // A received Hand marks the game as started. The Hand is still passed to the handler below
      // with the updated flag.
      gameStarted = true;

    }else if(msg instanceof CardTypes && ((CardTypes)msg) == CardTypes.HOST){
        // A human told it is host becomes host. A bot told the same closes its connection. In both
        // cases the message still reaches the handler.
        if(!isBot) {
            playerModel.setHost(true);
        }else{
            try {
              closeConnection();
            }catch(IOException e){
                System.err.println("Bot couldn't close connection " + e);
            }
        }
    }
    try {
        messageHandler.handleMessage(playerModel, msg, gameStarted);
    }catch(IOException e){
        System.err.println("Couldn't handle message");
    }
  }

  /**
   * Passes a object to the sever as a message
   * @param msg the message to send
  */
  @Override
  public void sendToServer(Object msg){
      try{
          // Sending Boolean false marks the game as started locally before the message goes out.
          if(msg instanceof Boolean && !((boolean)msg)){
              gameStarted = true;
          }
          super.sendToServer(msg);
      }catch(IOException e){
          // Send failures are only logged; the caller is not told.
          System.err.println("Sending " + msg +" didn't work");
      }
  }
}
