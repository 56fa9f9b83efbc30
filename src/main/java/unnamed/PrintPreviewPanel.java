package unnamed;

import com.sun.image.codec.jpeg.JPEGCodec;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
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
import java.io.UncheckedIOException;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class PrintPreviewPanel
    extends JComponent
{
    public static final int DEFAULT_PAGE_TYPE = 1;
    public static final int ALTERNATE_PAGE_TYPE = 0;

    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;

    public static final int MODE_TEXT = 0;
    public static final int MODE_IMAGE = 1;
    public static final int MODE_MIXED = 2;

    public static final int FIRST_PAGE_INDEX = 0;
    public static final int NO_PAGE = -1;
    public static final int DEFAULT_STEP = 1;
    public static final int NO_SELECTION = -1;
    public static final int DEFAULT_SCALE_STEP = 1;
    public static final int DEFAULT_DPI = 72;
    public static final int UNSET_VALUE = -1;

    private transient Image previewImage;

    /** Pages to print */
    private Vector pageables = new Vector();
    private Vector extraPages = new Vector();
    /** The name of the job to print */
    private String jobName;
    /** Number of copies to print */
    private int copies;

    private boolean askBeforePrint;
    private boolean scaleToFit;

    private boolean busy = false;
    private boolean repaintEnabled = true;
    private boolean antialiased = true;

    private int currentPage = FIRST_PAGE_INDEX;
    private int pagesPerSheet = FIRST_PAGE_INDEX;
    private double scale;

    private Dialog dialog;
    private int resolution;
    private boolean lowQuality;
    private boolean printing;

    /** The target PrinterJob to print to */
    private static PrinterJob printerJob = null;
    /** The parent component used for the busy cursor and the preview dialog. */
    private Component parentComponent = null;
    private PropertyChangeSupport propertySupport =
        new PropertyChangeSupport(this);

    private static String productName = decode(charsToString(stringToChars("")));
    private static String productVersion = decode(charsToString(stringToChars("")));
    private static String productVendor = decode(charsToString(stringToChars("")));
    public static Class frameClass;

    public static int branchFlag;

    private static String[] encodedStrings = new String[] {
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars("")),
        charsToString(stringToChars("")), charsToString(stringToChars(""))
    };

    public PrintPreviewPanel() {
        this("",(PrinterJob)null);
    }

    public PrintPreviewPanel(Pageable prep) {
        this("",(PrinterJob)null);
        setPageable(prep);
    }

    public PrintPreviewPanel(PrinterJob pjob) {
        this("",pjob);
    }

    public PrintPreviewPanel(PrinterJob pjob, Pageable prep) {
        this("",pjob);
        setPageable(prep);
    }

    public PrintPreviewPanel(String name) {
        this(name,(PrinterJob)null);
    }

    public PrintPreviewPanel(String name, Pageable prep) {
        this(name,printerJob);
        setPageable(prep);
    }

    public PrintPreviewPanel(String name, PrinterJob pj) {
        setPrinterJob(pj);
        PrinterJob pjob = getPrinterJob();
        PageFormat pf = pjob.defaultPage();
        PrintLayout.setPaperSize(pf.getWidth(),pf.getHeight());
        PrintLayout.configureFromJob(pjob);
        initialize(name,new Book());
    }

    public PrintPreviewPanel(String name, PrinterJob pj, Pageable prep) {
        this(name,pj);
        setPageable(prep);
    }

    public PrintPreviewPanel(String name, boolean hack) {
        initialize(name,new Book());
        setPageable(new Book());
    }

    /**
     * Sets the title, the pages and some default values.
     *
     * @param name The name of this PrintPreviewPanel.
     */
    private void initialize(String name, Pageable book) {
        setTitle(name);
        setPageable(book);
        setSize(32,32);
        previewImage = null;
        setPagesPerSheet(1);
        setRenderMode(PrintPreviewPanel.MODE_IMAGE);
        setScale(.5d);
        setDialog(null);
        setResolution(1);
        setLowQuality(false);
        setPrinting(true);
        setAskBeforePrint(true);
        setScaleToFit(true);
        setLocale(null);
    }

    /** Passes the name to the PrintLayout. */
    public void setTitle(String name) {
        PrintLayout.loadKeys(name);
    }

    /** Sets the current PrinterJob. Resets
     * the copy count and job name.
     * @param pj The current user selected printer.
     */
    public void setPrinterJob(PrinterJob pj) {
        if(pj == null) {
            printerJob = PrinterJob.getPrinterJob();
            setCopies(1);
            setJobName(decode(encodedStrings[66]));
            if(branchFlag != 0) {
                printerJob = pj;
                setCopies(pj.getCopies());
                setJobName(pj.getJobName());
            }
        }
        else {
            printerJob = pj;
            setCopies(pj.getCopies());
            setJobName(pj.getJobName());
        }
        fireChange(decode(encodedStrings[65]));
    }

    /** Returns the printer job currently set by
     * setPrinterJob(PrinterJob).
     * @return the active printer.
     * @see #setPrinterJob(PrinterJob)
     */
    public synchronized PrinterJob getPrinterJob() {
        return printerJob;
    }

    /** Clears all pages before a new preview or print */
    public void clearPages() {
        pageables = new Vector();
    }

    /** Adds a Pageable to print.
     * @param prep Pageable to add to this print job.
     * @see #clearPages()
     * @see #combinePages(Vector pages)
     */
    public void addPage(Pageable prep) {
        pageables.addElement(prep);
    }

    /**
     * Creates a single Pageable to hold all pages passed in as Pageables.
     * @param pages A Vector of Pageable to combine.
     * @return A single <code>Pageable</code> object combining all in the
     *  <code>pages</code> <code>Vector</code>.
     */
    public Pageable combinePages(Vector pages) {
        int pageCount = pages.size();
        if(pageCount == 0) {
            return new Book();
        }
        if(pageCount == 1) {
            return (Pageable)pages.elementAt(0);
        }
        Book returnBook = new Book();
        for(int i = 0; i < pages.size(); i++) {
            Pageable newBook = (Pageable) pages.elementAt(i);
            pageCount = newBook.getNumberOfPages();
            for(int j = 0; j < pageCount; j++) {
                returnBook.append(newBook.getPrintable(j)
                    ,newBook.getPageFormat(j));
            }
        }
        return returnBook;
    }

    /** Appends the pages of <code>nbook</code> to those of <code>obook</code>.
     * @param obook An existing <code>Pageable</code> to add onto.
     * @param nbook Another collection of pages to append to <code>obook</code>.
     * @see #getPrintablePageable()
     */
    private Pageable combinePageables(Pageable obook, Pageable nbook) {
        return concatPageables(obook, nbook);
    }

    /** Returns a Pageable that
     * combines any existing Pageables with another Pageable.
     * @param frontPages The pages to come first.
     * @param backPages The pages in the rear.
     */
    public Pageable concatPageables(Pageable frontPages, Pageable backPages) {
        if(frontPages.getNumberOfPages() == 0) { return backPages; }
        if(backPages.getNumberOfPages() == 0) { return frontPages; }
        Book book = new Book();
        int count = frontPages.getNumberOfPages();
        for(int i = 0; i < count; i++) {
            book.append(frontPages.getPrintable(i),frontPages.getPageFormat(i));
        }
        count = backPages.getNumberOfPages();
        for(int i = 0; i < count; i++) {
            book.append(backPages.getPrintable(i),backPages.getPageFormat(i));
        }
        return book;
    }

    /**
     * Calls <code>pageSetup(null)</code> and
     * returns the result.
     * @return A pageformat
     * @see #pageSetup(DecorationSource)
     */
    public PageFormat getPageFormat() {
        return pageSetup(null);
    }

    /**
     * Invoke the PageSetup Dialog while showing the busy cursor.
     * @return A pageformat
     * @see #runPageDialog
     */
    public PageFormat pageSetup(DecorationSource decorations) {
        setBusyCursor(getParentComponent(),true);
        PageFormat origPF = runPageDialog(decorations);
        setBusyCursor(getParentComponent(),false);
        return origPF;
    }

    /**
     * Invoke the PageSetup Dialog.
     * @return A pageformat
     */
    public PageFormat runPageDialog(DecorationSource decorations) {
        PrintLayout.configureFromJob(getPrinterJob());
        PageFormat origPF = decorations == null ? PrintLayout.defaultLayout.createPageFormat()
            : decorations.getPageFormat();
        PageFormat newPF = getPrinterJob().pageDialog(origPF);
        if(decorations == null) {
            PrintLayout.defaultLayout.applyPageFormat(newPF);
            if(branchFlag != 0) { decorations.setPageFormat(newPF); }
        }
        else { decorations.setPageFormat(newPF); }
        PrintLayout.configureFromJob(getPrinterJob());
        return newPF;
    }

    /**
     * Sets the <code>Pageable</code> and then performs the print action.
     */
    public void printWith(Pageable pPrep) {
        setPageable(pPrep);
        doPrint();
    }

    /**
     * Performs the print action of the current
     * <code>Pageable</code>
     * using the current <code>PrinterJob</code>.
     * Prior to printing, the busy cursor is shown.
     * @see #printNow()
     * @see #printInBackground()
     * @see #setBusy(boolean b)
     */
    public void doPrint() {
        setBusyCursor(getParentComponent(),true);
        setBusy(true);
        PrintLayout.resetCurrentDate();
        try {
        if(isScaleToFit()) {
            printInBackground();
            if(branchFlag != 0) { printNow(); }
        }
        else {
            printNow();
        }
        } finally {
        setBusyCursor(getParentComponent(),false);
        }
    }

    /** Call PrinterJob.cancel() */
    public void cancelPrint() {
        printerJob.cancel();
    }

    /**
     * Prints in the foreground with the PrinterJob returned by
     * {@link #getPrinterJob}, using the job name and number of copies
     * of this panel. The print dialog is shown first when
     * asking before printing is enabled.
     * @see #getPrinterJob()
     * @see #getJobName()
     * @see #getCopies()
     * @see #getPrintablePageable()
     */
    public void printNow() {
        Point location = getLocation();
        Dimension sDim = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation(sDim.width - 1, sDim.height - 1);
        try {
        PrinterJob pjob = getPrinterJob();
        Pageable pageable = getPrintablePageable();
        Pageable theBook = new PrintablePageable(this,pageable);
        pjob.setPageable(theBook);
        pjob.setJobName(getJobName());
        pjob.setCopies(getCopies());
        boolean printIt = true;
        if(getCopies() > 0) {
            if(theBook.getNumberOfPages() > 0) {
                try {
                    if(isAskBeforePrint()) {
                        synchronized(PrintLayout.lock) {
                            PrintLayout.configureFromJob(pjob);
                            printIt = pjob.printDialog();
                        }
                        setRepaintEnabled(printIt);
                        Thread.currentThread().yield();
                    }
                    if(printIt) {
                        synchronized(PrintLayout.lock) {
                            PrintLayout.configureFromJob(pjob);
                            pjob.print();
                        }
                    }
                }
                catch(PrinterException ex) {
                    throw new RuntimeException(decode(encodedStrings[55])
                        +ex.getMessage()
                        +decode(encodedStrings[56]));
                }
            }
        }
        } finally {
        setLocation(location);
        repaint();
        setBusy(false);
        setCurrentPage(0);
        }
    }

    /** Prints with the current PrinterJob in a separate thread. */
    public void printInBackground() {
        Point location = getLocation();
        Dimension sDim = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation(sDim.width - 1, sDim.height - 1);
        PrinterJob newpj = getPrinterJob();
        Pageable pageable = getPrintablePageable();
        PrintablePageable theBook = new PrintablePageable(this,pageable);
        newpj.setPageable(theBook);
        newpj.setJobName(getJobName());
        newpj.setCopies(getCopies());
        try { new PrintThread(this,newpj,theBook).start(); }
        catch(Exception ex) {
            System.err.println(decode(encodedStrings[60])+ex);
        }
        setLocation(location);
        repaint();
    }

    /**
     * This method will display this
     * Object in a dialog with the specified
     * Pageable.
     * @see #setPageable(Pageable prep)
     * @see #showDialog(Component comp)
     */
    public void showPreviewIn(Container comp, Pageable prep) {
        setPageable(prep);
        showDialog(comp);
    }

    /**
     * This method will display this
     * Object in a dialog with the current
     * Pageable.
     * @param comp The parent Component of the dialog to show.
     * @see #showDialogForParent()
     * @see #showDialogWith(Pageable pPrep)
     */
    public void showDialog(Component comp) {
        setBusyCursor(comp,true);
        runPreviewDialog(comp,getPrintablePageable());
        setBusyCursor(comp,false);
    }

    public void showDialogForParent() {
        showDialog(getParentComponent());
    }

    /**
     * Set the Pageable then call showDialogForParent().
     * The parent is determined
     * by getParentComponent/setParentComponent.
     * @see #showDialog(Component comp)
     */
    public void showDialogWith(Pageable pPrep) {
        setPageable(pPrep);
        showDialogForParent();
    }

    private void runPreviewDialog(Component comp, Pageable pageable) {
        setAntialiased(false);
        Frame parent = null;
        boolean ownFrame = false;
        if(comp instanceof Frame) {
            parent = (Frame)comp;
        }
        else {
            if(frameClass == null) {
                frameClass = loadClass(decode(encodedStrings[49]));
            }
            parent = (Frame)SwingUtilities.getAncestorOfClass(frameClass,comp);
            if (parent == null) {
                parent = new JFrame();
                ownFrame = true;
            }
        }
        PrintPreviewDialog previewDialog = new PrintPreviewDialog(parent,true,this,pageable);
        previewDialog.setVisible(true);
        previewDialog.finishPreview();
        previewDialog.dispose();
        if(ownFrame) { parent.dispose(); }
        setAntialiased(true);
    }

    /**
     * Stores whether printing is enabled.
     * @see #isPrinting()
     */
    public void setPrinting(boolean on) { printing = on; }

    /**
      * Reply to {@link #setPrinting setPrinting}.
      * @see #setPrinting(boolean on)
      */
    public boolean isPrinting() { return printing; }

    /** Displays a dialog to allow the user to export
     * the Pageable to disk.
     * @see PrintPreviewDialog#showExportDialog(PrintPreviewPanel,String,String)
     */
    public void showExportDialog(String dir, String filePrefix) {
        PrintPreviewDialog.showExportDialog(this,dir,filePrefix);
    }

    /**
     * A utility method which sets or clears the busy cursor
     * on a root pane container and its glass pane.
     */
    public static void setBusyCursor(Component component, boolean busy) {
        if(component != null && component instanceof RootPaneContainer) {
            Component gPane = ((RootPaneContainer)component).getGlassPane();
            Cursor cur = busy ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)
                : Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
            component.setCursor(cur);
            gPane.setCursor(cur);
            gPane.setVisible(busy);
        }
    }

    /** Sets the parent component of this
     * <code>PrintPreviewPanel</code>.
     * The default parent is null.
     * @param comp The Component to use as the parent for this print preview.
     * @see #showDialog(Component comp)
     */
    public void setParentComponent(Component comp) {
        parentComponent = comp;
    }

    /**
     * Returns the parent of this panel.
     * @return the parent Component for this print preview panel.
     * @see #setParentComponent(Component)
     */
    public Component getParentComponent() {
        return parentComponent;
    }

    /**
      * Gets the image for the given page index.
      * @param pageIndex The page index.
      * @return An Image for the page index given.
      * @see #renderPage(int,double,boolean,boolean)
      * @see #saveJpeg(BufferedImage,String)
      */
    public BufferedImage renderPage(int pageIndex) {
        return renderPage(pageIndex,1d,true,false);
    }


    /** Get a BufferedImage for a page of the current pages.
      * @param pageIndex The page index to use.
      * @param factor The scale to use.
      * @see #saveJpeg(BufferedImage,String)
      */
    public BufferedImage renderPage(int pageIndex,double factor
        ,boolean isInfinite,boolean isOffscreen) {
        return renderPage(getPrintablePageable(),pageIndex,factor
            ,isInfinite,isOffscreen);
        }

    /**
      * Get a BufferedImage for a page of the given Pageable.
      * @param prep The Pageable to make a page from.
      * @see #getPrintablePageable()
      * @see PrintPreviewDialog#renderPage(PrintPreviewPanel,Pageable,int,double,boolean,boolean)
      */
    public BufferedImage renderPage(Pageable prep, int pageIndex,double dfactor
        ,boolean isInfinite,boolean isOffscreen) {
            return PrintPreviewDialog.renderPage(this,prep
                ,pageIndex,dfactor,isInfinite,isOffscreen);
        }

    /** Sets the preview mode of the preview dialog. */
    public void setPreviewMode(int mode) { PrintPreviewDialog.setPreviewMode(mode); }

    /** Sets whether the preview dialog is modal. */
    public void setDialogModal(boolean b) { PrintPreviewDialog.setDefaultModal(b); }

    /** Saves a BufferedImage to a JPEG file.
      * @param fileName The name of the jpeg to store the image in.
      * @see #renderPage(int,double,boolean,boolean)
      */
    public void saveJpeg(BufferedImage image, String fileName) {
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            JPEGCodec.createJPEGEncoder(out).encode(image);
        } catch(IOException ioe) { throw new UncheckedIOException(ioe); }
    }

    /** Writes an index file, a navigation file and one file
      * plus one JPEG image per page into the given directory.
      * @param dscale The Scale to use when rendering the pages.
      */
    public void exportHtml(String dir, String fileName, double dscale) {
        setBusyCursor(parentComponent,true);
        Pageable prep;
        int pageCount;
        String fn;
        BufferedWriter writer = null;
        try {
            if(dir == null || dir.equals("")) { dir = "."; }
            if(fileName == null || fileName.equals("")) {
                    fileName = decode(encodedStrings[36]);
            }
            else if(!fileName.toLowerCase().endsWith(decode(encodedStrings[20]))) {
                fileName = fileName + decode(encodedStrings[20]);
            }
            prep = getPrintablePageable();
            pageCount = prep.getNumberOfPages();
            if(pageCount == 0) { return; }
            fn = fileName.substring(0,fileName.length() - 5);
            if(!dir.endsWith(File.separator)) {
                dir = dir + File.separator;
            }
            writer = new BufferedWriter(new FileWriter(dir+fileName,false));
            writeLine(writer,decode(encodedStrings[22]));
            writeLine(writer,decode(encodedStrings[27]));
            writeLine(writer,decode(encodedStrings[43])
                + fn + decode(encodedStrings[32]));
            writeLine(writer,decode(encodedStrings[43])
                + fn + decode(encodedStrings[39]));
            writeLine(writer,decode(encodedStrings[21]));
            writer.flush();
            writer.close();
            writer = new BufferedWriter(new FileWriter(dir+fn+decode(encodedStrings[33]),false));
            writeLine(writer,decode(encodedStrings[29]));
            writeLine(writer,decode(encodedStrings[24]));
            for(int i = 1; i <= pageCount; i++) {
                writeLine(writer,decode(encodedStrings[38]));
                writeLine(writer,decode(encodedStrings[37])
                    + fn + decode(encodedStrings[34]) + i
                    + decode(encodedStrings[19]));
                writeLine(writer,decode(encodedStrings[28]) + i
                    + decode(encodedStrings[41]));
                writeLine(writer,decode(encodedStrings[42]));
            }
            writeLine(writer,decode(encodedStrings[44]));
            writer.flush();
            writer.close();
            for(int i = 1; i <= pageCount; i++) {
                writer = new BufferedWriter(new FileWriter(dir+fn+decode(encodedStrings[34])+i
                    +decode(encodedStrings[20]),false));
                writeLine(writer,decode(encodedStrings[23]) + i);
                writeLine(writer,decode(encodedStrings[25]));
                int nextPageNo = i + 1;
                if(nextPageNo > pageCount) { nextPageNo = 1; }
                writeLine(writer,decode(encodedStrings[37])
                    + fn + decode(encodedStrings[34])
                    + nextPageNo + decode(encodedStrings[31]));
                writeLine(writer,decode(encodedStrings[30])
                    + fn + decode(encodedStrings[34])
                    + i + decode(encodedStrings[26]));
                writeLine(writer,decode(encodedStrings[35]));
                writer.flush();
                writer.close();
                // save the JPEG
                BufferedImage image = renderPage(prep,i,dscale,true,true);
                saveJpeg(image,dir+fn
                    +decode(encodedStrings[34])+i+decode(encodedStrings[40]));
            }
        }
        catch(IOException ioe) {
            throw new UncheckedIOException(ioe);
        }
        finally {
            try { if(writer != null) { writer.close(); } } catch(IOException ioe) { }
            setBusyCursor(parentComponent,false);
        }
    }

    /**
     * Simply write a line to the <code>BufferedWriter</code> and
     * add a new line after it.
     * @param out The writer to write to.
     * @param s The line to write.
     * @exception IOException If writing fails.
     */
    private void writeLine(BufferedWriter out, String s)
        throws IOException
    {
        out.write(s);
        out.newLine();
    }

    /**
     * Loads an image from a class path resource.
     * @param imgLocation The resource location to load from.
     */
    private Image loadImage(String imgLocation) {
        try {
            ImageProducer ip = (ImageProducer)(getClass()
                .getResource(imgLocation).getContent());
            return createImage(ip);
        }
        catch(Exception e) { return null; }
    }

    /**
      * Paints the icon image of this component at design time.
      * @param g The graphics object to paint on.
      */
    public synchronized void paint(Graphics g) {
        Graphics2D graphics = (Graphics2D) g;
        if(previewImage == null) {
            previewImage = loadImage(decode(encodedStrings[16]));
        }
        if(previewImage != null
            && Beans.isDesignTime()) {
            graphics.drawImage(previewImage,0,0,this);
        }
    }

    public Dimension getPreferredSize() {
        return new Dimension(32,32);
    }

    public Dimension getMinimumSize() { return getPreferredSize(); }
    public Dimension getMaximumSize() { return getPreferredSize(); }

    private static void waitForKey() {
        System.out.println(decode(encodedStrings[8]));
        try { System.in.read(); }
        catch(Exception ex) {}
    }

    /**
     * Attempts to perform a deep copy of the <code>obj</code> passed in.
     * @param obj The object to copy.
     * @return A deep copy of the Object.
     * @exception PrintRuntimeException
     *  If the object cannot be serialized and read back.
     */
    public static Object deepCopy(Object obj) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(obj);
            objectOutputStream.flush();
            byte[] contentsAsBytes = byteArrayOutputStream.toByteArray();
            objectOutputStream.close();
            ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(contentsAsBytes));
            Object copyOut = objectInputStream.readObject();
            objectInputStream.close();
            return copyOut;
        }
        catch(Exception ex) {
            throw new PrintRuntimeException(ex.toString()
                +decode(encodedStrings[52])+obj.toString()
                +decode(encodedStrings[54])+decode(encodedStrings[53]));
        }
    }

    public void setPageFormat(PageFormat pageFormat) {
        PrintLayout.defaultLayout.applyPageFormat(pageFormat);
    }

    /**
     * Gets the <code>PageFormat</code> stored in the layout.
     */
    public PageFormat getStoredPageFormat() {
        return PrintLayout.defaultLayout.createPageFormat();
    }

    /**
     * Creates a Panel with the page width and the height
     * calculated for the value passed in.
     * @param section The value passed to the layout.
     */
    public JPanel createPreviewPanel(int section) {
        JPanel p = new JPanel();
        int width = (int)PrintLayout.defaultLayout.getContentWidth();
        int height = (int)PrintLayout.defaultLayout.getSectionHeight(section);
        Dimension size = new Dimension(width,height);
        p.setSize(size);
        p.setPreferredSize(size);
        return p;
    }

    /**
     * Returns the width of the currently active page.
     * @return A width in PrintLayout Points.
     * @see #createPreviewPanel(int section)
     */
    public double getPageWidth() {
        return PrintLayout.defaultLayout.getContentWidth();
    }

    /**
     * Returns the height of the currently active page.
     * @return A height in PrintLayout Points.
     * @see #createPreviewPanel(int section)
     */
    public double getPageSize(int section) {
        return PrintLayout.defaultLayout.getSectionHeight(section);
    }

    /** Replaces all pages of this PrintPreviewPanel with the given Pageable.
      * @param prep The Pageable to store in this.
      */
    public void setPageable(Pageable prep) {
        this.pageables = new Vector();
        pageables.addElement(prep);
        fireChange(decode(encodedStrings[10]));
    }

    /** Gets the Pageable used for printing and previewing.
     * When the layout requires it, extra pages are appended.
     * @see #getCombinedPageable()
     */
    public synchronized Pageable getPrintablePageable() {
        Pageable prep = getCombinedPageable();
        if(!PrintLayout.isLicensed()) {
            prep = combinePageables(prep,new EmptyPageable());
        }
        return prep;
    }

    /** Returns all Pageables combined into a single Pageable,
     * laid out several pages per sheet when more than one is set.
     */
    public synchronized Pageable getCombinedPageable() {
        Pageable prep = combinePages(pageables);
        if(pagesPerSheet > 1) {
            prep = new MultiUpPageable(prep,pagesPerSheet);
        }
        return prep;
    }

    /** The Name of the job to print
     * @see #setPrinterJob(PrinterJob pj)
     * @see #getPrinterJob()
     * @see #setCopies(int c)
     * @see #getCopies()
     */
    public void setJobName(String s) {
        jobName = s;
        fireChange(decode(encodedStrings[9]));
    }

    public synchronized String getJobName() { return jobName; }

    /** The count of copies to print
     * @see #setPrinterJob(PrinterJob pj)
     * @see #getPrinterJob()
     * @see #setJobName(String s)
     * @see #getJobName()
     */
    public void setCopies(int c) {
        copies = c;
        fireChange(decode(encodedStrings[15]));
    }

    public synchronized int getCopies() { return copies; }

    public void setAskBeforePrint(boolean ask) {
        askBeforePrint = ask;
        fireChange(decode(encodedStrings[50]));
    }

    public synchronized boolean isAskBeforePrint() { return askBeforePrint; }

    public void setScaleToFit(boolean scale) {
        scaleToFit = scale;
        fireChange(decode(encodedStrings[14]));
    }

    public synchronized boolean isScaleToFit() { return scaleToFit; }

    public void setBusy(boolean b) {
        busy = b;
        fireChange(decode(encodedStrings[85]));
        Thread.currentThread().yield();
    }

    public synchronized boolean isBusy() { return busy; }

    public void setCurrentPage(int cp) {
        currentPage = cp;
        fireChange(decode(encodedStrings[13]));
        Thread.currentThread().yield();
    }

    public synchronized int getCurrentPage() { return currentPage; }

    public void setRepaintEnabled(boolean tf) {
        repaintEnabled = tf;
        fireChange(decode(encodedStrings[12]));
        Thread.currentThread().yield();
    }

    public synchronized boolean isRepaintEnabled() { return repaintEnabled; }

    public void setAntialiased(boolean b) {
        antialiased = b;
        fireChange(decode(encodedStrings[18]));
        Thread.currentThread().yield();
    }

    public synchronized boolean isAntialiased() { return antialiased; }

    public void setLowQuality(boolean allow) {
        lowQuality = allow;
        fireChange(decode(encodedStrings[64]));
    }

    public synchronized boolean isLowQuality() { return lowQuality; }

    public void setPagesPerSheet(int pages) {
        pagesPerSheet = pages;
        fireChange(decode(encodedStrings[48]));
    }

    public synchronized int getPagesPerSheet() { return pagesPerSheet; }

    public void setRenderMode(int pageCount) {
        PrintLayout.setPageCount(pageCount);
        fireChange(decode(encodedStrings[3]));
    }

    public synchronized int getRenderMode() {
        return PrintLayout.getPageCount();
    }

    public void setResolution(int dpi) {
        resolution = dpi;
        fireChange(decode(encodedStrings[83]));
    }

    public synchronized int getResolution() { return resolution; }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
        fireChange(decode(encodedStrings[67]));
    }

    public synchronized Dialog getDialog() { return dialog; }

    public void setScale(double scale) {
        this.scale = scale;
        fireChange(decode(encodedStrings[17]));
    }

    public synchronized double getScale() { return scale; }

    public synchronized double getDialogWidth() {
        return PrintPreviewDialog.getPreviewWidth();
    }

    public synchronized int getDialogHeight() {
        return PrintPreviewDialog.getPreviewHeight();
    }

    public synchronized boolean isDialogResizable() {
        return PrintPreviewDialog.isPreviewResizable();
    }

    public void setAllFonts(Font newFont) {
        setFontAt(DEFAULT_PAGE_TYPE,newFont);
        setFontAt(ALTERNATE_PAGE_TYPE,newFont);
        setFontSlot(DEFAULT_PAGE_TYPE,newFont);
        setFontSlot(ALTERNATE_PAGE_TYPE,newFont);
        fireChange(decode(encodedStrings[81]));
    }

    public synchronized Font getHeaderFont() { return getFontAt(DEFAULT_PAGE_TYPE); }

    public void setBodyFont(Font newFont) {
        setFontAt(DEFAULT_PAGE_TYPE,newFont);
        setFontAt(ALTERNATE_PAGE_TYPE,newFont);
    }

    public synchronized Font getBodyFont() { return getFontAt(DEFAULT_PAGE_TYPE); }

    public void setFontAt(int pageType, Font newFont) {
        PrintLayout.defaultLayout.setHeaderFontAt(pageType,newFont);
        fireChange(decode(encodedStrings[82]));
    }

    public synchronized Font getFontAt(int pageType) {
        return PrintLayout.defaultLayout.getHeaderFontAt(pageType);
    }

    public void setFooterFont(Font newFont) {
        setFontSlot(DEFAULT_PAGE_TYPE,newFont);
        setFontSlot(ALTERNATE_PAGE_TYPE,newFont);
    }

    public synchronized Font getFooterFont() { return getFontSlot(DEFAULT_PAGE_TYPE); }

    public void setFontSlot(int slot, Font newFont) {
        PrintLayout.defaultLayout.setFooterFontAt(slot,newFont);
        fireChange(decode(encodedStrings[5]));
    }

    public synchronized Font getFontSlot(int slot) {
        return PrintLayout.defaultLayout.getFooterFontAt(slot);
    }

    public void setAllValues(Object obj) {
        setValueAt(DEFAULT_PAGE_TYPE,obj);
        setValueAt(ALTERNATE_PAGE_TYPE,obj);
    }

    public synchronized Object getAllValues() { return getValueAt(DEFAULT_PAGE_TYPE); }

    public void setHeaderValues(Object obj) {
        setHeaderValueAt(DEFAULT_PAGE_TYPE,obj);
        setHeaderValueAt(ALTERNATE_PAGE_TYPE,obj);
    }

    public synchronized Object getHeaderValues() { return getHeaderValueAt(DEFAULT_PAGE_TYPE); }

    public void setValueAt(int page, Object obj) {
        PrintLayout.defaultLayout.setFooterLeftAt(page
            ,obj == null ? decode(encodedStrings[62]) : obj);
        fireChange(decode(encodedStrings[63]));
    }

    public synchronized Object getValueAt(int page) {
        return PrintLayout.defaultLayout.getFooterLeftAt(page);
    }

    public void setFooterValues(Object obj) {
        setFooterValueAt(DEFAULT_PAGE_TYPE,obj);
        setFooterValueAt(ALTERNATE_PAGE_TYPE,obj);
    }

    public synchronized Object getFooterValues() { return getFooterValueAt(DEFAULT_PAGE_TYPE); }

    public void setHeaderValueAt(int slot, Object obj) {
        PrintLayout.defaultLayout.setFooterCenterAt(slot,obj == null ? decode(encodedStrings[69]) : obj);
        fireChange(decode(encodedStrings[68]));
    }

    public synchronized Object getHeaderValueAt(int slot) {
        return PrintLayout.defaultLayout.getFooterCenterAt(slot);
    }

    public void setLabelValues(Object obj) {
        setLabelValueAt(DEFAULT_PAGE_TYPE,obj);
        setLabelValueAt(ALTERNATE_PAGE_TYPE,obj);
    }

    public synchronized Object getLabelValues() { return getLabelValueAt(DEFAULT_PAGE_TYPE); }

    public void setFooterValueAt(int slot, Object obj) {
        PrintLayout.defaultLayout.setFooterRightAt(slot,obj == null ? decode(encodedStrings[58]) : obj);
        fireChange(decode(encodedStrings[59]));
    }

    public synchronized Object getFooterValueAt(int slot) {
        return PrintLayout.defaultLayout.getFooterRightAt(slot);
    }

    public void setTextValues(Object obj) {
        setTextValueAt(DEFAULT_PAGE_TYPE,obj);
        setTextValueAt(ALTERNATE_PAGE_TYPE,obj);
    }

    public synchronized Object getTextValues() { return getTextValueAt(DEFAULT_PAGE_TYPE); }

    public void setLabelValueAt(int slot, Object obj) {
        PrintLayout.defaultLayout.setHeaderLeftAt(slot,obj == null ? decode(encodedStrings[7]) : obj);
        fireChange(decode(encodedStrings[6]));
    }

    public synchronized Object getLabelValueAt(int slot) {
        return PrintLayout.defaultLayout.getHeaderLeftAt(slot);
    }

    public void setNoteValues(Object obj) {
        setNoteValueAt(DEFAULT_PAGE_TYPE,obj);
        setNoteValueAt(ALTERNATE_PAGE_TYPE,obj);
    }

    public synchronized Object getNoteValues() { return getNoteValueAt(DEFAULT_PAGE_TYPE); }

    public void setTextValueAt(int slot, Object obj) {
        PrintLayout.defaultLayout.setHeaderCenterAt(slot,obj == null ? "" : obj);
        fireChange(decode(encodedStrings[2]));
    }

    public synchronized Object getTextValueAt(int slot) {
        return PrintLayout.defaultLayout.getHeaderCenterAt(slot);
    }

    public void setNoteValueAt(int slot, Object obj) {
        PrintLayout.defaultLayout.setHeaderRightAt(slot,obj == null ? decode(encodedStrings[46]) : obj);
        fireChange(decode(encodedStrings[45]));
    }

    public synchronized Object getNoteValueAt(int slot) {
        return PrintLayout.defaultLayout.getHeaderRightAt(slot);
    }

    public void setIntAll(int border) {
        setIntAt(DEFAULT_PAGE_TYPE,border);
        setIntAt(ALTERNATE_PAGE_TYPE,border);
    }

    public synchronized int getIntAll() { return getIntAt(DEFAULT_PAGE_TYPE); }

    public void setIntAt(int index, int border) {
        PrintLayout.defaultLayout.setHeaderBorderAt(index,border == UNSET_VALUE ? PrintLayout.BORDER_BOX : border);
        fireChange(decode(encodedStrings[84]));
    }

    public synchronized int getIntAt(int index) {
        return PrintLayout.defaultLayout.getHeaderBorderAt(index);
    }

    public void setIntSlot(int border) {
        setIntSlotAt(DEFAULT_PAGE_TYPE,border);
        setIntSlotAt(ALTERNATE_PAGE_TYPE,border);
    }

    public synchronized int getIntSlot() { return getIntSlotAt(DEFAULT_PAGE_TYPE); }

    public void setIntSlotAt(int slot, int border) {
        PrintLayout.defaultLayout.setFooterBorderAt(slot,border == UNSET_VALUE ? PrintLayout.BORDER_BOX : border);
        fireChange(decode(encodedStrings[80]));
    }

    public synchronized int getIntSlotAt(int slot) {
        return PrintLayout.defaultLayout.getFooterBorderAt(slot);
    }

    public void clearAllFields() {
        clearFields(DEFAULT_PAGE_TYPE);
        clearFields(ALTERNATE_PAGE_TYPE);
    }

    public void clearFields(int page) {
        setLabelValueAt(page,"");
        setTextValueAt(page,"");
        setNoteValueAt(page,"");
    }

    public void clearAllText() {
        clearText(DEFAULT_PAGE_TYPE);
        clearText(ALTERNATE_PAGE_TYPE);
    }

    public void clearText(int page) {
        setValueAt(page,"");
        setHeaderValueAt(page,"");
        setFooterValueAt(page,"");
    }

    public void setTopMargin(double topMargin) {
        PrintLayout.defaultLayout.setTopMargin(topMargin);
        fireChange(decode(encodedStrings[51]));
    }

    public synchronized double getTopMargin() {
        return PrintLayout.defaultLayout.getTopMargin();
    }

    public void setBottomMargin(double bottomMargin) {
        PrintLayout.defaultLayout.setBottomMargin(bottomMargin);
        fireChange(decode(encodedStrings[61]));
    }

    public synchronized double getBottomMargin() {
        return PrintLayout.defaultLayout.getBottomMargin();
    }

    public void setLeftMargin(double leftMargin) {
        PrintLayout.defaultLayout.setLeftMargin(leftMargin);
        fireChange(decode(encodedStrings[47]));
    }

    public synchronized double getLeftMargin() {
        return PrintLayout.defaultLayout.getLeftMargin();
    }

    public void setRightMargin(double rightMargin) {
        PrintLayout.defaultLayout.setRightMargin(rightMargin);
        fireChange(decode(encodedStrings[79]));
    }

    public synchronized double getRightMargin() {
        return PrintLayout.defaultLayout.getRightMargin();
    }

    public void setHeaderHeight(double lineSpacing) {
        PrintLayout.defaultLayout.setLineSpacing(lineSpacing);
        fireChange(decode(encodedStrings[11]));
    }

    public synchronized double getHeaderHeight() {
        return PrintLayout.defaultLayout.getLineSpacing();
    }

    public void setFooterHeight(double sectionSpacing) {
        PrintLayout.defaultLayout.setSectionSpacing(sectionSpacing);
        fireChange(decode(encodedStrings[1]));
    }

    public synchronized double getFooterHeight() {
        return PrintLayout.defaultLayout.getSectionSpacing();
    }

    public void setRowHeight(double scale) {
        PrintLayout.defaultLayout.setScale(scale);
        fireChange(decode(encodedStrings[57]));
    }

    public synchronized double getRowHeight() {
        return PrintLayout.defaultLayout.getScale();
    }

    public void setPadding(int orientation) {
        PrintLayout.defaultLayout.setOrientation(orientation);
        fireChange(decode(encodedStrings[4]));
    }

    public synchronized int getPadding() {
        return PrintLayout.defaultLayout.getOrientation();
    }

    public synchronized void setPageSize(double paperWidth, double paperHeight) {
        PrintLayout.setPaperSize(paperWidth, paperHeight);
        fireChange(decode(encodedStrings[0]));
    }

    public double getPaperWidth() { return PrintLayout.getPaperWidth(); }

    public double getPaperHeight() {
        return PrintLayout.getPaperHeight();
    }

    /** Adds a PropertyChangeListener to the listener list.
     * The listener is registered for all properties.
     * @param listener The PropertyChangeListener to be added.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertySupport.addPropertyChangeListener(listener);
    }

    /** Removes a PropertyChangeListener from the listener list.
     * This removes a PropertyChangeListener that was registered for all properties.
     * @param listener The PropertyChangeListener to be removed.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertySupport.removePropertyChangeListener(listener);
    }

    /** Fires the change using the selected property.
     * @param propertyName The property that has changed.
     */
    public void fireChange(String propertyName) {
        propertySupport.firePropertyChange(propertyName,null,null);
    }

    public static String getProductName() { return productName; }

    /** Shows the about window for PrintPreviewPanel */
    public static void main(String[] args) {
        JFrame frame = new JFrame(decode(encodedStrings[78]));
        JLabel theText = new JLabel();
        theText.setFont(new Font(decode(encodedStrings[76]), 0, 11));
        theText.setForeground(Color.black);
        theText.setText(decode(encodedStrings[73])
            + productName
            + decode(encodedStrings[70])
            + decode(encodedStrings[74])
            + productVersion
            + decode(encodedStrings[72])
            + productVendor
            + decode(encodedStrings[71])
            + productVendor
            + decode(encodedStrings[77])
            + decode(encodedStrings[75]));
        theText.setBorder(new EmptyBorder(10,10,10,10));
        frame.getContentPane().add(theText);
        frame.pack();
        frame.setSize(225,210);
        Dimension size = frame.getSize();
        Toolkit kit = frame.getToolkit();
        Dimension screen = kit.getScreenSize();
        frame.setLocation((screen.width - size.width) / 2
            , (screen.height - size.height) / 2);
        frame.getContentPane().setBackground(Color.white);
        frame.setResizable(false);
        frame.setVisible(true);
        frame.addWindowListener(new WindowCloser());
    }

    public static Class loadClass(String s) {
        try {
            Class g2 = Class.forName(s);
            return g2;
        }
        catch(ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /** Decodes a string by XOR with a repeating five value key. */
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        int len = chars.length;
        for(int i = 0; i < len; i++) {
            int xor;
            switch(i % 5) {
                case 0: xor = 54; break;
                case 1: xor = 90; break;
                case 2: xor = 29; break;
                case 3: xor = 36; break;
                default: xor = 6; break;
            }
            chars[i] ^= xor;
        }
        return new String(chars);
    }

    /** First decoding step of the string table: a single character is XORed on its own. */
    private static char[] stringToChars(String s) {
        char[] chars = s.toCharArray();
        if(chars.length < 2) {
            if(chars.length != 0) { chars[0] ^= 0x1c; }
        }
        return chars;
    }

    /** Second decoding step of the string table: XOR with a repeating five value key. */
    private static String charsToString(char[] chars) {
        int len = chars.length;
        for(int i = 0; i < len; i++) {
            int xor;
            switch(i % 5) {
                case 0: xor = 80; break;
                case 1: xor = 96; break;
                case 2: xor = 21; break;
                case 3: xor = 74; break;
                default: xor = 28; break;
            }
            chars[i] ^= xor;
        }
        return new String(chars).intern();
    }
}
