package com.pridarel.j2printerworks;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * A Pageable that prints the pages of a body Pageable with the margins,
 * orientation, scale, headers and footers of its own PageSettings.  Settings
 * left unset defer to the defaults that J2Printer sets.  Each body page is
 * printed with a PageFormat whose imageable area is the room left between
 * header and footer.
 */

public class J2Pageable implements Pageable
{
	// Toggled by PageSettings on the alternate code path
	static boolean flowToggle=false;

	private Pageable body;
	private PageSettings pageSettings;

/**
 * Constructor
 */

public J2Pageable(Pageable body)
{
	this.body=body;
	this.pageSettings=new PageSettings(this,PageSettings.getKeyConstant());
}

public int getNumberOfPages()
{
	return(body.getNumberOfPages());
}

public PageFormat getPageFormat(int pageIndex)
{
	return(getPageFormat());
}

/**
 * Returns the page's Printable: the body page in the body area, then header and footer.
 */

public Printable getPrintable(final int pageIndex)
{
	return(new Printable() {
		public int print(Graphics g,PageFormat pf,int unused) throws PrinterException
		{
			int pageKind=(pageIndex==0 ? J2Printer.FIRST:J2Printer.REST);
			double scale=pageSettings.getEffectiveScale();
			if (scale<=0) scale=1.0d;
			Rectangle2D area=new Rectangle2D.Double(pageSettings.getContentX(),pageSettings.getBodyY(pageKind),
				pageSettings.getContentWidth(),pageSettings.getBodyHeight(pageKind));
			Paper paper=new Paper();
			paper.setSize(pf.getWidth()/scale,pf.getHeight()/scale);
			paper.setImageableArea(area.getX()/scale,area.getY()/scale,area.getWidth()/scale,area.getHeight()/scale);
			PageFormat bodyFormat=new PageFormat();
			bodyFormat.setPaper(paper);
			Graphics2D g2=(Graphics2D)g.create();
			g2.clip(area);
			g2.scale(scale,scale);
			int result=body.getPrintable(pageIndex).print(g2,bodyFormat,pageIndex);
			g2.dispose();
			if (result!=PAGE_EXISTS) return(result);
			pageSettings.paintPage(pageKind,g,pageIndex+1);
			return(PAGE_EXISTS);
		}
	});
}

/**
 * Gets a PageFormat for the margins and orientation of this Pageable.
 */

public PageFormat getPageFormat()
{
	return(pageSettings.createPageFormat());
}

/**
 * Takes the margins, orientation and paper size of a PageFormat.
 */

public void setPageFormat(PageFormat pf)
{
	pageSettings.setPageFormat(pf);
}

Object headerLeftAt(int pageKind)
{
	return(pick(pageSettings.getHeaderLeftAt(pageKind),PageSettings.defaults.getHeaderLeftAt(pageKind)));
}

Object headerCenterAt(int pageKind)
{
	return(pick(pageSettings.getHeaderCenterAt(pageKind),PageSettings.defaults.getHeaderCenterAt(pageKind)));
}

Object headerRightAt(int pageKind)
{
	return(pick(pageSettings.getHeaderRightAt(pageKind),PageSettings.defaults.getHeaderRightAt(pageKind)));
}

Font headerFontAt(int pageKind)
{
	return((Font)pick(pageSettings.getHeaderFontAt(pageKind),PageSettings.defaults.getHeaderFontAt(pageKind)));
}

/**
 * Returns the setting of this Pageable, or the default where it is unset.
 */

private static Object pick(Object own,Object global)
{
	return(own!=null ? own:global);
}

}
