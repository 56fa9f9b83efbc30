package com.pridarel.j2printerworks;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * Wraps the Pageable handed to the PrinterJob, so that J2Printer
 * reports the page being printed as each page is imaged.
 */

class PageableWrapper implements Pageable
{
	private J2Printer printer;
	private Pageable pageable;

/**
 * Constructor
 */

PageableWrapper(J2Printer printer,Pageable pageable)
{
	this.printer=printer;
	this.pageable=pageable;
}

public int getNumberOfPages()
{
	return(pageable.getNumberOfPages());
}

public PageFormat getPageFormat(int pageIndex)
{
	return(pageable.getPageFormat(pageIndex));
}

/**
 * Returns the page's Printable, which first sets the page being printed (one-based).
 */

public Printable getPrintable(final int pageIndex)
{
	final Printable p=pageable.getPrintable(pageIndex);
	return(new Printable() {
		public int print(Graphics g,PageFormat pf,int unused) throws PrinterException
		{
			printer.setPageBeingPrinted(pageIndex+1);
			return(p.print(g,pf,pageIndex));
		}
	});
}

}
