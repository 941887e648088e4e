package server;

import cards.ClueCard;

import java.io.Serializable;

/*
    Used to store the solution of a Sleuth game
 */
public class Solution implements Serializable {

    private ClueCard location;
    private ClueCard vehicle;
    private ClueCard person;

    public Solution(ClueCard loc, ClueCard veh, ClueCard per) {
        location = loc;
        vehicle = veh;
        person = per;
    }

    // Compares two Solutions
    public boolean equals(Solution accusation){
        if(location.equals(accusation.location) && vehicle.equals(accusation.vehicle)
                && person.equals(accusation.person))
            return true;
        return false;
    }

    // Return all three cards of a solution
    public ClueCard[] getCards(){
        ClueCard[] toRet = {person, location, vehicle};
        return toRet;
    }

    @Override
    public String toString(){
        // How to read the solution
        return person + " is traveling in the " + vehicle + ", to the " + location;
    }
}
