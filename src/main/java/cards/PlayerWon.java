package cards;

import java.io.Serializable;

import server.Solution;

/**
 * A package of all the info needed on our winner.
 *
 */
public class PlayerWon implements Serializable
{

  private String winnerName;
  private ClueCard[] solution;

  /**
   * rightSolution must not be null.
   */
  public PlayerWon(String name, Solution rightSolution)
  {
    winnerName = name;
    // The array is kept as Solution returns it, in the order person, location, vehicle.
    solution = rightSolution.getCards();
  }

  /**
   * Returns the ClueCard[] solution of the game, used by the client to display
   * the solution and why someone won.
   *
   * @return the solution of the game [Person, location, vehicle].
   */
  public ClueCard[] getSolution()
  {
    return solution;
  }

  /**
   * Returns the string of the name that this PlayerWon refers to.
   *
   * @return the name of the player associated with them.
   */
  public String getWinner()
  {
    return winnerName;
  }

}
