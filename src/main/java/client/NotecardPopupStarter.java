/*
 * Opens a stand-alone notecard, with no opener button, for cardFiles/cards.txt.
 */
package client;

final class NotecardPopupStarter implements Runnable {
    @Override
    public void run() {
        (new NotecardPopup("cardFiles/cards.txt", null)).setVisible(true);
    }
}
