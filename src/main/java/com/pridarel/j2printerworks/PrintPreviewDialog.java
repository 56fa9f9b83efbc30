package com.pridarel.j2printerworks;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.PrinterException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import java.util.WeakHashMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

/**
 * Print preview dialog: shows the pages of a Pageable as images at the preview
 * scale, one or two at a time, with buttons to print, set up the page, page
 * back and forward, zoom and close.  Page images are kept in a few shared
 * buffers, most recently used first.
 */

class PrintPreviewDialog extends JDialog
{
	private static final double[] SCALES={0.25d,0.5d,0.75d,1.0d,1.5d,2.0d};

	// Page image buffers, most recently used first
	private static Vector buffers=new Vector();
	private static int numberOfBuffers=4;
	private static boolean monochrome=false;

	// Settings of the preview last shown
	private static double currentScale;
	private static int currentPageNumber;
	private static boolean currentTwoPageDisplay;

	// Client strings of the preview display, by J2Printer
	private static Map strings=new WeakHashMap();

	private J2Printer printer;
	private Pageable pageable;
	private JPanel pagePanel=new JPanel(new FlowLayout(FlowLayout.CENTER,10,10));
	private JLabel pageLabel=new JLabel();
	private JButton previousButton;
	private JButton nextButton;

/**
 * A page image held in a buffer
 */

private static class PageImage
{
	Pageable pageable;
	int pageNumber;
	double scale;
	BufferedImage image;
}

/**
 * Constructor
 */

PrintPreviewDialog(Frame frame,boolean modal,J2Printer printer,Pageable pageable)
{
	super(frame,modal);
	this.printer=printer;
	this.pageable=pageable;
	setCurrent(printer.getPrintPreviewScale(),printer.getPrintPreviewPageNumber(),printer.isPrintPreviewTwoPageDisplay());
	setTitle(text("title","Print Preview"));
	setDefaultCloseOperation(HIDE_ON_CLOSE);

	JToolBar bar=new JToolBar();
	bar.setFloatable(false);
	bar.add(button("print","Print",e -> print()));
	if (printer.isPrintPreviewPageSetupButton()) bar.add(button("pageSetup","Page Setup",e -> pageSetup()));
	previousButton=button("previous","Previous",e -> turn(-1));
	nextButton=button("next","Next",e -> turn(1));
	bar.add(previousButton);
	bar.add(nextButton);
	final JCheckBox twoPages=new JCheckBox(text("twoPages","Two Pages"),isCurrentTwoPageDisplay());
	twoPages.addActionListener(e -> {
		setCurrent(getCurrentScale(),getCurrentPageNumber(),twoPages.isSelected());
		showPages();
	});
	bar.add(twoPages);
	bar.add(zoomBox());
	bar.add(button("close","Close",e -> setVisible(false)));
	bar.addSeparator();
	bar.add(pageLabel);

	pagePanel.setBackground(Color.gray);
	getContentPane().add(bar,BorderLayout.NORTH);
	getContentPane().add(new JScrollPane(pagePanel),BorderLayout.CENTER);
	showPages();
	pack();
	Dimension screenSize=getToolkit().getScreenSize();
	setSize(Math.min(getWidth()+30,screenSize.width-40),Math.min(getHeight()+30,screenSize.height-40));
	setLocationRelativeTo(frame);
}

/**
 * Builds the zoom box: the usual scales and the starting one.
 */

private JComboBox zoomBox()
{
	Vector items=new Vector();
	String start=Math.round(getCurrentScale()*100)+"%";
	for (int i=0;i<SCALES.length;i++) items.addElement(Math.round(SCALES[i]*100)+"%");
	if (!items.contains(start)) items.addElement(start);
	final JComboBox box=new JComboBox(items);
	box.setSelectedItem(start);
	box.setMaximumSize(box.getPreferredSize());
	box.addActionListener(e -> {
		String s=(String)box.getSelectedItem();
		setCurrent(Integer.parseInt(s.substring(0,s.length()-1))/100.0d,getCurrentPageNumber(),isCurrentTwoPageDisplay());
		showPages();
	});
	return(box);
}

private JButton button(String id,String defaultText,ActionListener l)
{
	JButton b=new JButton(text(id,defaultText));
	b.addActionListener(l);
	return(b);
}

/**
 * Returns the client's string for an id, or the default text.
 */

private String text(String id,String defaultText)
{
	Hashtable t=(Hashtable)strings.get(printer);
	return(t!=null&&t.get(id)!=null ? (String)t.get(id):defaultText);
}

/**
 * Shows the current page, and the next one in two page display.
 */

private void showPages()
{
	int n=pageable.getNumberOfPages();
	int shown=(isCurrentTwoPageDisplay() ? 2:1);
	int first=Math.max(1,Math.min(getCurrentPageNumber(),n));
	setCurrent(getCurrentScale(),first,isCurrentTwoPageDisplay());
	pagePanel.removeAll();
	for (int i=first;i<first+shown&&i<=n;i++) {
		JLabel page=new JLabel(new ImageIcon(getPageImage(printer,pageable,i,getCurrentScale(),false,true)));
		page.setBorder(BorderFactory.createLineBorder(Color.black));
		pagePanel.add(page);
	}
	pageLabel.setText(text("page","Page")+" "+Math.min(first,n)+" / "+n);
	previousButton.setEnabled(first>1);
	nextButton.setEnabled(first+shown<=n);
	pagePanel.revalidate();
	pagePanel.repaint();
}

private void turn(int direction)
{
	setCurrent(getCurrentScale(),getCurrentPageNumber()+direction*(isCurrentTwoPageDisplay() ? 2:1),isCurrentTwoPageDisplay());
	showPages();
}

/**
 * Shows the page setup dialog, then the pages as they now are.
 */

private void pageSetup()
{
	java.awt.Dialog d=printer.getPrintPreviewPageSetupDialog();
	if (d!=null) d.setVisible(true);
	else printer.showPageSetupDialog();
	pageable=printer.getPageable();
	clearBuffers();
	showPages();
}

/**
 * Closes the preview and prints.
 */

private void print()
{
	setVisible(false);
	printer.print();
}

/**
 * Releases the page images once the preview is closed.
 */

void cleanUp()
{
	pagePanel.removeAll();
	pageable=null;
	clearBuffers();
}

private static synchronized void setCurrent(double scale,int pageNumber,boolean twoPageDisplay)
{
	currentScale=scale;
	currentPageNumber=pageNumber;
	currentTwoPageDisplay=twoPageDisplay;
}

static synchronized double getCurrentScale()
{
	return(currentScale);
}

static synchronized int getCurrentPageNumber()
{
	return(currentPageNumber);
}

static synchronized boolean isCurrentTwoPageDisplay()
{
	return(currentTwoPageDisplay);
}

/**
 * Sets a client string of the preview display of a J2Printer.  Ids: title, print,
 * pageSetup, previous, next, twoPages, close, page.
 */

static synchronized void setPrintPreviewString(J2Printer printer,String id,String text)
{
	Hashtable t=(Hashtable)strings.get(printer);
	if (t==null) strings.put(printer,t=new Hashtable());
	t.put(id,text);
}

static synchronized void setNumberOfPageImageBuffers(int n)
{
	numberOfBuffers=Math.max(0,n);
	if (buffers.size()>numberOfBuffers) buffers.setSize(numberOfBuffers);
}

static synchronized void setPageImagesMonochrome(boolean newValue)
{
	if (newValue!=monochrome) clearBuffers();
	monochrome=newValue;
}

private static synchronized void clearBuffers()
{
	buffers.removeAllElements();
}

/**
 * Returns the image of a page (numbered from one) at a scale, or null if there is
 * no such page.  resetPBNs empties the page image buffers first, so the page is
 * imaged anew; bringFwd puts the image at the front of the buffers, to be kept
 * longest, rather than at the back.
 */

static synchronized BufferedImage getPageImage(J2Printer printer,Pageable pageable,int pageNumber,double scale,boolean resetPBNs,boolean bringFwd)
{
	if (resetPBNs) clearBuffers();
	if (pageNumber<1||pageNumber>pageable.getNumberOfPages()) return(null);
	PageImage b=null;
	for (int i=0;i<buffers.size()&&b==null;i++) {
		PageImage p=(PageImage)buffers.elementAt(i);
		if (p.pageable==pageable&&p.pageNumber==pageNumber&&p.scale==scale) {
			b=p;
			buffers.removeElementAt(i);
		}
	}
	if (b==null) {
		b=new PageImage();
		b.pageable=pageable;
		b.pageNumber=pageNumber;
		b.scale=scale;
		b.image=renderPage(pageable,pageNumber,scale);
	}
	if (bringFwd) buffers.insertElementAt(b,0);
	else buffers.addElement(b);
	if (buffers.size()>numberOfBuffers) buffers.setSize(numberOfBuffers);
	return(b.image);
}

/**
 * Images a page on white at a scale.
 */

private static BufferedImage renderPage(Pageable pageable,int pageNumber,double scale)
{
	PageFormat pf=pageable.getPageFormat(pageNumber-1);
	int w=Math.max(1,(int)Math.ceil(pf.getWidth()*scale));
	int h=Math.max(1,(int)Math.ceil(pf.getHeight()*scale));
	BufferedImage image=new BufferedImage(w,h,(monochrome ? BufferedImage.TYPE_BYTE_GRAY:BufferedImage.TYPE_INT_RGB));
	Graphics2D g=image.createGraphics();
	g.setColor(Color.white);
	g.fillRect(0,0,w,h);
	g.setColor(Color.black);
	g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
	g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
	g.scale(scale,scale);
	g.clip(new Rectangle2D.Double(0,0,pf.getWidth(),pf.getHeight()));
	try {
		pageable.getPrintable(pageNumber-1).print(g,pf,pageNumber-1);
	} catch (PrinterException pe)
		{
		throw new RuntimeException(pe.toString());
	} finally {
		g.dispose();
	}
	return(image);
}

}
