package cards;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Scanner;
import java.util.Stack;

/**
 * This class will interpret the card file given at the greater package level.
 * From those files it will create the clue cards by exactly what they say,
 * LocationClue, SuspectClue, and VehicleClueCards, as well as the destination
 * and action cards, and store them in their associated maps and stack.
 *
 *
 */
public class CardLoader
{

  /**
   * This default is used by the no-argument constructor. The other constructor sets it before
   * createHashes builds any image path.
   */
  private String imageDirectory = "GreeceImages/";
  public static final String kDefaultCards = "cardFiles/GreeceCards.txt";
  private static final String kWashFileName = "cardFiles/WashCards.txt";
  private static final String kPirateFileName = "cardFiles/PirateCards.txt";
  private LinkedHashMap<String, ClueCard> clueCards;
  private Stack<ActionCard> actionCards;
  private LinkedHashMap<String, DestinationCard> destinationCards;

  /**
   * Creates a new CardLoader that will simply scrape all the data and add them
   * to the respective file. It adds them to the respective Hash Map for later
   * and creates the image path as well.
   *
   * @throws IOException if it somehow cannot find the file
   */
  public CardLoader() throws IOException
  {
    createHashes(kDefaultCards);
  }

  /**
   * Creates a new CardLoader that will simply scrape all the data and add them
   * to the respective file. It adds them to the respective Hash Map for later
   * and creates the image path as well.
   *
   * @param fileName the specific card file to be used
   * @throws IOException if it somehow cannot find the file
   */
  public CardLoader(String fileName) throws IOException
  {
    // Any file name not listed here falls back to the Greece image folder.
    switch (fileName)
    {
      case kDefaultCards:
        imageDirectory = "GreeceImages/";
        break;
      case kWashFileName:
        imageDirectory = "WhiteHouseImages/";
        break;
      case kPirateFileName:
        imageDirectory = "PirateImages/";
        break;
      default:
        imageDirectory = "GreeceImages/";
        break;
    }
    createHashes(fileName);
  }

  /**
   * This method creates the Destination, Clue and Action Hashes depending on
   * what is read in the given file. By having this as a method it can be used
   * in the case the user changes the cards.
   *
   * @param fileName the resource path of the card file to read
   * @throws IOException if a line of the file is malformatted
   */
  public void createHashes(String fileName) throws IOException
  {
    //Creates them here so that previously loaded cards are discarded
    clueCards = new LinkedHashMap<>();
    actionCards = new Stack<>();
    destinationCards = new LinkedHashMap<>();

    //Necessary to get the resource files
    ClassLoader loader = this.getClass().getClassLoader();

    //Creates the reader and sets up an array to take the File info
    InputStream cardLineStream = loader.getResourceAsStream(fileName);
    ArrayList<String> allLinesList = new ArrayList<>();

    //The file is read as a class path resource
    Scanner scan = new Scanner(cardLineStream);
    while (scan.hasNextLine())
    {
      allLinesList.add(scan.nextLine());
    }
    scan.close();

    //Will run through all the lines and determine what to make of them
    for (String line : allLinesList)
    {
      //Splits the line along single spaces between parts
      line = line.trim();
      // Fields are split on single spaces, so multi-word names use underscores, which become
      // spaces on the card. For example, "clue location Some_Place img.jpg true false" gives 6
      // fields. Two spaces in a row produce an empty field and shift the count.
      String[] args = line.split(" ");
      // A blank line trims to "" and splits to [""], so it falls to the default branch and is
      // skipped.
      switch (args[0].toLowerCase())
      {
        case "destination":
          createAndAddDestinationCard(args, line);
          break;
        case "action":
          createAndAddActionCard(args, line);
          break;
        case "clue":
          createAndAddClueCard(args, line);
          break;
        default:
          // A bad first word is only logged. A wrong field count in the helpers throws and stops
          // the whole load.
          System.out.println(line + " seems to be malformatted and is being "
                  + "ignored, make sure that the line begins with "
                  + "destination, clue, or action");
          break;
      }
    }
  }

  private void createAndAddDestinationCard(String[] args, String line) throws IOException
  {
    // A destination line must be exactly "destination Name image".
    if (args.length != 3)
    {
      throw new IOException(line + " is a malformatted destination card");
    }
    DestinationCard tempDest = new DestinationCard(args[1].trim().replace('_', ' '),
                                                   imageDirectory + args[2]);
    // The key keeps its underscores while the card text has spaces. A repeated name replaces the
    // earlier card but keeps the earlier position in the map.
    destinationCards.put(args[1], tempDest);
  }

  private void createAndAddActionCard(String[] args, String line) throws IOException
  {
    ActionCard tempAction = null;

    // Only an upper bound is checked. Every branch reads args[2], super also reads args[3], and
    // private also reads args[4].
    if (args.length > 5)
    {
      throw new IOException(line + " is a malformatted action card "
              + args.length);
    }
    String temp = args[1].trim().toLowerCase().replace("_", " ");
    // The first matching word wins. A name containing both "left" and "snoop" becomes an AllSnoop
    // because "left" is tested first.
    if (temp.contains("any"))
    {
      tempAction = actionCardMaker(CardTypes.SUGGESTIONNEWDEST,
                                   args[1], args[2]);
    } else if (temp.contains("current"))
    {
      tempAction = actionCardMaker(CardTypes.SUGGESTIONCURDEST,
                                   args[1], args[2]);
    } else if (temp.contains("left"))
    {
      AllSnoop left = new AllSnoop(false);
      // Action card images always come from GreeceImages/, whatever card file was loaded.
      tempAction = new ActionCard(args[1].trim().replace("_", " "),
                                  CardTypes.ALLSNOOP, "GreeceImages/" + args[2], left);
    } else if (temp.contains("right"))
    {
      AllSnoop right = new AllSnoop(true);
      tempAction = new ActionCard(args[1].trim().replace("_", " "),
                                  CardTypes.ALLSNOOP, "GreeceImages/" + args[2], right);
    } else if (temp.contains("snoop"))
    {
      tempAction = actionCardMaker(CardTypes.SNOOP, args[1], args[2]);
    } else if (temp.contains("super"))
    {
      tempAction = superSleuthCardMaker(args, line);
    } else if (temp.contains("private"))
    {
      //i.e. the private tip card
      tempAction = privateTipCardMaker(args, line);
    } else
    {
      throw new IOException(line + " is malformatted "
              + "and is missing a correct second specifier");
    }
    // Because this is a stack, the last action line in the file ends up on top and is popped
    // first.
    actionCards.push(tempAction);
  }

  private void createAndAddClueCard(String[] args, String line) throws IOException
  {
    ClueCard tempClue;
    //have to do for all of them
    String loc = imageDirectory + args[3];
    // This second word is case-sensitive, unlike the first word, which is lowercased.
    switch (args[1])
    {
      case "location":
        if (args.length != 6)
        {
          throw new IOException(line + " is a malformatted location clue card");
        }
        // Boolean.valueOf gives true only for "true", ignoring case. Any other text gives false.
        Boolean east = Boolean.valueOf(args[4]);
        Boolean north = Boolean.valueOf(args[5]);
        tempClue = new LocationClueCard(args[2].trim().replace('_', ' '), loc, north, east);
        break;
      case "vehicle":
        if (args.length != 6)
        {
          throw new IOException(line + " is a malformatted vehicle clue card");
        }
        Boolean red = Boolean.valueOf(args[4]);
        Boolean air = Boolean.valueOf(args[5]);
        tempClue = new VehicleClueCard(args[2].trim().replace('_', ' '), loc, red, air);
        break;
      case "suspect":
        if (args.length != 5)
        {
          throw new IOException(line + " is a malformatted suspect clue card");
        }
        Boolean male = Boolean.valueOf(args[4]);
        tempClue = new SuspectClueCard(args[2].trim().replace('_', ' '), loc, male);
        break;
      default:
        throw new IOException(line + " is malformatted and missing second specifier");
    }
    // The key is the display name with spaces. A repeated name replaces the earlier card.
    clueCards.put(args[2].trim().replace('_', ' '), tempClue);
  }

  /**
   * These return the loader's own collections, not copies, so changes made by callers show up
   * here.
   */
  public Stack<ActionCard> getActionHash()
  {
    return actionCards;
  }

  public LinkedHashMap<String, ClueCard> getClueHash()
  {
    return clueCards;
  }

  public LinkedHashMap<String, DestinationCard> getDestinationHash()
  {
    return destinationCards;
  }

  /**
   * Underscores are replaced, but the name is not trimmed.
   */
  private ActionCard actionCardMaker(CardTypes card, String name, String location)
  {
    return new ActionCard(name.replace('_', ' '), card, "GreeceImages/" + location);
  }

  private ActionCard superSleuthCardMaker(String[] args, String line) throws IOException
  {
    SuperSleuth temp;
    // The fourth field picks the attribute. The clue card is a template with text "Name", and a
    // null flag leaves that attribute unspecified.
    switch (args[3].trim().toLowerCase())
    {
      case "blue":
        temp = new SuperSleuth(new VehicleClueCard("Name",
                                                   "GreeceImages/Transportation-AthenaHorse.jpg", false, null));
        break;
      case "air":
        temp = new SuperSleuth(new VehicleClueCard("Name",
                                                   "GreeceImages/Transportation-HermesWingSandals.jpg", null, true));
        break;
      case "female":
        temp = new SuperSleuth(new SuspectClueCard("Name",
                                                   "GreeceImages/Suspects-Aphrodite.jpg", false));
        break;
      case "male":
        temp = new SuperSleuth(new SuspectClueCard("Name",
                                                   "GreeceImages/Suspects-Ares.jpg", true));
        break;
      case "south":
        temp = new SuperSleuth(new LocationClueCard("Name",
                                                    "GreeceImages/Suspects-Ares.jpg", false, null));
        break;
      case "west":
        temp = new SuperSleuth(new LocationClueCard("Name",
                                                    "GreeceImages/Suspects-Ares.jpg", null, false));
        break;
      default:
        throw new IOException(line + " is malformatted and missing "
                + "fourth specifier " + args[3].trim().toLowerCase());
    }
    return new ActionCard(args[1].trim().replace('_', ' '),
                          CardTypes.SUPERSLEUTH, "GreeceImages/" + args[2], temp);
  }

  private ActionCard privateTipCardMaker(String[] args, String line) throws IOException
  {
    PrivateTip temp;
    // The fifth field is read here, so private tip lines need exactly the 5-field maximum.
    switch (args[4].trim().toLowerCase())
    {
      case "destination":
        // The last argument is true for whole-category tips (destination, suspect, vehicle) and
        // false for single-attribute tips.
        temp = new PrivateTip("name", new LocationClueCard("Name",
                                                           "GreeceImages/Suspects-Ares.jpg", null, null), true);
        break;
      case "suspect":
        temp = new PrivateTip("name", new SuspectClueCard("Name",
                                                          "GreeceImages/Suspects-Ares.jpg", null), true);
        break;
      case "vehicle":
        temp = new PrivateTip("name", new VehicleClueCard("Name",
                                                          "GreeceImages/Suspects-Ares.jpg", null, null), true);
        break;
      case "female":
        temp = new PrivateTip("name", new SuspectClueCard("Name",
                                                          "GreeceImages/Suspects-Ares.jpg", false), false);
        break;
      case "northern":
        temp = new PrivateTip("name", new LocationClueCard("Name",
                                                           "GreeceImages/Suspects-Ares.jpg", true, null), false);
        break;
      case "red":
        temp = new PrivateTip("name", new VehicleClueCard("Name",
                                                          "GreeceImages/Suspects-Ares.jpg", true, null), false);
        break;
      default:
        throw new IOException(line + " is malformatted and missing "
                + "fourth specifier");
    }
    return new ActionCard(args[1].trim().replace('_', ' '),
                          CardTypes.PRIVATETIP, "GreeceImages/" + args[2], temp);
  }

}
