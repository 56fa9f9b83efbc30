package com.pridarel.j2printerworks;

import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

/**
 * Prints a wrapped Pageable on its own thread, as J2Printer.doPrint does on the
 * calling thread, and marks the printing as finished when done.
 */

class PrintThread extends Thread
{
	private J2Printer printer;
	private PrinterJob printerJob;
	private PageableWrapper pageable;

/**
 * Constructor: the PrinterJob already holds the Pageable, job name and copies.
 */

PrintThread(J2Printer printer,PrinterJob printerJob,PageableWrapper pageable)
{
	this.printer=printer;
	this.printerJob=printerJob;
	this.pageable=pageable;
}

public void run()
{
	boolean pd=true;
	try {
		if (printer.getNumberOfCopies()>0&&pageable.getNumberOfPages()>0) {
			if (printer.isPrintDialogUsed()) {
				synchronized (PageSettings.lock) {
					PageSettings.applyPrinterJob(printerJob);
					pd=printerJob.printDialog();
				}
				printer.setPrintDialogResponse(pd);
			}
			if (pd) {
				synchronized (PageSettings.lock) {
					PageSettings.applyPrinterJob(printerJob);
					printerJob.print();
				}
			}
		}
	} catch (PrinterException pe)
		{
		pe.printStackTrace();
	} finally {
		printer.setPrinting(false);
		printer.setPageBeingPrinted(0);
	}
}

}
