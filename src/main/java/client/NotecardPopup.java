/*
 * Shows a notecard window where a player ticks off suspects, vehicles and locations and types
 * notes beside each row. The constructor first builds the fixed widget tree with initComponents.
 * It then reads clue cards through CardLoader and writes each card's text into the next free label
 * of that card's category, top row first. Besides the widgets, the class holds only the three
 * label arrays and the opener button. On a close request the button's text is reset, or the window
 * is disposed when there is no button. The checkbox and text-field contents are never read back by
 * this class.
 */
package client;

import cards.CardLoader;
import cards.ClueCard;
import cards.LocationClueCard;
import cards.SuspectClueCard;
import cards.VehicleClueCard;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.event.WindowStateListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Implements both listener interfaces itself, and the constructor registers this instance as each,
 * so window events arrive in the callbacks at the end of the class.
 */
public class NotecardPopup extends JFrame implements WindowListener, WindowStateListener{  
    /**
     * Six suspect-name labels, ordered top to bottom as they sit in the suspect panel; the
     * constructor fills them from index 0 upward.
     */
    private JLabel[] suspectLabels;
    /**
     * Six vehicle-name labels, top to bottom in the vehicle panel, filled in the same index order.
     */
    private JLabel[] vehicleLabels;
    /**
     * Nine location-name labels, top to bottom in the location panel.
     */
    private JLabel[] locationLabels;
    /**
     * Button that opened this popup, or null when the popup was started on its own; windowClosing
     * resets its text, or disposes the window when there is none.
     */
    private JButton notecardButton;
    
    /**
     * Builds the widgets, fills the category labels from the cards in cardFileName, and keeps
     * notecardButton, which may be null. Like all Swing construction it belongs on the event
     * dispatch thread, which is how NotecardPopupStarter calls it.
     */
    public NotecardPopup(String cardFileName, JButton notecardButton) {
        // Must run first: the arrays below copy label references, and those are null until
        // initComponents creates the labels, so setText on them would fail.
        initComponents();
        // Array order follows the labels' y positions: jLabel3 at y=9, jLabel9 at 43, jLabel10 at
        // 77, jLabel11 at 106, jLabel12 at 147, jLabel13 at 175, so index 0 is the top row.
        suspectLabels = new JLabel[] {jLabel3, jLabel9, jLabel10, jLabel11, jLabel12, jLabel13};
        vehicleLabels = new JLabel[] {jLabel4, jLabel21, jLabel22, jLabel23, jLabel24, jLabel25};
        locationLabels = new JLabel[] {jLabel33, jLabel34, jLabel35, jLabel36, jLabel37, jLabel38, jLabel39, jLabel40, jLabel41};
        CardLoader cards;        
        
        try {
            // Any exception from CardLoader or from the loop jumps to the catch. Labels filled
            // before the failure keep their card text, and the others keep their placeholder text.
            cards = new CardLoader(cardFileName);
            // One cursor per category, each pointing at the next unfilled label. They advance
            // independently, so interleaving of categories in the card order does not matter.
            int suspectLabelsIdx = 0;
            int vehicleLabelsIdx = 0;
            int locationLabelsIdx = 0;
            
            // Cards arrive in the order values() yields them, and that order decides which row
            // each card lands on within its category. Example: with three suspect cards, suspect
            // indices 0, 1 and 2 get card text, while indices 3 to 5 keep the text "suspect". A
            // card of none of the three types is skipped and moves no cursor.
            for (ClueCard card : cards.getClueHash().values()) {
                if (card instanceof SuspectClueCard) {
                    // A seventh suspect card would index 6 in the six-slot array and throw
                    // ArrayIndexOutOfBoundsException. The catch takes it, and filling stops at
                    // that card.
                    suspectLabels[suspectLabelsIdx++].setText(card.toString());
                } else if (card instanceof VehicleClueCard) {
                    vehicleLabels[vehicleLabelsIdx++].setText(card.toString());
                } else if (card instanceof LocationClueCard) {
                    // Location labels have nine slots, so a tenth location card ends filling in
                    // the same way.
                    locationLabels[locationLabelsIdx++].setText(card.toString());
                }            
            }
        } catch (Exception e) {
            // The failure is reported only on standard output. Construction continues, so the
            // window still opens with whatever text the labels hold.
            System.out.println("can't load file for cardloader, notecard will not be properly formatted");
        }

        this.notecardButton = notecardButton;
        // Registered last, once every field is set, so no callback sees a half-built frame. No
        // default close operation is set, so JFrame hides the window on close instead of disposing
        // it, and entered notes stay in this instance; only a popup without an opener is disposed.
        addWindowListener(this);
        addWindowStateListener(this);
    }   

    /** Shows the notecard for the preset card file on its own. */
    public static void main(String[] args) {
        // Running creation and display through invokeLater keeps all Swing work on the event
        // dispatch thread instead of the main thread.
        EventQueue.invokeLater(new NotecardPopupStarter());
    }

    
    /**
     * Builds three panels. Each panel is an AbsoluteLayout column of rows, and each row has a
     * checkbox at x=12, a name label at x=46 and a notes field near x=180 to 192. The method then
     * arranges the title, headings and panels with GroupLayout and packs the frame. Labels start
     * with placeholder text that the constructor may overwrite.
     */
    private void initComponents() {

        // Every widget is created before any is configured, so the layout code below can refer to
        // any of them.
        jCheckBox3 = new JCheckBox();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jPanel1 = new JPanel();
        jLabel3 = new JLabel();
        jCheckBox1 = new JCheckBox();
        jCheckBox2 = new JCheckBox();
        jCheckBox4 = new JCheckBox();
        jCheckBox6 = new JCheckBox();
        jCheckBox7 = new JCheckBox();
        jCheckBox5 = new JCheckBox();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jTextField1 = new JTextField();
        jTextField2 = new JTextField();
        jTextField3 = new JTextField();
        jTextField4 = new JTextField();
        jTextField5 = new JTextField();
        jTextField6 = new JTextField();
        jLabel20 = new JLabel();
        jPanel5 = new JPanel();
        jLabel33 = new JLabel();
        jCheckBox26 = new JCheckBox();
        jCheckBox27 = new JCheckBox();
        jCheckBox28 = new JCheckBox();
        jCheckBox29 = new JCheckBox();
        jCheckBox30 = new JCheckBox();
        jCheckBox31 = new JCheckBox();
        jLabel34 = new JLabel();
        jLabel35 = new JLabel();
        jLabel36 = new JLabel();
        jLabel37 = new JLabel();
        jLabel38 = new JLabel();
        jTextField25 = new JTextField();
        jTextField26 = new JTextField();
        jTextField27 = new JTextField();
        jTextField28 = new JTextField();
        jTextField29 = new JTextField();
        jTextField30 = new JTextField();
        jLabel39 = new JLabel();
        jCheckBox32 = new JCheckBox();
        jTextField31 = new JTextField();
        jLabel40 = new JLabel();
        jCheckBox33 = new JCheckBox();
        jTextField32 = new JTextField();
        jLabel41 = new JLabel();
        jCheckBox34 = new JCheckBox();
        jTextField33 = new JTextField();
        jLabel42 = new JLabel();
        jPanel3 = new JPanel();
        jLabel4 = new JLabel();
        jCheckBox14 = new JCheckBox();
        jCheckBox15 = new JCheckBox();
        jCheckBox16 = new JCheckBox();
        jCheckBox17 = new JCheckBox();
        jCheckBox18 = new JCheckBox();
        jCheckBox19 = new JCheckBox();
        jLabel21 = new JLabel();
        jLabel22 = new JLabel();
        jLabel23 = new JLabel();
        jLabel24 = new JLabel();
        jLabel25 = new JLabel();
        jTextField13 = new JTextField();
        jTextField14 = new JTextField();
        jTextField15 = new JTextField();
        jTextField16 = new JTextField();
        jTextField17 = new JTextField();
        jTextField18 = new JTextField();

        jCheckBox3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox3ActionPerformed(evt);
            }
        });

        jLabel1.setText("Sleuth Notecard");

        // Heading above the suspect panel. The vertical layout puts it on one baseline with the
        // "Locations" heading.
        jLabel2.setText("Suspects");

        // The near-white background sets each list apart from the frame. AbsoluteLayout places
        // children at fixed pixel positions, so rows do not reflow when the window is resized.
        jPanel1.setBackground(new Color(250, 250, 250));
        jPanel1.setLayout(new AbsoluteLayout());

        jLabel3.setText("suspect");
        // AbsoluteConstraints takes x, y, width and height. A value of -1 keeps the component's
        // preferred size, so the label's width follows its text.
        jPanel1.add(jLabel3, new AbsoluteConstraints(46, 9, -1, -1));

        // The name is not displayed; it only identifies the component through getName.
        jCheckBox1.setName("CheckBox1"); 
        jCheckBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        // In this panel the checkbox y values are 8, 38, 76, 106, 146 and 174, within a pixel of
        // each label's y, so each box and its name sit on one row.
        jPanel1.add(jCheckBox1, new AbsoluteConstraints(12, 8, -1, -1));

        jCheckBox2.setName("CheckBox2"); 
        jCheckBox2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox2ActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBox2, new AbsoluteConstraints(12, 38, -1, -1));

        jCheckBox4.setName("CheckBox4"); 
        jCheckBox4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox4ActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBox4, new AbsoluteConstraints(12, 76, -1, -1));

        jCheckBox6.setName("CheckBox6"); 
        jCheckBox6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox6ActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBox6, new AbsoluteConstraints(12, 146, -1, -1));

        jCheckBox7.setName("CheckBox7"); 
        jCheckBox7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox7ActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBox7, new AbsoluteConstraints(12, 174, -1, -1));

        jCheckBox5.setName("CheckBox5"); 
        jCheckBox5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox5ActionPerformed(evt);
            }
        });
        // Added last but placed at y=106, the fourth row, between jCheckBox4 at 76 and jCheckBox6
        // at 146. The order of adding does not change the order of the rows.
        jPanel1.add(jCheckBox5, new AbsoluteConstraints(12, 106, -1, -1));

        jLabel9.setText("suspect");
        jPanel1.add(jLabel9, new AbsoluteConstraints(46, 43, -1, -1));

        jLabel10.setText("suspect");
        jPanel1.add(jLabel10, new AbsoluteConstraints(46, 77, -1, -1));

        jLabel11.setText("suspect");
        jPanel1.add(jLabel11, new AbsoluteConstraints(46, 106, -1, -1));

        jLabel12.setText("suspect");
        jPanel1.add(jLabel12, new AbsoluteConstraints(46, 147, -1, -1));

        jLabel13.setText("suspect");
        jPanel1.add(jLabel13, new AbsoluteConstraints(46, 175, -1, -1));

        jTextField1.setName("TextField1"); 
        // Notes field beside the first suspect, 160 pixels wide at preferred height. Its text
        // lives only in this widget.
        jPanel1.add(jTextField1, new AbsoluteConstraints(181, 4, 160, -1));

        jTextField2.setName("TextField2"); // NOI18N
        jPanel1.add(jTextField2, new AbsoluteConstraints(181, 38, 160, -1));

        jTextField3.setName("TextField3"); // NOI18N
        jPanel1.add(jTextField3, new AbsoluteConstraints(181, 72, 160, -1));

        jTextField4.setName("TextField4"); // NOI18N
        jPanel1.add(jTextField4, new AbsoluteConstraints(179, 106, 160, -1));

        jTextField5.setName("TextField5"); // NOI18N
        jPanel1.add(jTextField5, new AbsoluteConstraints(181, 142, 160, -1));

        jTextField6.setName("TextField6"); // NOI18N
        jPanel1.add(jTextField6, new AbsoluteConstraints(181, 170, 160, -1));

        // Heading for the vehicle panel jPanel3. The panel configured next, jPanel5, holds
        // locations.
        jLabel20.setText("Vehicles");

        // The location panel has nine rows instead of six, which is why the vertical layout gives
        // it 304 pixels against 213 and 207 for the other two panels.
        jPanel5.setBackground(new Color(250, 250, 250));
        jPanel5.setLayout(new AbsoluteLayout());

        jLabel33.setText("location");
        jPanel5.add(jLabel33, new AbsoluteConstraints(46, 9, -1, -1));

        jCheckBox26.setName("CheckBox26"); 
        jCheckBox26.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox26ActionPerformed(evt);
            }
        });
        jPanel5.add(jCheckBox26, new AbsoluteConstraints(12, 8, -1, -1));

        jCheckBox27.setName("CheckBox27"); 
        jCheckBox27.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox27ActionPerformed(evt);
            }
        });
        jPanel5.add(jCheckBox27, new AbsoluteConstraints(12, 38, -1, -1));

        jCheckBox28.setName("CheckBox28"); 
        jCheckBox28.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox28ActionPerformed(evt);
            }
        });
        jPanel5.add(jCheckBox28, new AbsoluteConstraints(12, 76, -1, -1));

        jCheckBox29.setName("CheckBox29"); 
        jCheckBox29.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox29ActionPerformed(evt);
            }
        });
        jPanel5.add(jCheckBox29, new AbsoluteConstraints(12, 140, -1, -1));

        jCheckBox30.setName("CheckBox30"); 
        jCheckBox30.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox30ActionPerformed(evt);
            }
        });
        jPanel5.add(jCheckBox30, new AbsoluteConstraints(12, 170, -1, -1));

        jCheckBox31.setName("CheckBox31"); 
        jCheckBox31.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox31ActionPerformed(evt);
            }
        });
        // Placed at y=110, the fourth row, between jCheckBox28 at 76 and jCheckBox29 at 140, even
        // though it is added after both.
        jPanel5.add(jCheckBox31, new AbsoluteConstraints(12, 110, -1, -1));

        jLabel34.setText("location");
        jPanel5.add(jLabel34, new AbsoluteConstraints(46, 43, -1, -1));

        jLabel35.setText("location");
        jPanel5.add(jLabel35, new AbsoluteConstraints(46, 77, -1, -1));

        jLabel36.setText("location");
        jPanel5.add(jLabel36, new AbsoluteConstraints(46, 111, -1, -1));

        jLabel37.setText("location");
        jPanel5.add(jLabel37, new AbsoluteConstraints(46, 141, -1, -1));

        jLabel38.setText("location");
        jPanel5.add(jLabel38, new AbsoluteConstraints(46, 171, -1, -1));

        jTextField25.setName("TextField25"); 
        // Location notes fields are 150 wide at x=192. They end at x=342, inside the 352-pixel
        // width the layout gives jPanel5.
        jPanel5.add(jTextField25, new AbsoluteConstraints(192, 4, 150, -1));

        jTextField26.setName("TextField26"); 
        jPanel5.add(jTextField26, new AbsoluteConstraints(192, 38, 150, -1));

        jTextField27.setName("TextField27"); 
        jPanel5.add(jTextField27, new AbsoluteConstraints(192, 72, 150, -1));

        jTextField28.setName("TextField28"); 
        jPanel5.add(jTextField28, new AbsoluteConstraints(192, 106, 150, -1));

        jTextField29.setName("TextField29"); 
        jPanel5.add(jTextField29, new AbsoluteConstraints(192, 136, 150, -1));

        jTextField30.setName("TextField30"); 
        jPanel5.add(jTextField30, new AbsoluteConstraints(192, 166, 150, -1));

        // Rows seven to nine continue a 34-pixel step: labels at y=205, 239 and 273.
        jLabel39.setText("location");
        jPanel5.add(jLabel39, new AbsoluteConstraints(46, 205, -1, -1));

        jCheckBox32.setName("CheckBox32"); 
        jCheckBox32.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox32ActionPerformed(evt);
            }
        });
        jPanel5.add(jCheckBox32, new AbsoluteConstraints(12, 200, -1, -1));

        jTextField31.setName("TextField31"); 
        jPanel5.add(jTextField31, new AbsoluteConstraints(192, 200, 150, -1));

        jLabel40.setText("location");
        jPanel5.add(jLabel40, new AbsoluteConstraints(46, 239, -1, -1));

        jCheckBox33.setName("CheckBox33"); 
        jCheckBox33.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox33ActionPerformed(evt);
            }
        });
        jPanel5.add(jCheckBox33, new AbsoluteConstraints(12, 238, -1, -1));

        jTextField32.setName("TextField32"); 
        jPanel5.add(jTextField32, new AbsoluteConstraints(192, 234, 150, -1));

        jLabel41.setText("location");
        jPanel5.add(jLabel41, new AbsoluteConstraints(46, 273, -1, -1));

        jCheckBox34.setName("CheckBox34"); 
        jCheckBox34.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox34ActionPerformed(evt);
            }
        });
        jPanel5.add(jCheckBox34, new AbsoluteConstraints(12, 272, -1, -1));

        jTextField33.setName("TextField33");
        jPanel5.add(jTextField33, new AbsoluteConstraints(192, 268, 150, -1));

        // Heading above the location panel, on one baseline with "Suspects".
        jLabel42.setText("Locations");

        // The vehicle panel reuses the suspect panel's coordinates row for row, so the two lists
        // look identical.
        jPanel3.setBackground(new Color(250, 250, 250));
        jPanel3.setLayout(new AbsoluteLayout());

        jLabel4.setText("vehicle");
        jPanel3.add(jLabel4, new AbsoluteConstraints(46, 9, -1, -1));

        // Unlike the suspect and location boxes, the vehicle boxes get no ActionListener. Clicking
        // still toggles them, because Swing keeps the selected state itself.
        jCheckBox14.setName("CheckBox14");
        jPanel3.add(jCheckBox14, new AbsoluteConstraints(12, 8, -1, -1));

        jCheckBox15.setName("CheckBox15");
        jPanel3.add(jCheckBox15, new AbsoluteConstraints(12, 38, -1, -1));

        jCheckBox16.setName("CheckBox16");
        jPanel3.add(jCheckBox16, new AbsoluteConstraints(12, 76, -1, -1));

        jCheckBox17.setName("CheckBox17");
        jPanel3.add(jCheckBox17, new AbsoluteConstraints(12, 146, -1, -1));

        jCheckBox18.setName("CheckBox18"); // NOI18N
        jPanel3.add(jCheckBox18, new AbsoluteConstraints(12, 174, -1, -1));

        jCheckBox19.setName("CheckBox19"); // NOI18N
        jPanel3.add(jCheckBox19, new AbsoluteConstraints(12, 106, -1, -1));

        jLabel21.setText("vehicle");
        jPanel3.add(jLabel21, new AbsoluteConstraints(46, 43, -1, -1));

        jLabel22.setText("vehicle");
        jPanel3.add(jLabel22, new AbsoluteConstraints(46, 77, -1, -1));

        jLabel23.setText("vehicle");
        jPanel3.add(jLabel23, new AbsoluteConstraints(46, 106, -1, -1));

        jLabel24.setText("vehicle");
        jPanel3.add(jLabel24, new AbsoluteConstraints(46, 147, -1, -1));

        jLabel25.setText("vehicle");
        jPanel3.add(jLabel25, new AbsoluteConstraints(46, 175, -1, -1));

        jTextField13.setName("TextField13");
        jPanel3.add(jTextField13, new AbsoluteConstraints(181, 4, 160, -1));

        jTextField14.setName("TextField14");
        jPanel3.add(jTextField14, new AbsoluteConstraints(181, 38, 160, -1));

        jTextField15.setName("TextField15"); // NOI18N
        jPanel3.add(jTextField15, new AbsoluteConstraints(181, 72, 160, -1));

        jTextField16.setName("TextField16");
        jPanel3.add(jTextField16, new AbsoluteConstraints(179, 106, 160, -1));

        jTextField17.setName("TextField17");
        jPanel3.add(jTextField17, new AbsoluteConstraints(181, 142, 160, -1));

        jTextField18.setName("TextField18");
        jPanel3.add(jTextField18, new AbsoluteConstraints(181, 170, 160, -1));

        // The left column stacks suspects over vehicles, the right column holds locations, and the
        // title sits on its own row above both.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The left parallel group is non-resizable (the false flag), and jPanel1's preferred width
        // of 349 sets its width; jPanel3 has a maximum of Short.MAX_VALUE and may stretch to
        // match. The title is placed by a fixed 295-pixel gap, not centred. The trailing container
        // gap can grow without limit and absorbs extra frame width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jLabel20)
                            .addComponent(jLabel2)
                            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 349, Short.MAX_VALUE)
                            .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel42)
                            .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(295, 295, 295)
                        .addComponent(jLabel1)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // A BASELINE group lines up "Suspects" and "Locations". The left column is 213 pixels of
        // panel, a gap, the "Vehicles" heading, a gap and 207 pixels of panel. The right column is
        // a single 304-pixel panel, and the trailing gap absorbs extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jLabel42))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 213, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel20)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, 207, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, 304, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the frame to the preferred sizes set above. This happens before the constructor
        // writes card text, and later setText calls do not resize the frame.
        pack();
    }

    private void jCheckBox3ActionPerformed(ActionEvent evt) {
    }

    /**
     * No action beyond the toggle Swing performs; the checked state is held in jCheckBox5 itself.
     */
    private void jCheckBox5ActionPerformed(ActionEvent evt) {
    }

    private void jCheckBox7ActionPerformed(ActionEvent evt) {
    }

    private void jCheckBox6ActionPerformed(ActionEvent evt) {
    }

    private void jCheckBox4ActionPerformed(ActionEvent evt) {
    }

    private void jCheckBox2ActionPerformed(ActionEvent evt) {
    }

    /**
     * Like the other checkbox handlers here, it has an empty body, so a click changes only the
     * box's own selected state.
     */
    private void jCheckBox1ActionPerformed(ActionEvent evt) {
    }

    /**
     * Location checkbox handler with an empty body; the selection stays in jCheckBox26.
     */
    private void jCheckBox26ActionPerformed(ActionEvent evt) {
    }

    private void jCheckBox27ActionPerformed(ActionEvent evt) {
    }

    private void jCheckBox28ActionPerformed(ActionEvent evt) {
    }

    private void jCheckBox29ActionPerformed(ActionEvent evt) {
    }

    private void jCheckBox30ActionPerformed(ActionEvent evt) {
    }

    private void jCheckBox31ActionPerformed(ActionEvent evt) {
    }

    private void jCheckBox32ActionPerformed(ActionEvent evt) {
    }

    private void jCheckBox33ActionPerformed(ActionEvent evt) {
    }

    /**
     * Handler for the last location row, with an empty body as well.
     */
    private void jCheckBox34ActionPerformed(ActionEvent evt) {
    }

    // Variables declaration - do not modify                     
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox14;
    private JCheckBox jCheckBox15;
    private JCheckBox jCheckBox16;
    private JCheckBox jCheckBox17;
    private JCheckBox jCheckBox18;
    private JCheckBox jCheckBox19;
    private JCheckBox jCheckBox2;
    /**
     * Location boxes are 26 to 34. Suspect boxes are 1, 2 and 4 to 7, and vehicle boxes are 14 to
     * 19.
     */
    private JCheckBox jCheckBox26;
    private JCheckBox jCheckBox27;
    private JCheckBox jCheckBox28;
    private JCheckBox jCheckBox29;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox30;
    private JCheckBox jCheckBox31;
    private JCheckBox jCheckBox32;
    private JCheckBox jCheckBox33;
    private JCheckBox jCheckBox34;
    private JCheckBox jCheckBox4;
    private JCheckBox jCheckBox5;
    private JCheckBox jCheckBox6;
    private JCheckBox jCheckBox7;
    /**
     * jLabel1 is the title, and jLabel2, jLabel20 and jLabel42 are the three headings. The
     * remaining labels are the name labels referenced by the three label arrays.
     */
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel3;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel38;
    private JLabel jLabel39;
    private JLabel jLabel4;
    private JLabel jLabel40;
    private JLabel jLabel41;
    private JLabel jLabel42;
    private JLabel jLabel9;
    /**
     * jPanel1 holds suspects, jPanel3 holds vehicles and jPanel5 holds locations.
     */
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JPanel jPanel5;
    /**
     * Notes fields 1 to 6 are for suspects, 13 to 18 for vehicles and 25 to 33 for locations. This
     * class never reads their text.
     */
    private JTextField jTextField1;
    private JTextField jTextField13;
    private JTextField jTextField14;
    private JTextField jTextField15;
    private JTextField jTextField16;
    private JTextField jTextField17;
    private JTextField jTextField18;
    private JTextField jTextField2;
    private JTextField jTextField25;
    private JTextField jTextField26;
    private JTextField jTextField27;
    private JTextField jTextField28;
    private JTextField jTextField29;
    private JTextField jTextField3;
    private JTextField jTextField30;
    private JTextField jTextField31;
    private JTextField jTextField32;
    private JTextField jTextField33;
    private JTextField jTextField4;
    private JTextField jTextField5;
    private JTextField jTextField6;
    // End of variables declaration                   

    @Override
    public void windowClosing(WindowEvent we) {
        // Fires on the user's close request, before the hide. It resets the opener button's label
        // so it offers to open the notes again. Started on its own, it has no opener and the
        // window is disposed, so the program can end.
        System.out.println("Closing");
        if (notecardButton == null) {
            // Disposing releases the frame's native resources, and windowClosed fires afterwards.
            dispose();
        } else {
            // Window events are delivered on the event dispatch thread, so the button can be
            // updated here directly without invokeLater.
            notecardButton.setText("Click to open");
        }
    }
    
    /**
     * Fires on the first display. The labels were already filled in the constructor, so there is
     * nothing to set up.
     */
    @Override
    public void windowOpened(WindowEvent we) {}

    /**
     * Fires after dispose, not on the plain hide that ends a close request when there is an
     * opener; nothing is released here.
     */
    @Override
    public void windowClosed(WindowEvent we) {
    }

    /**
     * Minimizing leaves every checkbox and notes field as it is, so nothing needs saving.
     */
    @Override
    public void windowIconified(WindowEvent we) {
    }

    @Override
    public void windowDeiconified(WindowEvent we) {
    }

    /**
     * Focus changes are not tracked, so activation and deactivation need no handling.
     */
    @Override
    public void windowActivated(WindowEvent we) {
    }

    @Override
    public void windowDeactivated(WindowEvent we) {
    }

    /**
     * As a WindowStateListener this also receives iconify and maximize changes, alongside
     * windowIconified; no state is kept for them.
     */
    @Override
    public void windowStateChanged(WindowEvent we) {
    }
}
