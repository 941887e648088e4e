package cards;

/**
 * The destination that the current player now has after pulling a new card.
 *
 */
public class NewDestination extends ActionForServer
{

  private String newDest;

  public NewDestination(String dest)
  {
    super(CardTypes.NEWDEST);
    this.newDest = dest;
  }

  @Override
  public String[] getActionInfo()
  {
    // A one-element array holding the name. The narrowed return type spares callers a cast.
    return new String[] {newDest};
  }

}
