package cards;

/**
 * This is the main enum class that holds every kind of card and server action.
 *
 */
public enum CardTypes
{
  /**
   * The enum covers both printed cards and server-only actions such as NEWDEST and ACCUSATION.
   */
  DESTINATION, SUGGESTIONCURDEST, SUGGESTIONNEWDEST, NEWDEST, ACCUSATION,
  SNOOP, ALLSNOOP, SUPERSLEUTH, PRIVATETIP, LOCATION, PERSON, VEHICLE, 
  FORCEACCUSATION, HOST
}
