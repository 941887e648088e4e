package cards;

/**
 * A simple representation of the all snoop card. This is simply boolean because
 * it either sends it right or left simon says style.
 *
 */
public class AllSnoop extends ActionForServer
{

  private final boolean isRight;

  /**
   * Creates a new AllSnoop AFS card with the direction of the Snooping
   *
   * @param isRight the direction of the Snooping
   */
  public AllSnoop(boolean isRight)
  {
    super(CardTypes.ALLSNOOP);
    this.isRight = isRight;
  }

  /**
   * Returns the Boolean of the direction the Card was played
   *
   * @return the boolean of the Direction it was played, isRight
   */
  @Override
  public Object getActionInfo()
  {
    // The value is autoboxed, so cast the result to Boolean. True means right and false means
    // left.
    return isRight;
  }

}
