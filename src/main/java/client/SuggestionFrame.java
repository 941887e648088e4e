package client;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Lets the player pick a suspect, a vehicle and a location from the theme's clue cards. Confirm
 * passes {suspect, vehicle, location} to finishSuggestionCur when fromCurrent is set, and to
 * finishSuggestionAny otherwise. The frame then disposes itself; closing it sends nothing.
 */
public class SuggestionFrame extends javax.swing.JFrame
{
    final JComboBox<String> suspects = new JComboBox<>();
    final JComboBox<String> vehicles = new JComboBox<>();
    final JComboBox<String> locations = new JComboBox<>();
    final JButton confirmButton = new JButton("Confirm");

    /**
     * For fromCurrent the location starts at the player's current destination.
     */
    public SuggestionFrame(boolean fromCurrent, DialogHelper dh, SleuthPlayer sp, SleuthGUISwing gui) {
        dh.fillChoices(suspects, vehicles, locations);
        if (fromCurrent) {
            locations.setSelectedItem(sp.getHand().getDestination().toString());
        }
        confirmButton.addActionListener(evt -> {
            Object[] result = {suspects.getSelectedItem(), vehicles.getSelectedItem(),
                               locations.getSelectedItem()};
            if (fromCurrent) {
                gui.finishSuggestionCur(result);
            } else {
                gui.finishSuggestionAny(result);
            }
            dispose();
        });

        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle(fromCurrent ? "Suggestion from Current Destination" : "Suggestion from Any Destination");
        getContentPane().setLayout(new GridLayout(4, 2));
        add(new JLabel("Suspect: "));
        add(suspects);
        add(new JLabel("Vehicle: "));
        add(vehicles);
        add(new JLabel("Location: "));
        add(locations);
        add(confirmButton);
        pack();
        // A null argument centres the frame on the screen.
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
