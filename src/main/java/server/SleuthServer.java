package server;

import cards.ActionCard;
import cards.ActionForServer;
import cards.CardLoader;
import cards.CardPopup;
import cards.CardTypes;
import cards.ClueCard;
import cards.DestinationCard;
import cards.DestinationCardList;
import cards.LocationClueCard;
import cards.PlayerWon;
import cards.PlayersInfo;
import cards.SelectionPopup;
import cards.SuggestionRefutation;
import cards.SuspectClueCard;
import cards.Theme;
import cards.VehicleClueCard;

import client.SleuthClient;

import com.norrovel.ocsf.server.AbstractServer;
import com.norrovel.ocsf.server.ConnectionToClient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Timer;

/**
 * The main server class which handles connections to clients and functionality
 * of the Murder and Mystery game.
 */
public class SleuthServer extends AbstractServer {

    public static final int kMaxClients = 5;
    private static int kPortNumber = 50805;
    private static String cardsLoc;
    private boolean gameStarted;
    private boolean botsDone;
    private boolean gameOver;
    private ClueCardDeck clueDeck;
    private ActionCardDeck actionDeck;
    private DestinationCardList dests;
    private ConnectionToClient previousClient = null; // Clients turn, previous if action card used
    private boolean waitingForComp;
    private ServerPlayer toMakeComputer;
    private Solution solution;
    private PlayerHandler playerRotation;
    private int numBots;
    private int botsToAdd;
    private boolean waitingForSleuth = false;
    private int expectedSleuthResponse = 0;
    private ArrayList<SleuthResponse> forSleuther;
    private static boolean killOnOver = false; //Controls if we want to kill our server when a game is over

    private int numWrongAccusations;  //Used when all players accuse incorrectly and we restart the game.

    private Theme theme = Theme.GREECE;  // Default theme

    /**
     * Constructs an instance of the server with blank card deck locations.
     * Uses default decks during gameplay.
     *
     * @param port The port number from which clients connect.
     */
    public SleuthServer(int port) {
        super(port);
        kPortNumber = port;
        cardsLoc = "";
        playerRotation = null;
    }

    public PlayerHandler getPlayerRotation() {
        return playerRotation;
    }

    /**
     * Constructs an instance of the server with card deck locations.
     *
     * @param port The port number from which clients connect.
     * @param cardLocation File path to the card deck.
     */
    public SleuthServer(int port, String cardLocation) {
        super(port);
        kPortNumber = port;
        cardsLoc = cardLocation;
        playerRotation = null;

    }

    public SleuthServer(int port, String cardLocation, boolean shuffledDestinationList) throws IOException {
        super(port);
        kPortNumber = port;
        cardsLoc = cardLocation;
        playerRotation = null;
        dests = new DestinationCardList(shuffledDestinationList);
        resetServer();
    }

    /**
     * Resets the server after a game
     */
    public void resetServer() {
        System.err.println("Resetting server");
        if (killOnOver) {
            System.err.println("Killing Server");
            System.exit(0);
        }
        if (playerRotation != null) {
            List<ServerPlayer> clients = playerRotation.getPlayerOrder();
            for (ServerPlayer toDiscon : clients) {
                try {
                    toDiscon.getConnection().close();
                } catch (IOException e) {
                    System.err.println("Couldn't close all clients" + e);
                }
            }
        }
        theme = Theme.GREECE;
        previousClient = null;
        waitingForComp = false;
        toMakeComputer = null;
        gameStarted = false;
        gameOver = false;
        solution = null;
        botsDone = false;
        playerRotation = new PlayerHandler();
        numBots = 0;
        numWrongAccusations = 0;
        botsToAdd = 0;
        waitingForSleuth = false;
        expectedSleuthResponse = 0;
        forSleuther = new ArrayList<>();
        try {
            System.out.println("The server is listening");
            listen();
        } catch (Exception e) {
            System.err.println("Error in listening: " + e);
        }
    }

    /**
     * Main class instantiating a new server with hard-coded port number and
     * default decks. Interprets command line input when specific card deck
     * locations are given.
     *
     * @param args  An optional card deck location, and "kill" to exit the
     *              server when a game is over
     */
    public static void main(String[] args) {
        SleuthServer server = new SleuthServer(kPortNumber);
        if (args.length > 0 && !args[0].equals("kill")) {
            System.out.println("Using preset deck" + args[0]);
            cardsLoc = args[0];
        } else {
            cardsLoc = "";
        }
        server.resetServer();
        for (String check : args) {
            if (check.equals("kill")) {
                System.err.println("Kill is initiated");
                killOnOver = true;
            }
        }
    }

    ConnectionToClient getPreviousClient() {
        return previousClient;
    }

    ActionCardDeck getActionDeck() {
        return actionDeck;
    }

    @Override
    protected void listeningException(Throwable exception) {
        System.err.println("Something weird happened");
    }

    /**
     * Stops the server from connecting to clients, preventing accidental
     * inclusion of disconnected clients. Creates the initial card decks for
     * game startup and illegal profile cards for the solution, then deals all
     * cards to a respective client. Sends the initial hands to each client
     * before play begins.
     *
     * @throws IOException  If a client connection is not available to receive
     *                      the initialized card decks.
     */
    public void initializeGame() throws IOException {
        System.out.println("Not listening");
        stopListening();
        gameStarted = true;
        if (cardsLoc.isEmpty()) {
            playerRotation.shufflePlayerOrder();
            actionDeck = new ActionCardDeck(theme.toString());
            actionDeck.shuffle();
            clueDeck = new ClueCardDeck(theme.toString());
            clueDeck.shuffle();
            dests = new DestinationCardList(theme.toString());
            dests.shuffleDestinations();
        } else {
            actionDeck = new ActionCardDeck(cardsLoc);
            clueDeck = new ClueCardDeck(cardsLoc);
            dests = new DestinationCardList(cardsLoc);
        }
        solution = new Solution(clueDeck.drawNextLocation(),
                clueDeck.drawNextVehicle(),
                clueDeck.drawNextPerson());
        System.out.println("The solution is = " + solution);
        System.out.println("Current players: " + playerRotation.getPlayerOrder());
        playerRotation.dealClueCards(clueDeck);
        playerRotation.dealActionCards(actionDeck);
        playerRotation.dealDestinationCards(dests);

        playerRotation.setPlayersInfo(new PlayersInfo(playerRotation));
        sendToAllClients(playerRotation.getDeepPlayersInfo());

        List<ServerPlayer> players = playerRotation.getPlayerOrder();
        for (ServerPlayer toDeal : players) {
            try {
                toDeal.getConnection().sendToClient(toDeal.getHand());
            } catch (IOException e) {
                System.err.println("Couldn't send hands: " + e);
            }
        }

        System.out.println("Done initializing");
        ActionCard nextCard = (ActionCard) actionDeck.draw();
        playerRotation.getCurrentPlayer().addActionCard(nextCard);
        playerRotation.getCurrentPlayer().getConnection().sendToClient(nextCard);
    }
    /*
     * Used for a timer to cause our Clients to start up, different from the Computer
     * player timer
     */
    private ActionListener connectDummy = new ActionListener() {

    @Override
    public void actionPerformed(ActionEvent evt) {
        String[] args = {toMakeComputer.getName(), "-portNum", kPortNumber + ""};
        SleuthClient.main(args);
        }
    };
    /**
     * Starts the requested computer players, then initializes the game.
     */
    private ActionListener addComps = new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent evt) {
            while (botsToAdd > 0) {
                numBots++;
                if (!cardsLoc.isEmpty()) {
                    String[] args = {"Computer Player " + numBots, "-norandom",
                        "-portNum", kPortNumber + ""};
                    SleuthClient.main(args);
                } else {
                    String[] args = {"Computer Player " + numBots, "-portNum", kPortNumber + ""};
                    SleuthClient.main(args);
                }
                botsToAdd--;
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ex) {
                    System.err.println("Something wrong connecting bots");
                }
                System.out.println("Client connected by Server");

            }
            try {
                botsDone = true;
                initializeGame();
            } catch (IOException e) {
                System.err.println(e);
            }
        }
    };

    /**
     * Getter for accessing the solution.
     *
     * @return  The solution.
     */
    public Solution getCorrectSolution() {
        return solution;
    }

    /**
     * Ends the game in the event of a correct accusation.
     * Disconnects all clients after a win.
     *
     * @param winner The player who won the game.
     */
    public void endGame(ServerPlayer winner) {

        PlayerWon pw = new PlayerWon(winner.getName(), solution);
        gameOver = true;
        sendToAllClients(pw);
        resetServer();
    }

    /**
     * Handles server-side functionality of client disconnect. Disconnects the
     * client before gameplay, and replaces this client with a computer player
     * if the disconnect takes place in-game.
     *
     * @param client The connection of the client that disconnected.
     */
    @Override
    public void clientDisconnected(ConnectionToClient client) {
        System.err.println("Someone disconnected");
        if (gameStarted && !gameOver) {
            toMakeComputer = playerRotation.getPlayer(client);
            sendToAllClients(toMakeComputer.getName()
                    + " has disconnected, " + "they have been replaced by a computer player");
            String compName = toMakeComputer.getName();
            numBots++;
            if (numBots >= playerRotation.getPlayerOrder().size()) {
                System.err.println("Disconnect reset");
                gameOver = true;
                resetServer();
            } else {
                try {
                    listen();
                    waitingForComp = true;
                    System.out.println("Listening = " + isListening());
                    toMakeComputer.removeFromGame();
                    playerRotation.getPlayersInfo().removeFromGame(compName);
                    System.out.println("Starting up new client");
                    Timer toStart = new Timer(100, connectDummy);
                    toStart.setRepeats(false);
                    toStart.start();
                    System.out.println("Done starting");
                } catch (Exception e) {
                    System.err.println("clientDisconnect: " + e);
                }
                System.out.println("Bots = " + numBots + " num players = "
                        + playerRotation.getPlayerOrder().size());
            }
        } else if (!gameStarted) {
            playerRotation.removePlayer(client);
            notifyHost();
            sendToAllClients(getPlayerNames());
        }
    }

    /**
     * Handles client connections. When a client disconnect occurred in-game,
     * assigns the new computer client the removed player's place so gameplay
     * continues; otherwise adds the client as a new player.
     *
     * @param client The connection to a new client.
     */
    @Override
    protected void clientConnected(ConnectionToClient client) {
        System.out.println("Someone tried to connect, num = "
                + (playerRotation.getPlayerOrder().size() + 1));
        if (waitingForComp) {
            toMakeComputer.changeConnection(client);
            if (playerRotation.getCurrentPlayer().equals(toMakeComputer)) {
                handleMessageFromClient(true, client);
            }
            try {
                client.sendToClient(toMakeComputer.getHand());
                client.sendToClient(false);
            } catch (IOException e) {
                System.err.println("Couldn't send info to comp player: " + e);
            }
            System.out.println("Number of clients = " + getNumberOfClients());
            System.out.println("Not listening");
            stopListening();
        } else {
            int playerNum = playerRotation.getPlayerOrder().size() + 1;
            ServerPlayer newPlayer = new ServerPlayer(client);
            newPlayer.setName("New Player " + playerNum);
            try {
                client.sendToClient(playerNum);// for player name
                client.sendToClient(theme);// for theme selection
                client.sendToClient((long) botsToAdd); //For bot numbers
            } catch (IOException e) {
                System.out.println("Setting name form the server didn't work");
            }
            // Keeps players plus bots at no more than five
            if ((botsToAdd + playerNum) > kMaxClients && !gameStarted) {
                botsToAdd = kMaxClients - playerNum;
                sendToAllClients((long) botsToAdd);
            }
            playerRotation.addPlayer(newPlayer);
            sendToAllClients(getPlayerNames());
            notifyHost();
        }
    }

    /**
     * Send our host back an object to signify they are the host
     */
    private void notifyHost() {
        List<String> allPlayers = getPlayerNames();
        if (allPlayers.isEmpty()) {
            return;
        }
        ConnectionToClient host = playerRotation.getPlayer(allPlayers.get(0)).getConnection();
        try {
            host.sendToClient(CardTypes.HOST);
        } catch (IOException e) {
            System.err.println("Couldn't notify the host");
        }
    }

    private List<String> getPlayerNames() {
        List<ServerPlayer> playerList = playerRotation.getPlayerOrder();
        List<String> allConnected = new ArrayList<>();
        for (ServerPlayer player : playerList) {
            allConnected.add(player.getName());
        }
        return allConnected;
    }

    @Override
    public void handleMessageFromClient(Object msg, ConnectionToClient client) {
        System.out.println("Recieved from client: " + msg);
        if (msg instanceof ActionForServer) {
            previousClient = client;
            handleActionCards(msg, client);
        } else if (msg instanceof String && !botsDone) {
            String name = (String) msg;
            if (playerRotation.getPlayer(name) == null) {
                playerRotation.getPlayer(client).setName(name);
                sendToAllClients(getPlayerNames());
            }
        } else if (checkBoolean(msg)) {
            gameStarted = true;
            Timer toStart = new Timer(100, addComps);
            toStart.setInitialDelay(100);
            toStart.setRepeats(false);
            toStart.start();
        } else if (msg instanceof Integer && !gameStarted) {
            botsToAdd = (int) msg;
            sendToAllClients((long) botsToAdd);
        } else if (msg instanceof ClueCard) {
            handleClueCard(client, (ClueCard) msg);
        } else if (msg instanceof Theme) {
            theme = (Theme) msg;
            sendToAllClients(theme);
        } else {
            ServerMessageHelper.handleGameplay(msg, client, playerRotation, this);
        }
    }

    /**
     * Determines if the boolean pair value is true or false in log-in, based on
     * whether the player is ready to start the game or not.
     *
     * @param msg   The message received.
     * @return  true if A) The object is a boolean B) The boolean is false
     *          C) There isn't already a game started.
     */
    private boolean checkBoolean(Object msg) {
        return msg instanceof Boolean
                && ((Boolean) msg == false)
                && !gameStarted;
    }

    /**
     * Handles server response if the message received has type ClueCard.
     *
     * @param client    The connection to the client sending the message.
     * @param card      The card received.
     */
    private void handleClueCard(ConnectionToClient client, ClueCard card) {
        String respName = playerRotation.getPlayer(client).getName();
        String origName = playerRotation.getPlayer(previousClient).getName();
        if (waitingForSleuth) {
            handleSleuthResponse(card, respName, origName);
        } else {
            ClueCard[] cardResp = {card};
            CardPopup forTipper = new CardPopup(cardResp,
                    respName + " responded to your tip with: ");
            try {
                sendToAllClients(respName + " responded to " + origName
                        + "'s private tip with 1 card");
                previousClient.sendToClient(forTipper);
            } catch (IOException e) {
                System.err.println("Couldn't respond to private tip" + e);
            }
        }
    }

    /**
     * Handles server response if the player who made a Super Sleuth action card
     * is waiting for a response. This is notified to other clients playing in
     * the game.
     *
     * @param msg       The message received.
     * @param respName  The name of the player responding to the action card.
     * @param origName  The name of the player who played the action card.
     */
    private void handleSleuthResponse(ClueCard msg, String respName, String origName) {
        SleuthResponse toAdd = new SleuthResponse(respName, msg);
        forSleuther.add(toAdd);
        expectedSleuthResponse--;
        if (expectedSleuthResponse == 0) {
            Collections.sort(forSleuther);
            ClueCard[] responses = new ClueCard[forSleuther.size()];
            for (int respNum = 0; respNum < forSleuther.size(); respNum++) {
                responses[respNum] = forSleuther.get(respNum).card;
            }
            String names = "";
            for (SleuthResponse resp : forSleuther) {
                names += resp.name + ", ";
            }
            names = names.substring(0, names.length() - 2);
            sendToAllClients(origName + " got responses to their super sleuth from "
                    + names);
            CardPopup sleuthResult = new CardPopup(responses,
                    "You received cards from " + names + ": ");
            forSleuther.clear();
            waitingForSleuth = false;
            try {
                previousClient.sendToClient(sleuthResult);
            } catch (IOException e) {
                System.out.println("Couldn't send sleuth result");
            }
        }
    }

    /**
     * Handles server response if the player who made an Action Card used one
     * of the actions. It is determined and carried out based on the
     * client connection.
     *
     * @param msg       The message received.
     * @param client    The client connection that played the action card.
     */
    private void handleActionCards(Object msg, ConnectionToClient client) {
        ActionForServer data = (ActionForServer) msg;
        String actioner = playerRotation.getPlayer(client).getName();
        System.out.println("The action recieved was" + data.getCardType());
        switch (data.getCardType()) {
            case NEWDEST:
                System.out.println("Changing dest");
                handleNewDest(data, actioner);
                break;
            case SUGGESTIONCURDEST:
                System.out.println("Cur dest");
                handleCurDest(data, actioner, client);
                break;
            case SUGGESTIONNEWDEST:
                System.out.println("new dest");
                handleSuggNewDest(data, actioner, client);
                break;
            case ACCUSATION:
                handleAccusation(data, actioner, client);
                break;
            case SNOOP:
                handleSnoop(data, actioner, client);
                break;
            case ALLSNOOP:
                handleAllSnoop(data, actioner);
                break;
            case SUPERSLEUTH:
                handleSuperSleuth(data, actioner);
                break;
            case PRIVATETIP:
                handlePrivateTip(data, actioner, client);
                break;
            default:
                break;
        }
    }

    /**
     * Handles functionality of the Private Tip action card.
     *
     * @param data      Data regarding the action performed.
     * @param actioner  The player performing the action.
     * @param client    The client connection involved in the action.
     */
    private void handlePrivateTip(ActionForServer data, String actioner, ConnectionToClient client) {
        System.out.println("Got a handle private tip");
        Object[] infos = (Object[]) data.getActionInfo(); // Holds the tipped-on name, template card and all-cards flag
        String tippedOn = (String) infos[0];
        ClueCard template = (ClueCard) infos[1];
        Boolean allCards = (Boolean) infos[2];
        ClueCard[] tipCards = ActionCardHandler.privateTipMade(playerRotation, tippedOn, template);
        sendToAllClients(actioner + " made a private tip on " + tippedOn);
        if (tipCards.length == 0) {
            CardPopup noCardPopup = new CardPopup(tipCards, tippedOn + " had no cards that matched your private tip.");
            sendToAllClients(tippedOn + " showed " + actioner + " no cards");
            try {
                client.sendToClient(noCardPopup);
                System.out.println("Sent a popup to tipper for no matching.");
            } catch (IOException e) {
                System.err.println(e);
            }
        }
        System.out.println("Got tipCards");
        if (allCards && tipCards.length > 0) {
            sendToAllClients(tippedOn + " responded to " + actioner + "'s private"
                    + " tip with " + tipCards.length + " cards.");
            CardPopup forTippedOn = new CardPopup(tipCards, actioner + " "
                    + "played a private tip on you and you sent him: ");
            CardPopup forTipper = new CardPopup(tipCards, tippedOn + " "
                    + "sent you these cards: ");
            System.out.println("Sending the popups");
            try {
                client.sendToClient(forTipper);
                playerRotation.getPlayer(tippedOn).getConnection().sendToClient(forTippedOn);
            } catch (IOException e) {
                System.err.println(e);
            }
        } else {
            sendNotAllPTip(tipCards, tippedOn, client, actioner);
        }
    }

    /**
     * Turns the clue card into a string.
     *
     * @param template  The template clue card.
     * @return  A string containing the type of card.
     */
    private String getTypeOfCard(ClueCard template) {
        String cardType = "";
        CardTypes typeEnum = template.getCardType();
        switch (typeEnum) {
            case LOCATION:
                LocationClueCard locCard = (LocationClueCard) template;
                cardType += getLocationInfo(locCard);
                cardType += "destination";
                break;
            case VEHICLE:
                VehicleClueCard vehCard = (VehicleClueCard) template;
                cardType += getVehicleInfo(vehCard);
                cardType += "vehicle";
                break;
            case PERSON:
                SuspectClueCard susCard = (SuspectClueCard) template;
                cardType += getSuspectInfo(susCard);
                cardType += "suspect";
                break;
        }
        cardType += " card";
        return cardType;
    }

    private String getLocationInfo(LocationClueCard locCard) {
        String cardType = "";
        if (locCard.getEast() != null) {
            if (locCard.getEast()) {
                cardType += "n eastern ";
            } else {
                cardType += " western ";
            }
        }
        if (locCard.getNorth() != null) {
            if (locCard.getNorth()) {
                cardType += " northern ";
            } else {
                cardType += " southern ";
            }
        }
        return cardType;
    }

    private String getSuspectInfo(SuspectClueCard susCard) {
        String cardType = "";
        if (susCard.getGender() != null) {
            if (susCard.getGender()) {
                cardType += " male ";
            } else {
                cardType += " female ";
            }
        }
        return cardType;
    }

    private String getVehicleInfo(VehicleClueCard vehCard) {
        String cardType = "";
        if (vehCard.getAir() != null) {
            if (vehCard.getAir()) {
                cardType += "n air ";
            }
        }
        if (vehCard.getColor() != null) {
            if (vehCard.getColor()) {
                cardType += " red ";
            } else {
                cardType += " blue ";
            }
        }
        return cardType;
    }

    /**
     * Asks the tipped-on player to choose a matching card to send to the
     * player who played a private tip, or tells them they had none.
     *
     * @param tipCards  The cards that match the failed alibi.
     * @param tippedOn  The player the failed alibi is played on.
     * @param client    The client connection attempting to send cards to the server.
     * @param actioner  The player who made the private tip.
     */
    private void sendNotAllPTip(ClueCard[] tipCards, String tippedOn, ConnectionToClient client, String actioner) {
        System.out.println("Not all private tip");
        CardPopup chooseFrom;
        if (tipCards.length > 0) {
            chooseFrom = new SelectionPopup(tipCards, actioner
                    + " played a private tip, choose a card to send to them: ");
        } else {
            chooseFrom = new CardPopup(tipCards, actioner + " played a private"
                    + " tip, but you had no cards to send them");
        }
        try {
            playerRotation.getPlayer(tippedOn).getConnection().sendToClient(chooseFrom);
            System.out.println("Asked to choose");
        } catch (IOException e) {
            System.err.println("Couldn't send tipped on person info");
        }
    }

    /**
     * Starts a Super Sleuth action card and tells the player if nobody can
     * respond to it.
     *
     * @param data  Data regarding the action performed.
     * @param actioner  The player performing the action.
     */
    private void handleSuperSleuth(ActionForServer data, String actioner) {
        ClueCard[] empty = new ClueCard[0];
        CardPopup noResponse = new CardPopup(empty, "Nobody could respond to your super sleuth");
        waitingForSleuth = true;
        ClueCard template = (ClueCard) data.getActionInfo();
        expectedSleuthResponse = ActionCardHandler.superSleuthMade(playerRotation, template);
        sendToAllClients(actioner + " played a super sleuth! Waiting for"
                + " everyone to show a" + getTypeOfCard(template) + ".");
        if (expectedSleuthResponse == 0) {
            System.out.println("Expected 0 responses, telling sleuther");
            waitingForSleuth = false;
            try {
                playerRotation.getPlayer(actioner).getConnection().sendToClient(noResponse);
            } catch (IOException e) {
                System.err.println("Couldn't send no response" + e);
            }
            sendToAllClients("Nobody could respond to " + actioner + "'s super sleuth");
        }
    }

    /**
     * Handles the result of an All Snoop action card.
     *
     * @param data      Data regarding the action performed.
     * @param actioner  The player performing the action.
     */
    private void handleAllSnoop(ActionForServer data, String actioner) {
        ClueCard[] emptyCard = new ClueCard[0];
        CardPopup forAll = new CardPopup(emptyCard, "An all snoop has been played!");
        Boolean isRight = (Boolean) data.getActionInfo();
        ActionCardHandler.allSnoopMade(playerRotation, isRight);
        sendToAllClients(forAll);
        sendToAllClients(actioner + " played an all snoop!");
    }

    /**
     * Handles the result of a New Destination action card.
     *
     * @param data      Data regarding the action performed.
     * @param actioner  The player performing the action.
     */
    private void handleNewDest(ActionForServer data, String actioner) {
        String[] info = (String[]) data.getActionInfo();
        DestinationCard nDest = new DestinationCard(info[0], null); // We just need the location
        for (DestinationCard check : dests.getDestinationCardList()) {
            if (check.toString().equals(info[0])) {
                nDest = check; // In order to get the vehicle since it's not given us.
            }
        }
        ActionCardHandler.changeDestination(playerRotation, nDest);
        String action = actioner + " Changed their destination to " + info[0];
        sendToAllClients(action);
        sendToAllClients(playerRotation.getDeepPlayersInfo());
    }

    /**
     * Handles the result of a Suggestion action card at the player's current
     * destination.
     *
     * @param data      Data regarding the action performed.
     * @param actioner  The player performing the action.
     * @param client    The client connection attempting to make a suggestion.
     */
    private void handleCurDest(ActionForServer data, String actioner, ConnectionToClient client) {
        String[] info = (String[]) data.getActionInfo();
        ServerPlayer sendTo = ActionCardHandler.suggestionMade(playerRotation, info[0], info[1], info[2]);
        System.out.println("Sending to " + sendTo);
        sendToAllClients(actioner + " made a suggestion of " + info[0] + " at " + info[1] + " on " + info[2] + ".");
        try {
            if (sendTo == null) {
                client.sendToClient(new SuggestionRefutation("Nobody has that card", new ClueCard("Whatever", null, CardTypes.PERSON)));
                sendToAllClients("Nobody responded to " + actioner + "'s action card");
            } else {
                sendTo.getConnection().sendToClient(convertToCards(info));
            }
        } catch (Exception e) {
            System.err.println("Error in Suggestion " + e);
        }
    }

    /**
     * Handles the result of a Suggestion action card at any of the
     * destinations.
     *
     * @param data      Data regarding the action performed.
     * @param actioner  The player performing the action.
     * @param client    The client connection attempting to make a suggestion.
     */
    private void handleSuggNewDest(ActionForServer data, String actioner, ConnectionToClient client) {
        String[] info = (String[]) data.getActionInfo();
        ServerPlayer sendTo = ActionCardHandler.suggestionFromDestMade(playerRotation, info[0], info[1], info[2], theme);
        System.out.println(sendTo + " is send to");
        sendToAllClients(actioner + " made a suggestion of " + info[0] + " at " + info[1] + " on " + info[2] + ".");
        try {
            if (sendTo == null) {
                client.sendToClient(new SuggestionRefutation("Nobody has those cards", new ClueCard("Whatever", null, CardTypes.PERSON)));
                sendToAllClients("Nobody could respond to " + actioner + "'s suggestion");
            } else {
                String[] infoOneDest = Arrays.copyOf(info, info.length - 1);
                sendTo.getConnection().sendToClient(convertToCards(infoOneDest));
            }
            sendToAllClients(playerRotation.getDeepPlayersInfo());
        } catch (Exception e) {
            System.err.println("Error in Suggestion " + e);
        }
    }

    /**
     * Handles the result of a Snoop action card.
     *
     * @param data      Data regarding the action performed.
     * @param actioner  The player performing the action.
     * @param client    The client connection attempting to snoop.
     */
    private void handleSnoop(ActionForServer data, String actioner, ConnectionToClient client) {
        String information = (String) data.getActionInfo();
        ClueCard card = ActionCardHandler.snoopMade(playerRotation, information);
        ClueCard[] snoopResponse = {card};
        try {
            CardPopup snoopedPopup = new CardPopup(snoopResponse, "You've been snooped on by " + actioner + ", you sent them: ");
            playerRotation.getPlayer(information).getConnection().sendToClient(snoopedPopup);
            sendToAllClients(actioner + " snooped on " + information);
            CardPopup snooperPopup = new CardPopup(snoopResponse, information + " sent you: ");
            client.sendToClient(snooperPopup);
        } catch (Exception e) {
            System.err.println("Error in Snoop " + e);
        }
    }

    /**
     * Handles the result of an Accusation action card.
     *
     * @param data      Data regarding the action performed.
     * @param actioner  The player performing the action.
     * @param client    The client connection attempting to accuse.
     */
    private void handleAccusation(ActionForServer data, String actioner, ConnectionToClient client) {
        String[] info = (String[]) data.getActionInfo();
        if (!ActionCardHandler.accusationMade(solution, info[0],
                info[1], info[2])) {
            numWrongAccusations++;
            playerRotation.getPlayer(client).removeFromGame();
            playerRotation.getPlayersInfo().removeFromGame(actioner);
            try {
                client.sendToClient(solution);
                sendToAllClients(actioner + " made an incorrect "
                        + "accusation of " + info[0] + " at " + info[1]
                        + " on " + info[2]);
                int reqAccusations = playerRotation.getPlayerOrder().size()
                        - numBots;
                System.out.println(numWrongAccusations + " " + reqAccusations);
                if (numWrongAccusations == reqAccusations) {
                    System.out.println(numWrongAccusations + " " + reqAccusations);
                    sendToAllClients(new CardPopup(getCorrectSolution().getCards(),
                            "Everyone made incorrect accusations! The correct solution was: "));
                    resetServer();
                }
            } catch (Exception e) {
                System.err.println("Couldn't send false to client" + e);
            }
        } else {
            try {
                client.sendToClient(true);
                endGame(playerRotation.getPlayer(client));
            } catch (IOException e) {
                System.err.println("Couldn't send true to client" + e);
            }
        }
    }

    /**
     * Converts a string of card names into a cards array.
     *
     * @param cardNames The card names to be converted.
     * @return  A cards array containing the cards.
     */
    private ClueCard[] convertToCards(String[] cardNames) {
        CardLoader allCards = null;
        try {
            allCards = new CardLoader(theme.toString());
        } catch (IOException ex) {
            Logger.getLogger(SleuthServer.class
                    .getName()).log(Level.SEVERE, null, ex);
        }
        ClueCard[] cards = new ClueCard[cardNames.length];
        Map<String, ClueCard> cardMap = allCards.getClueHash();
        int cardIndex = 0;
        for (String cardText: cardNames) {
            cards[cardIndex++] = cardMap.get(cardText);
        }
        return cards;
    }

    /**
     * Accessor used for checking whether the game has started.
     *
     * @return  true when the game has started.
     */
    public boolean getGameStarted() {
        return gameStarted;
    }

    /**
     * Accessor for the number of computer players.
     *
     * @return  The number of computer players.
     */
    public int getNumBots() {
        return numBots;
    }

    /**
     * Accessor for the number of computer players still to be added.
     *
     * @return  The number of computer players to add.
     */
    public int getBotsToAdd() {
        return botsToAdd;
    }

    /**
     * Class which represents the response from a Super Sleuth action card.
     */
    private class SleuthResponse implements Comparable {

        private ClueCard card;
        private String name;

        /**
         * Constructs an instance representing a single client response to a
         * Super Sleuth action card.
         *
         * @param playerName    The player sending the Super Sleuth response.
         * @param playerCard    The card being sent in the response.
         */
        public SleuthResponse(String playerName, ClueCard playerCard) {
            name = playerName;
            card = playerCard;
        }

        /**
         * Orders responses alphabetically by the responding player's name.
         *
         * @param other The opposite object used for comparison.
         * @return  0 if the objects are equal, less than 0 if the invoking
         *          object is alphabetically less than the parameterized object,
         *          and greater than 0 if the alphabetically greater than the
         *          parameterized object.
         */
        @Override
        public int compareTo(Object other) {
            if (other instanceof SleuthResponse) {
                SleuthResponse otherSR = (SleuthResponse) other;
                return name.compareTo(otherSR.name);
            }
            return 0;
        }

    }

}
