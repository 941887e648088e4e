package client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ConsolePrintAction implements ActionListener {
	private ConsoleUI console;
	private boolean firstPrint;
	/**
	 * A timer listener for console printing of key info from the sleuth game
	 * 
	 * @param firstP indicates if this is the first action performed or not
	 * @param console a ConsoleUI instance passed in for display
	 */
	public ConsolePrintAction(boolean firstP, ConsoleUI console) {
		this.firstPrint = firstP;
		this.console = console;
	}

	public void actionPerformed(ActionEvent evt) {
		// Built with true, it prints on the first tick only; built with false, it never prints.
		if (firstPrint) {
			firstPrint = false;
			console.printGame(true);
		}
	}

}
