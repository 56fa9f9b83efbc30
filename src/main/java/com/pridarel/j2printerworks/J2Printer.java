package com.pridarel.j2printerworks;

import com.sun.image.codec.jpeg.JPEGCodec;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.ImageProducer;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.beans.Beans;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;


public class J2Printer extends JComponent {

    // ***************************************************************************

    // Constants

    public static final int FIRST = 1;
    public static final int REST = 0;

    // Border types

    public static final int NONE = 0;
    public static final int LINE = 1;
    public static final int BOX = 2;

    // Orientation Types

    public static final int LANDSCAPE = 0;
    public static final int PORTRAIT = 1;
    public static final int REVERSE_LANDSCAPE = 2;

    public static final int CENTER = 0;
    public static final int LEFT = -1;
    public static final int RIGHT = 1;

    public static final int TOP = -1;
    public static final int BOTTOM = 1;

    public static final int PPI72 = 72;
	public static final int GLOBAL = -1;
	
    // Image drawn at design time
    private transient Image designImage;

    private Vector pageables = new Vector();
    private Vector pageHistory = new Vector();

    // Print job info
    private String printJobName;
    private int numberOfCopies;
    private boolean printDialogUsed;
    private boolean separatePrintThread;
    private boolean printing = false;
    private boolean printDialogResponse = true;
    private boolean printPreviewClosed = true;
    private int pageBeingPrinted = 0;
    private int nup = 0;

    // Print preview info

    private double printPreviewScale;
    private java.awt.Dialog printPreviewPageSetupDialog;
    private int printPreviewPageNumber;
    private boolean printPreviewTwoPageDisplay;
    private boolean printPreviewPageSetupButton;

    // Printer job

    private static PrinterJob printerJob = null;

    // Parent frame
    private java.awt.Component parentFrame = null;

    private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    private static String version = decode(decodeString(decodeChars("")));
    private static String author = decode(decodeString(decodeChars("")));
    private static String website = decode(decodeString(decodeChars("")));
 	
  
	static Class frameClass;    // Cached class looked up by name
  
	// Flag tested by alternate code paths; zero by default
	public static int flowFlag=0;   
/**
 * Constructor
 */

 public J2Printer()
 {
 	this("",(PrinterJob)null);
}

/**
 * Constructor
 */

 public J2Printer(Pageable addPrintable)
 {
 	this("",(PrinterJob)null);
 	setPageable(addPrintable);
}

/**
 * Constructor
 */

 public J2Printer(PrinterJob pj)
 {
 	this("",pj);
}

/**
 * Constructor
 */

 public J2Printer(PrinterJob pj,Pageable addPrintable)
 {
 	this("",pj);
 	setPageable(addPrintable);
}

/**
 * Constructor
 */

 public J2Printer(String param)
 {
 	this(param,(PrinterJob)null);
}

/**
 * Constructor
 */

 public J2Printer(String param,Pageable addPrintable)
 {
 	this(param,printerJob);
 	setPageable(addPrintable);
}

/**
 * Constructor
 */

 public J2Printer(String param,PrinterJob pj)
 {
 	setPrinterJob(pj);
 	PrinterJob job=getPrinterJob();
 	PageFormat pf = job.defaultPage();
 	PageSettings.setPaperSize(pf.getWidth(),pf.getHeight());
 	PageSettings.applyPrinterJob(job);
 	initialize(param,new Book());
}

/**
 * Constructor
 */

 public J2Printer(String param,PrinterJob pj,Pageable addPrintable)
 {
 	this(param,pj);
 	setPageable(addPrintable);
}

/**
 * Constructor that does not set up a printer job
 */

 J2Printer(String param,boolean passPageable)
 {
 	initialize(param,new Book());
 	setPageable(new Book());
}

/**
 * Initialize properties on construction
 */

private void initialize(String param,Pageable p)
{
	setParam(param);
	setPageable(p);
	setSize(32,32);
	designImage = null;
	setNup(1);
	setStartingPageNumber(1);
	setPrintPreviewScale(0.50d);
	setPrintPreviewPageSetupDialog(null);
	setPrintPreviewPageNumber(1);
	setPrintPreviewTwoPageDisplay(false);
	showPrintPreviewPageSetupButton(true);
	setPrintDialogUsed(true);
    setSeparatePrintThread(true);
    setLocale(null);
}

/** 
* Passes a parameter string to the global print settings.
*/

public void setParam(
	String s)
	{
	PageSettings.registerNames(s);
}

  
/**
* Sets the PrinterJob, which is shared by all instances of J2Printer.
* A null job selects the default PrinterJob.
*/

public void setPrinterJob(PrinterJob p)
{
    if (p==null)
    {
    	printerJob=PrinterJob.getPrinterJob();
    	setNumberOfCopies(1);
    	 setPrintJobName(decode(encodedStrings[62]));
    	if (flowFlag!=0) {
    		printerJob=p;
    		setNumberOfCopies(p.getCopies());
    		 setPrintJobName(p.getJobName()); 	
    	}
    	} else
    {
		 printerJob=p;
		 setNumberOfCopies(p.getCopies());
		 setPrintJobName(p.getJobName());
	}
		  fire(decode(encodedStrings[63]));
	}
	/**
	* Returns handle to PrinterJob for this class. 
	*/
public synchronized PrinterJob getPrinterJob()
{
    	return printerJob;
}

  
/**
* Removes all pageables defined for this instance of J2Printer.  
*/
  
public void clearPageable()
 {
 	pageables=new Vector();
}  
  
/**
* Adds a Pageable to J2Printer.  This method can be called repeatedly to add 
* several Pageables.
*/
  
  public void addPageable(Pageable p)
  {
  	pageables.addElement(p);

  }
  
/**
 * Merges a vector of Pageable objects into a single Pageable.
 */

    public Pageable mergePageables(Vector p)
    {
        int i, j;
        Pageable pageable = null;
        Book resultPageable = null;

        int size = p.size();
        if (size == 0) return new Book();
        if (size == 1) return (Pageable) p.elementAt(0);
        resultPageable = new Book();
        for (i = 0; i < p.size(); i++)
        {
            pageable = (Pageable) p.elementAt(i);
            int numberOfPages = pageable.getNumberOfPages();
            for (j = 0; j < numberOfPages; j++)
            {
                resultPageable.append(pageable.getPrintable(j),pageable.getPageFormat(j));
            }
        }
        return resultPageable;
    }

/**
 * Joins two Pageables into a single Pageable.
 */

private Pageable combinePageables(Pageable p1,Pageable p2)
{
	return(joinPageables(p1,p2));
}

/**
 * Appends the pages of the second Pageable to those of the first in a new Book.
 * If either Pageable has no pages, the other one is returned.
 */

    public Pageable joinPageables(Pageable p1,Pageable p2)
    {
        int j;
        Book book = null;
        
	    if (p1.getNumberOfPages()==0) return p2;
    	if (p2.getNumberOfPages()==0) return p1;
		book=new Book();
	
        int numberOfPages = p1.getNumberOfPages();
        for (j = 0; j < numberOfPages; j++)
        {
            book.append(p1.getPrintable(j),p1.getPageFormat(j));
        }
				
        numberOfPages = p2.getNumberOfPages();
        for (j = 0; j < numberOfPages; j++)
        {
            book.append(p2.getPrintable(j),p2.getPageFormat(j));
        }
        return book;
    }



/**
* Shows the page setup dialog. 
*/

public PageFormat showPageSetupDialog()
{
	return(showPageSetupDialog((J2Pageable)null));
}

/**
* Shows the page setup dialog. 
*/

public PageFormat showPageSetupDialog(J2Pageable j2p)
{
	this.setBusyCursor(getParentFrame(),true);
	PageFormat pf=setupPageFormat(j2p);
	this.setBusyCursor(getParentFrame(),false);
	return (pf);
}

/**
 * Shows page setup dialog and sets defaults for PageFormat
 */
 
 PageFormat setupPageFormat(J2Pageable j2p)
 {
	PageSettings.applyPrinterJob(this.getPrinterJob());
	PageFormat pf;
	if (j2p==null) pf=PageSettings.defaults.createPageFormat();
    	else pf = j2p.getPageFormat();
    	pf=getPrinterJob().pageDialog(pf);
		if (j2p==null) {
			PageSettings.defaults.setPageFormat(pf);
			if (flowFlag!=0) j2p.setPageFormat(pf);
		}
    	else j2p.setPageFormat(pf);
    	PageSettings.applyPrinterJob(this.getPrinterJob());
	return pf;
}

/**
 * Allows calling applications to print Pageables directly
 */
public void print(Pageable pp)
{
	this.setPageable(pp);
	this.print();
	
}
    
/**
 * Prints the current pageables, on a separate thread if separatePrintThread is set.
 */

public void print()
{
	this.setBusyCursor(getParentFrame(),true);
	this.setPrinting(true);
	PageSettings.resetDate();

	try {
	if (this.isSeparatePrintThread()) {
		doPrintInThread();
		if (flowFlag!=0) this.doPrint();
	} else this.doPrint();
	} finally {
	this.setBusyCursor(getParentFrame(),false);
	}
}

/**
 * Cancels the shared PrinterJob.
 */

 public void cancelPrinting()
 {
 	printerJob.cancel();
 }
   
/**
 * Prints on the calling thread.
 */

void doPrint()
{
    boolean pd;
    Point p=this.getLocation();
    java.awt.Dimension screenSize=
    Toolkit.getDefaultToolkit().getScreenSize();
	this.setLocation(screenSize.width-1,screenSize.height-1);
	try {
	PrinterJob pj=this.getPrinterJob();
    Pageable pageable=this.getPageable();

    Pageable wrappedPageable=new PageableWrapper(this,pageable);
	pj.setPageable(wrappedPageable);
	pj.setJobName(this.getPrintJobName());
	pj.setCopies(this.getNumberOfCopies());
	if (this.getNumberOfCopies()>0&&wrappedPageable.getNumberOfPages()>0) {
		try {
			if (this.isPrintDialogUsed()) {
				synchronized (PageSettings.lock) {
					PageSettings.applyPrinterJob(pj);
					pd = pj.printDialog();
				}
					setPrintDialogResponse(pd);
				Thread.currentThread().yield();
			} else pd=true;
			if (pd!=false) {
				synchronized (PageSettings.lock) {
					PageSettings.applyPrinterJob(pj);
					pj.print();
				}
			}
		} catch (PrinterException pe)
			{
				throw new RuntimeException(decode(encodedStrings[58]) + pe.getMessage() + decode(encodedStrings[57]));
			}
	}
	} finally {
	this.setLocation(p);
	this.repaint();
    this.setPrinting(false);
    setPageBeingPrinted(0);
	}
}

/**
 * Starts printing on a separate thread.
 */

void doPrintInThread()
{
    Point p=this.getLocation();
    java.awt.Dimension screenSize=
    Toolkit.getDefaultToolkit().getScreenSize();
	this.setLocation(screenSize.width-1,screenSize.height-1);
	PrinterJob pj=this.getPrinterJob();
    Pageable pageable=this.getPageable();
    PageableWrapper wrappedPageable=new PageableWrapper(this,pageable);
	pj.setPageable(wrappedPageable);
	pj.setJobName(this.getPrintJobName());
	pj.setCopies(this.getNumberOfCopies());
    try {
       	    new PrintThread(this,pj,wrappedPageable).start();
			}
		catch (Exception e) {
			System.err.println(decode(encodedStrings[15]) + e);
		}
	this.setLocation(p);
	this.repaint();
}

/**
 * Shows print preview dialog for calling program. 
 */

public void showPrintPreviewDialog(
	Container parentComponent,
	Pageable addPageable)
{	setPageable(addPageable);
	showPrintPreviewDialog( parentComponent);

}
/**
* Calls print preview dialog with parameters.
*/

public void showPrintPreviewDialog(Component parentComponent)
{
	this.setBusyCursor(parentComponent,true);
	showPrintPreview(parentComponent,this.getPageable());
	this.setBusyCursor(parentComponent,false);
}

/**
 * Shows print preview for calling program. 
 */

public void showPrintPreviewDialog()
{
	showPrintPreviewDialog(getParentFrame());
}
/**
 * Shows print preview for a pageable. 
 */

public void showPrintPreviewDialog(Pageable pageable)
{
	setPageable(pageable);
	showPrintPreviewDialog();
}
/**
 * Actual call to the print preview dialog
 */
 
private void showPrintPreview(Component parentComponent,Pageable pageable)
{
    Frame frame=null;
	this.setPrintPreviewClosed(false);   
	if (parentComponent instanceof Frame)
		frame=(Frame) parentComponent;
	else frame=(Frame) SwingUtilities.getAncestorOfClass((frameClass==null? (frameClass=loadClass(decode(encodedStrings[19]))):frameClass),parentComponent);

	boolean ownFrame=frame==null;
	if (frame==null) frame=new JFrame();
	PrintPreviewDialog ppd = new PrintPreviewDialog(frame,true,this,pageable);
	ppd.setVisible(true);
	ppd.cleanUp();
	ppd.dispose();
	if (ownFrame) frame.dispose();
	this.setPrintPreviewClosed(true);
}
/**
* Shows or hides the page setup button on the print preview screen.
*/
	
public void showPrintPreviewPageSetupButton(boolean value)
	{
	this.printPreviewPageSetupButton=value;
}

/**
* Returns whether the page setup button is shown on print preview.
*/

boolean isPrintPreviewPageSetupButton()
{
	return(this.printPreviewPageSetupButton);
}


/**
* Allows client application to change the strings on the print preview display.
*/

public void setPrintPreviewString(String tId,String ts)
{
			PrintPreviewDialog.setPrintPreviewString(this,tId,ts);
}

/**
* Shows or hides a wait cursor on the component.
*/
public static void setBusyCursor(
	Component parentComponent,
	boolean busy)
{
	if (parentComponent!=null&&parentComponent instanceof RootPaneContainer) {
		Component glassPane=((RootPaneContainer)parentComponent).getGlassPane();
		Cursor c=(busy ? (Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)):(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)));
		parentComponent.setCursor(
			c
			);
		glassPane.setCursor(
			c
			);
		glassPane.setVisible(
			busy
			);
	} 
}

/**
* Sets the default parent frame for dialogs.
*/

public void setParentFrame(java.awt.Component p)
{
	this.parentFrame=p;
}

public Component getParentFrame()
{
	return(this.parentFrame);
}

/**
* Returns a BufferedImage of the specified page of the currently active pageable.
*/

public BufferedImage getPageImage(int pageNumber)
{
	return(this.getPageImage(pageNumber,1.0d,true,false));
}


/**
* Returns a BufferedImage of the specified page of the currently active pageable.
*/

public BufferedImage getPageImage(int pageNumber,double scale,boolean resetPBNs,boolean bringFwd)
{
 	return(this.getPageImage(this.getPageable(),pageNumber,scale,resetPBNs,bringFwd));
}


/**
* Returns a BufferedImage of the specified page of the specified pageable.
*/

public BufferedImage getPageImage(Pageable thePageable,int pageNumber,double scale,boolean resetPBNs,boolean bringFwd)
{
	return(PrintPreviewDialog.getPageImage(this,thePageable,pageNumber,scale,resetPBNs,bringFwd));
}

/**
 * Sets the number of page image buffers
 */

public void setNumberOfPageImageBuffers(int n)
{
	PrintPreviewDialog.setNumberOfPageImageBuffers(n);
}

/**
 * Set pageImagesMonochrome flag
 */

public void setPageImagesMonochrome(boolean newValue)
{
	PrintPreviewDialog.setPageImagesMonochrome(newValue);
}

/**
* Saves a BufferedImage to a JPEG file.
*/

public void saveImageToJPEG(BufferedImage bi,String outputFileName)
{
	try (FileOutputStream o=new FileOutputStream(outputFileName)) {
        JPEGCodec.createJPEGEncoder(o).encode(bi); // Creates an encoder with default options
	} catch (java.io.IOException ioe)
		{
		throw new java.io.UncheckedIOException(ioe);
	}
}

/**
* Prints the current pageable to the named HTML file and the associated JPEG files.   
*/

public void printToHTML(String path,String outputFileName,double scale)
{
	this.setBusyCursor(parentFrame,true);
	BufferedWriter out=null;
	try {
		if (path==null||path.equals("")) path=".";
		if (outputFileName==null||outputFileName.equals("")) {
			outputFileName=decode(encodedStrings[52]);
		} else if (!outputFileName.toLowerCase().endsWith(decode(encodedStrings[44]))) outputFileName=outputFileName+decode(encodedStrings[44]);
		Pageable current=getPageable();
   		int n=current.getNumberOfPages();
			String baseFilename;
			int i;
			if (n==0) return;
			baseFilename=outputFileName.substring(0,outputFileName.length()-5);
			if (!path.endsWith(File.separator)) path=path+File.separator;
			out=new BufferedWriter(new FileWriter(path+outputFileName,false));
	   	writeLine(out,decode(encodedStrings[39]));
	   	writeLine(out,decode(encodedStrings[47]));
	   	writeLine(out,decode(encodedStrings[28]) + baseFilename + decode(encodedStrings[43]));
	   	writeLine(out,decode(encodedStrings[28]) + baseFilename + decode(encodedStrings[33]));
	   	writeLine(out,decode(encodedStrings[34]));
			out.flush();
			out.close();
			out=new BufferedWriter(new FileWriter(path+baseFilename+decode(encodedStrings[42]),false));
	   	writeLine(out,decode(encodedStrings[31]));
	   	writeLine(out,decode(encodedStrings[49]));
			for (i=1;i<=n;i++) {
		   	writeLine(out,decode(encodedStrings[40]));
		   	writeLine(out,decode(encodedStrings[29]) + baseFilename + decode(encodedStrings[48])+ i + decode(encodedStrings[41]));
		   	writeLine(out,decode(encodedStrings[38]) + i + decode(encodedStrings[37]));
		   	writeLine(out,decode(encodedStrings[30]));
			}
	   	writeLine(out,decode(encodedStrings[32]));
			out.flush();
			out.close();
			for (i=1;i<=n;i++) {
				int next;
				out=new BufferedWriter(new FileWriter(path+baseFilename+decode(encodedStrings[48])+i+decode(encodedStrings[44]),false));
		   	writeLine(out,decode(encodedStrings[45])+i);
		   	writeLine(out,decode(encodedStrings[51]));
		   	// After the last page the next page number wraps around to the first
		   	next=i+1;
		   	if (next>n) next=1;
		   	writeLine(out,decode(encodedStrings[29]) + baseFilename + decode(encodedStrings[48])+ (next) + decode(encodedStrings[50]));
		   	writeLine(out,decode(encodedStrings[36]) + baseFilename + decode(encodedStrings[48]) + i + decode(encodedStrings[46]));
		   	writeLine(out,decode(encodedStrings[35]));
				out.flush();
				out.close();
				saveImageToJPEG(getPageImage(current,i,scale,true,true),path+baseFilename+decode(encodedStrings[48])+i+decode(encodedStrings[27]));
			} 
	} catch (
		IOException ioe)
		{
		throw new java.io.UncheckedIOException(ioe);
		} finally {
		try { if (out!=null) out.close(); } catch (IOException ioe) {}
	this.setBusyCursor(		parentFrame,
		false
		);
		}

}   

/**
* Writes a line of text followed by a line separator.
*/

private void writeLine(
	BufferedWriter out,
	String line)
	throws IOException
{
	out.write(line);
	out.newLine();
}  

private Image loadImage(
	String name)
{
	try {
		ImageProducer source=
		(ImageProducer)getClass().getResource(name).getContent();
		return createImage(source);
	} catch (Exception e) {
		return(null);
	}
}
   
public synchronized void paint(Graphics g)
{


	Graphics2D g2=(Graphics2D)g;
  
	if (designImage==null) designImage=loadImage(decode(encodedStrings[25]));
	if (designImage!=null&&Beans.isDesignTime()) g2.drawImage(designImage,0,0,this);
}

public Dimension getPreferredSize() {
	return new Dimension(32,32);
}

public Dimension getMinimumSize() {
	return getPreferredSize();
}

public Dimension getMaximumSize() {
	return getPreferredSize();
}

private static void pause()
{
	System.out.println(decode(encodedStrings[14]));
	try {System.in.read();} catch (Exception e) {};
}

/**
 * Clones a single object using serialization
 */

public static Object clone(Object o){
   
   try{
      //Write object into a byte array
      ByteArrayOutputStream bo = new ByteArrayOutputStream();
      ObjectOutputStream so = new ObjectOutputStream(bo);
      so.writeObject(o);
      so.flush();
      byte[] bytes = bo.toByteArray();
      so.close();
      
      //Read the cloned object
      ByteArrayInputStream bi = new ByteArrayInputStream(bytes);
      ObjectInputStream si = new ObjectInputStream(bi);
      Object result = si.readObject();
      si.close();
      
      return result;
   }
   catch(Exception e){
      throw new CloneException( e.toString() + decode(encodedStrings[54]) + o.toString() + decode(encodedStrings[56]) + decode(encodedStrings[55]));
   }
}

/**
* Sets the default AWT PageFormat.
*/

public void setPageFormat(PageFormat pf)
{
	PageSettings.defaults.setPageFormat(pf);
}

/**
* Gets an AWT PageFormat structure for current defaults.
*/

public PageFormat getPageFormat()
{
	return(PageSettings.defaults.createPageFormat());
}

	

public JPanel makePagePanel(int pageKind)
{
    JPanel panel = new JPanel();
    int width=(int)(PageSettings.defaults.getContentWidth());
    int height=(int)(PageSettings.defaults.getBodyHeight(pageKind));
    Dimension dimension = new Dimension(width,height);
    panel.setSize(dimension);
    panel.setPreferredSize(dimension);
    return(panel);
}

public double getBodyWidth()
{
	return(PageSettings.defaults.getContentWidth());
}

public double getBodyHeight(int pageKind)
{
	return(PageSettings.defaults.getBodyHeight(pageKind));
}


/***************************************************************************
Property Set Methods
***************************************************************************/

public void setPageable(Pageable p)
{
	pageables=new Vector();
	pageables.addElement(p);
	fire(decode(encodedStrings[78]));
}

public synchronized Pageable getPageable()
{
	Pageable ts=mergedPageable();
	if (!PageSettings.isKeyValid()) ts=this.combinePageables(ts,new BlankPageable());
    return(ts);
}
    
synchronized Pageable mergedPageable()
{
	Pageable ts=mergePageables(pageables);
	if (nup>1) ts=new NupPageable(ts,nup);
    return(ts);
}

public void setPrintJobName(String pj)
{
	this.printJobName=pj;
	fire(decode(encodedStrings[2]));
}

public synchronized String getPrintJobName()
{
	return(this.printJobName);
}

public void setNumberOfCopies(int i)
{
	this.numberOfCopies=i;
	fire(decode(encodedStrings[53]));
}

public synchronized int getNumberOfCopies()
{
	return(this.numberOfCopies);
}

public void setPrintDialogUsed(boolean printDialogUsed)
{
	this.printDialogUsed=printDialogUsed;
	fire(decode(encodedStrings[16]));
}

public synchronized boolean isPrintDialogUsed()
{
	return(this.printDialogUsed);
}

public void setSeparatePrintThread(boolean separatePrintThread)
{
	this.separatePrintThread=separatePrintThread;
	fire(decode(encodedStrings[77]));
}

public synchronized boolean isSeparatePrintThread()
{
	return(this.separatePrintThread);
}

void setPrinting(boolean printing)
{
	this.printing=printing;
	fire(decode(encodedStrings[20]));
	Thread.currentThread().yield();
}

public synchronized boolean isPrinting()
{
	return(printing);
}

void setPageBeingPrinted(int pageBeingPrinted)
{
	this.pageBeingPrinted=pageBeingPrinted;
	fire(decode(encodedStrings[13]));
	Thread.currentThread().yield();
}

public synchronized int getPageBeingPrinted()
{
	return(pageBeingPrinted);
}

void setPrintDialogResponse(boolean printDialogResponse)
{
	this.printDialogResponse=printDialogResponse;
	fire(decode(encodedStrings[4]));
	Thread.currentThread().yield();
}

public synchronized boolean isPrintDialogResponse()
{
	return(printDialogResponse);
}

void setPrintPreviewClosed(boolean printPreviewClosed)
{
	this.printPreviewClosed=printPreviewClosed;
	fire(decode(encodedStrings[23]));
	Thread.currentThread().yield();
}

public synchronized boolean isPrintPreviewClosed()
{
	return(printPreviewClosed);
}

public void setPrintPreviewScale(double printPreviewScale)
{
	this.printPreviewScale=printPreviewScale;
	fire(decode(encodedStrings[75]));
}

/**
 * Returns the print preview scale last set
 */

public synchronized double getPrintPreviewScale()
{
	return(printPreviewScale);
}

/**
 * Returns scale from Print Preview. 
 */

public synchronized double getCurrentPrintPreviewScale()
{
	return(PrintPreviewDialog.getCurrentScale());
}

public void setPrintPreviewPageNumber(int printPreviewPageNumber)
{
	this.printPreviewPageNumber=printPreviewPageNumber;
	fire(decode(encodedStrings[83]));
}

public synchronized int getPrintPreviewPageNumber()
{
	return(printPreviewPageNumber);
}

public synchronized int getCurrentPrintPreviewPageNumber()
{
	return(PrintPreviewDialog.getCurrentPageNumber());
}

public void setPrintPreviewTwoPageDisplay(boolean printPreviewTwoPageDisplay)
{
	this.printPreviewTwoPageDisplay=printPreviewTwoPageDisplay;
	fire(decode(encodedStrings[0]));
}

public synchronized boolean isPrintPreviewTwoPageDisplay()
{
	return(printPreviewTwoPageDisplay);
}

public synchronized boolean isCurrentPrintPreviewTwoPageDisplay()
{
	return(PrintPreviewDialog.isCurrentTwoPageDisplay());
}

public void setPrintPreviewPageSetupDialog(java.awt.Dialog printPreviewPageSetupDialog)
{
	this.printPreviewPageSetupDialog=printPreviewPageSetupDialog;
	fire(decode(encodedStrings[11]));
}

public synchronized java.awt.Dialog getPrintPreviewPageSetupDialog()
{
	return(printPreviewPageSetupDialog);
}

public void setStartingPageNumber(int startingPageNumber)
{
	PageSettings.setStartingPageNumber(startingPageNumber);
	fire(decode(encodedStrings[74]));
}

public synchronized int getStartingPageNumber()
{
	return(PageSettings.getStartingPageNumber());
}

public void setNup(int nup)
{
	this.nup=nup;
	fire(decode(encodedStrings[10]));
}

public synchronized int getNup()
{
	return(nup);
}

public void setHeaderFooterFont(Font headerFooterFont)
{
	setHeaderFont(FIRST,headerFooterFont);
	setHeaderFont(REST,headerFooterFont);
	setFooterFont(FIRST,headerFooterFont);
	setFooterFont(REST,headerFooterFont);
	fire(decode(encodedStrings[24]));
}

public synchronized Font getHeaderFooterFont()
{
	return(getHeaderFont(FIRST));
}

public void setHeaderFont(Font headerFont)
{
	setHeaderFont(FIRST,headerFont);
	setHeaderFont(REST,headerFont);
}

public synchronized Font getHeaderFont()
{
	return(getHeaderFont(FIRST));
}

public void setHeaderFont(int pageKind,Font headerFont)
{
	PageSettings.defaults.setHeaderFontAt(pageKind,headerFont);
	fire(decode(encodedStrings[60]));
}

public synchronized Font getHeaderFont(int pageKind)
{
	return(PageSettings.defaults.getHeaderFontAt(pageKind));
}

public void setFooterFont(Font footerFont)
{
	setFooterFont(FIRST,footerFont);
	setFooterFont(REST,footerFont);
}

public synchronized Font getFooterFont()
{
	return(getFooterFont(FIRST));
}

public void setFooterFont(int pageKind,Font footerFont)
{
	PageSettings.defaults.setFooterFontAt(pageKind,footerFont);
	fire(decode(encodedStrings[3]));
}

public synchronized Font getFooterFont(int pageKind)
{
	return(PageSettings.defaults.getFooterFontAt(pageKind));
}

public void setLeftFooter(Object leftFooter)
{
	setLeftFooter(FIRST,leftFooter);
	setLeftFooter(REST,leftFooter);
}

public synchronized Object getLeftFooter()
{
	return(getLeftFooter(FIRST));
}

public void setLeftFooter(int pageKind,Object leftFooter)
{
	PageSettings.defaults.setFooterLeftAt(pageKind,(leftFooter==null?decode(encodedStrings[79]):leftFooter));
	fire(decode(encodedStrings[80]));
}

public synchronized Object getLeftFooter(int pageKind)
{
	return(PageSettings.defaults.getFooterLeftAt(pageKind));
}

public void setCenterFooter(Object centerFooter)
{
	setCenterFooter(FIRST,centerFooter);
	setCenterFooter(REST,centerFooter);
}

public synchronized Object getCenterFooter()
{
	return(getCenterFooter(FIRST));
}

public void setCenterFooter(int pageKind,Object centerFooter)
{
	PageSettings.defaults.setFooterCenterAt(pageKind,(centerFooter==null?decode(encodedStrings[85]):centerFooter));
	fire(decode(encodedStrings[84]));
}

public synchronized Object getCenterFooter(int pageKind)
{
	return(PageSettings.defaults.getFooterCenterAt(pageKind));
}

public void setRightFooter(Object rightFooter)
{
	setRightFooter(FIRST,rightFooter);
	setRightFooter(REST,rightFooter);
}

public synchronized Object getRightFooter()
{
	return(getRightFooter(FIRST));
}

public void setRightFooter(int pageKind,Object rightFooter)
{
	PageSettings.defaults.setFooterRightAt(pageKind,(rightFooter==null?decode(encodedStrings[8]):rightFooter));
	fire(decode(encodedStrings[9]));
}

public synchronized Object getRightFooter(int pageKind)
{
	return(PageSettings.defaults.getFooterRightAt(pageKind));
}

public void setLeftHeader(Object leftHeader)
{
	setLeftHeader(FIRST,leftHeader);
	setLeftHeader(REST,leftHeader);
}

public synchronized Object getLeftHeader()
{
	return(getLeftHeader(FIRST));
}

public void setLeftHeader(int pageKind,Object leftHeader)
{
	PageSettings.defaults.setHeaderLeftAt(pageKind,(leftHeader==null?decode(encodedStrings[21]):leftHeader));
	fire(decode(encodedStrings[22]));
}

public synchronized Object getLeftHeader(int pageKind)
{
	return(PageSettings.defaults.getHeaderLeftAt(pageKind));
}

public void setCenterHeader(Object centerHeader)
{
	setCenterHeader(FIRST,centerHeader);
	setCenterHeader(REST,centerHeader);
}

public synchronized Object getCenterHeader()
{
	return(getCenterHeader(FIRST));
}

public void setCenterHeader(int pageKind,Object centerHeader)
{
	PageSettings.defaults.setHeaderCenterAt(pageKind,(centerHeader==null?(""):centerHeader));
	fire(decode(encodedStrings[82]));
}

public synchronized Object getCenterHeader(int pageKind)
{
	return(PageSettings.defaults.getHeaderCenterAt(pageKind));
}

public void setRightHeader(Object rightHeader)
{
	setRightHeader(FIRST,rightHeader);
	setRightHeader(REST,rightHeader);
}

public synchronized Object getRightHeader()
{
	return(getRightHeader(FIRST));
}

public void setRightHeader(int pageKind,Object rightHeader)
{
	PageSettings.defaults.setHeaderRightAt(pageKind,(rightHeader==null?decode(encodedStrings[18]):rightHeader));
	fire(decode(encodedStrings[17]));
}

public synchronized Object getRightHeader(int pageKind)
{
	return(PageSettings.defaults.getHeaderRightAt(pageKind));
}

public void setHeaderStyle(int headerStyle)
{
	setHeaderStyle(FIRST,headerStyle);
	setHeaderStyle(REST,headerStyle);
}

public synchronized int getHeaderStyle()
{
	return(getHeaderStyle(FIRST));
}

public void setHeaderStyle(int pageKind,int headerStyle)
{
	PageSettings.defaults.setHeaderBorderAt(pageKind,(headerStyle==GLOBAL? BOX:headerStyle));
	fire(decode(encodedStrings[12]));
}

public synchronized int getHeaderStyle(int pageKind)
{
	return(PageSettings.defaults.getHeaderBorderAt(pageKind));
}

public void setFooterStyle(int footerStyle)
{
	setFooterStyle(FIRST,footerStyle);
	setFooterStyle(REST,footerStyle);
}

public synchronized int getFooterStyle()
{
	return(getFooterStyle(FIRST));
}

public void setFooterStyle(int pageKind,int footerStyle)
{
	PageSettings.defaults.setFooterBorderAt(pageKind,(footerStyle==GLOBAL ? BOX:footerStyle));
	fire(decode(encodedStrings[61]));
}

public synchronized int getFooterStyle(int pageKind)
{
	return(PageSettings.defaults.getFooterBorderAt(pageKind));
}

public void clearHeaders()
{	clearHeaders(FIRST);			
	clearHeaders(REST);			
}

public void clearHeaders(int pageKind)
{	setLeftHeader(pageKind,"");
	setCenterHeader(pageKind,"");
	setRightHeader(pageKind,"");
}

public void clearFooters()
{	clearFooters(FIRST);						
	clearFooters(REST);						
}

public void clearFooters(int pageKind)
{	setLeftFooter(pageKind,"");
	setCenterFooter(pageKind,"");
	setRightFooter(pageKind,"");
}

public void setLeftMargin(double leftMargin)
{
	PageSettings.defaults.setLeftMargin(leftMargin);
	fire(decode(encodedStrings[6]));
}

public synchronized double getLeftMargin()
{
	return(PageSettings.defaults.getLeftMargin());
}

public void setRightMargin(double rightMargin)
{
	PageSettings.defaults.setRightMargin(rightMargin);
	fire(decode(encodedStrings[5]));
}

public synchronized double getRightMargin()
{
	return(PageSettings.defaults.getRightMargin());
}

public void setTopMargin(double topMargin)
{
	PageSettings.defaults.setTopMargin(topMargin);
	fire(decode(encodedStrings[59]));
}

public synchronized double getTopMargin()
{
	return(PageSettings.defaults.getTopMargin());
}

public void setBottomMargin(double bottomMargin)
{
	PageSettings.defaults.setBottomMargin(bottomMargin);
	fire(decode(encodedStrings[7]));
}

public synchronized double getBottomMargin()
{
	return(PageSettings.defaults.getBottomMargin());
}

public void setGapBelowHeader(double gapBelowHeader)
{
	PageSettings.defaults.setGapBelowHeader(gapBelowHeader);
	fire(decode(encodedStrings[76]));
}

public synchronized double getGapBelowHeader()
{
	return(PageSettings.defaults.getGapBelowHeader());
}

public void setGapAboveFooter(double gapAboveFooter)
{
	PageSettings.defaults.setGapAboveFooter(gapAboveFooter);
	fire(decode(encodedStrings[1]));
}

public synchronized double getGapAboveFooter()
{
	return(PageSettings.defaults.getGapAboveFooter());
}

public void setScale(double scale)
{
	PageSettings.defaults.setScale(scale);
	fire(decode(encodedStrings[26]));
}

public synchronized double getScale()
{
	return(PageSettings.defaults.getScale());
}

public void setOrientation(int orientation)
{
	PageSettings.defaults.setOrientation(orientation);
	fire(decode(encodedStrings[81]));
}

public synchronized int getOrientation()
{
	return(PageSettings.defaults.getRawOrientation());
}

public synchronized void setPaperSize(
double width,
double height)
{
	PageSettings.setPaperSize(width,height);
	fire(decode(encodedStrings[64]));
}

public double getPaperWidth()
{
	return(PageSettings.getPaperWidth());
}

public double getPaperHeight()
{
	return(PageSettings.getPaperHeight());
}

public void addPropertyChangeListener(PropertyChangeListener changeListener)
{
    propertyChangeSupport.addPropertyChangeListener(changeListener);
}

public void removePropertyChangeListener(PropertyChangeListener changeListener)
{
    propertyChangeSupport.removePropertyChangeListener(changeListener);
}

protected void fire(String propertyName)
{
	propertyChangeSupport.firePropertyChange(propertyName,null,null);
}

public static String getVersion()
{
    return(version);
}

/**
 * Shows an information window
 */

public static void main(String args[])
{
	JFrame frame=new JFrame(decode(encodedStrings[73]));
	JLabel label=new JLabel();
	label.setFont(new Font(decode(encodedStrings[71]),Font.PLAIN,11));
	label.setForeground(Color.black);

	label.setText(decode(encodedStrings[66]) + version + decode(encodedStrings[72]) + decode(encodedStrings[70]) + author + decode(encodedStrings[69]) + website + decode(encodedStrings[65]) + website + decode(encodedStrings[68]) + decode(encodedStrings[67]));
	label.setBorder(new EmptyBorder(10,10,10,10));
	frame.getContentPane().add(label);
	frame.pack();
	frame.setSize(225,210);
	Dimension frameSize = frame.getSize();
	Dimension screenSize = frame.getToolkit().getScreenSize();
	frame.setLocation((screenSize.width - frameSize.width) / 2,(screenSize.height - frameSize.height) / 2);
	frame.getContentPane().setBackground(Color.white);
	frame.setResizable(false);
	frame.setVisible(true);
	frame.addWindowListener(new WindowExitListener());

}
  
/**
 * Loads a class by name
 */

static Class loadClass(String className)
{
	Class m = null;

	try {
		m = Class.forName(className);
		} catch (
			ClassNotFoundException cnfe)
			{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	return(m);
}

private static String[] encodedStrings={
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars(""))
};

// XOR-decodes a string with a five-value key
private static String decode(String str)
{
	char chars[]=str.toCharArray();
	int n=chars.length;
	for (int i=0;i<n;i++) chars[i]=(char)(chars[i]^(i%5 ==0?54:(i%5 ==1? 90:(i%5 ==2?29:(i%5 ==3?36:6)))));
	return(new String(chars));                              
}
/**
 * Strings shorter than two characters carry an extra XOR on their first character
 */

private static char[] decodeChars(String str)
{
	char decodedSymbols[]=str.toCharArray();
	if (decodedSymbols.length==1) decodedSymbols[0]=(char)(decodedSymbols[0] ^ 124);
	return(decodedSymbols);
}

// XOR-decodes the characters with a five-value key and interns the result
private static String decodeString(char[] decodedSymbols)
{
	for (int ii=0,n=decodedSymbols.length;ii<n;ii++)
	{
		int i=ii;
		decodedSymbols[i]=(char)(decodedSymbols[i] ^ (ii%5 ==0?105:(ii%5 ==1?14:(ii%5 ==2? 27:(ii%5 ==3?32:124)))));
	}
	return(new String(decodedSymbols).intern());
}
  
}
