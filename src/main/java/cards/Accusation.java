package cards;

/**
 * The Accusation ActionForServer encapuslates the three characteristics
 * of an accusation: person, location, and vehicle
 *
 */
public class Accusation extends ActionForServer
{
  private String person;
  private String location;
  private String vehicle;

  /**
   * Creates an ActionForServer of an Accusation, containing Strings
   * that representent the definitive characteristics of the action
   *
   * @param person the suspect that the player is accusing
   * @param location the location the player believes the dastardly deed
   *                 was done
   * @param vehicle the getaway vehicle/mode of transportation for
   *                the criminal
   */
  public Accusation(String person, String location, String vehicle)
  {
    // Every Accusation carries the ACCUSATION type and the shared card text set by
    // ActionForServer.
    super(CardTypes.ACCUSATION);
    this.person = person;
    this.location = location;
    this.vehicle = vehicle;
  }

  /**
   * Returns all the action data of this member in an array form.
   * Since the info to be accessed is a String, the object
   * returned is castable to an array of Strings
   *
   * @return Object castable to an array of Strings that includes
   *         all of the relevant/encapsulated information
   *         - namely: person, location, and vehicle
   */
  @Override
  public Object getActionInfo()
  {
    // The order is person, location, vehicle. Readers cast the result to String[] and index into
    // it, so changing the order changes what they read.
    return new String[] {person, location, vehicle};
  }

}
