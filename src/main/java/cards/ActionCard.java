package cards;

/**
 * The ActionCard taht encompasses most of the card features of all kinds
 * of subclasses and their properties.
 *
 */
public class ActionCard extends Card
{

  /**
   * This stays null when the three-argument constructor is used, so check getActionForServer()
   * before sending.
   */
  private ActionForServer action;

  /**
   * Creates an ActionCard without an ActionForServer attached
   *
   * @param textDescription character representation of the card
   * @param type the CardTypes type of this specific card
   * @param image the image associated with this card
   */
  public ActionCard(String textDescription, CardTypes type, String image)
  {
    // The arguments are reordered here: this constructor takes type before image, but Card takes
    // image before type.
    super(textDescription, image, type);
  }

  /**
   * Creates a specific ActionCard that includes the ActionForServer that should
   * be sent to the server when this ActionCard is done being played.
   *
   * @param textDescription character representation of the card
   * @param type the CardTypes type of this specific card
   * @param image the image associated with this card
   * @param action the implementation of action on the server
   */
  public ActionCard(String textDescription, CardTypes type, String image,
                    ActionForServer action)
  {
    super(textDescription, image, type);
    this.action = action;
  }

  /**
   * Returns ActionForServer action to be sent to the server
   *
   * @return ActionForServer action, or null if none was given
   */
  public ActionForServer getActionForServer()
  {
    return action;
  }

}
