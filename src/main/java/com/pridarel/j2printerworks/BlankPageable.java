package com.pridarel.j2printerworks;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

/**
 * A single blank page in the default page format, added to the pages
 * when the licence key is not valid.
 */

class BlankPageable implements Pageable, Printable
{

public int getNumberOfPages()
{
	return(1);
}

public PageFormat getPageFormat(int pageIndex)
{
	return(PageSettings.defaults.createPageFormat());
}

public Printable getPrintable(int pageIndex)
{
	return(this);
}

/**
 * Paints nothing: the page stays blank.
 */

public int print(Graphics g,PageFormat pf,int pageIndex)
{
	return(PAGE_EXISTS);
}

}
