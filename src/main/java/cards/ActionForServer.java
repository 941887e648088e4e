package cards;

/**
 * An Action For Server is an implementation of the action a player should take
 * according to the Action Card they played upon completion (essentially, it
 * is a digital representation of what the card should do).
 *
 */
public abstract class ActionForServer extends Card
{

  /**
   * Creates a new ActionForServer which will be sent to the server upon
   * completion
   *
   * @param type the specific CardType of this action
   */
  public ActionForServer(CardTypes type)
  {
    // A null image path means Card loads no image, so getImage() is null for every action. The
    // text is the same for all subclasses.
    super("Action card for Server", null, type);
  }

  /**
   * The actionInfo from an ActionForServer, which can be cast to the
   * appropriate class implemented by the subclass
   *
   * @return the code for the action of this card
   */
  public abstract Object getActionInfo();
}
