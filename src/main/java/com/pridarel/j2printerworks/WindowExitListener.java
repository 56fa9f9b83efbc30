package com.pridarel.j2printerworks;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the information window of J2Printer.main and ends the program.
 */

class WindowExitListener extends WindowAdapter
{

public void windowClosing(WindowEvent e)
{
	e.getWindow().dispose();
	System.exit(0);
}

}
