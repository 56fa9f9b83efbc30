package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.PrinterException;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

/**
 * Print preview dialog of PrintPreviewPanel: shows the pages as images at
 * the panel's scale, as many side by side as the preview mode says, with
 * buttons to print, set up the page, page back and forward, zoom and close.
 * Page images are kept in a few shared buffers, most recently used first.
 */
class PrintPreviewDialog extends JDialog {
    private static final double[] SCALES = {0.25d, 0.5d, 0.75d, 1.0d, 1.5d, 2.0d};
    private static final int NUMBER_OF_BUFFERS = 4;

    /** Page image buffers, most recently used first */
    private static Vector buffers = new Vector();
    /** The number of pages shown side by side */
    private static int previewMode = 1;
    private static boolean defaultModal = true;
    /** Size of the preview last shown */
    private static double previewWidth;
    private static int previewHeight;
    private static boolean previewResizable = true;

    private PrintPreviewPanel panel;
    private Pageable pageable;
    private int pageNumber = 1;
    private JPanel pagePanel = new JPanel(new FlowLayout(FlowLayout.CENTER,10,10));
    private JLabel pageLabel = new JLabel();
    private JButton previousButton;
    private JButton nextButton;

    /** A page image held in a buffer */
    private static class PageImage {
        Pageable pageable;
        int pageNumber;
        double scale;
        BufferedImage image;
    }

    PrintPreviewDialog(Frame frame, boolean modal, PrintPreviewPanel panel, Pageable pageable) {
        super(frame,modal && defaultModal);
        this.panel = panel;
        this.pageable = pageable;
        setTitle("Print Preview");
        setDefaultCloseOperation(HIDE_ON_CLOSE);

        JToolBar bar = new JToolBar();
        bar.setFloatable(false);
        bar.add(button("Print",e -> print()));
        bar.add(button("Page Setup",e -> pageSetup()));
        previousButton = button("Previous",e -> turn(-1));
        nextButton = button("Next",e -> turn(1));
        bar.add(previousButton);
        bar.add(nextButton);
        final JCheckBox twoPages = new JCheckBox("Two Pages",previewMode == 2);
        twoPages.addActionListener(e -> {
            setPreviewMode(twoPages.isSelected() ? 2 : 1);
            showPages();
        });
        bar.add(twoPages);
        bar.add(zoomBox());
        bar.add(button("Close",e -> setVisible(false)));
        bar.addSeparator();
        bar.add(pageLabel);

        pagePanel.setBackground(Color.gray);
        getContentPane().add(bar,BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(pagePanel),BorderLayout.CENTER);
        showPages();
        pack();
        Dimension screenSize = getToolkit().getScreenSize();
        setSize(Math.min(getWidth() + 30,screenSize.width - 40)
            ,Math.min(getHeight() + 30,screenSize.height - 40));
        setLocationRelativeTo(frame);
        keepSize();
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) { keepSize(); }
        });
    }

    /** Builds the zoom box: the usual scales and the panel's one. */
    private JComboBox zoomBox() {
        Vector items = new Vector();
        String start = Math.round(panel.getScale() * 100) + "%";
        for(int i = 0; i < SCALES.length; i++) {
            items.addElement(Math.round(SCALES[i] * 100) + "%");
        }
        if(!items.contains(start)) { items.addElement(start); }
        final JComboBox box = new JComboBox(items);
        box.setSelectedItem(start);
        box.setMaximumSize(box.getPreferredSize());
        box.addActionListener(e -> {
            String s = (String)box.getSelectedItem();
            panel.setScale(Integer.parseInt(s.substring(0,s.length() - 1)) / 100.0d);
            showPages();
        });
        return box;
    }

    private JButton button(String text, ActionListener l) {
        JButton b = new JButton(text);
        b.addActionListener(l);
        return b;
    }

    /** Shows the current page and, in two page mode, the next one. */
    private void showPages() {
        int n = pageable.getNumberOfPages();
        pageNumber = Math.max(1,Math.min(pageNumber,n));
        pagePanel.removeAll();
        for(int i = pageNumber; i < pageNumber + previewMode && i <= n; i++) {
            JLabel page = new JLabel(new ImageIcon(renderPage(panel,pageable,i,panel.getScale(),false,true)));
            page.setBorder(BorderFactory.createLineBorder(Color.black));
            pagePanel.add(page);
        }
        pageLabel.setText("Page " + Math.min(pageNumber,n) + " / " + n);
        previousButton.setEnabled(pageNumber > 1);
        nextButton.setEnabled(pageNumber + previewMode <= n);
        pagePanel.revalidate();
        pagePanel.repaint();
    }

    private void turn(int direction) {
        pageNumber += direction * previewMode;
        showPages();
    }

    /** Shows the page setup dialog, then the pages as they now are. */
    private void pageSetup() {
        panel.pageSetup(null);
        pageable = panel.getPrintablePageable();
        clearBuffers();
        showPages();
    }

    /** Closes the preview and prints. */
    private void print() {
        setVisible(false);
        panel.doPrint();
    }

    private void keepSize() {
        synchronized(PrintPreviewDialog.class) {
            previewWidth = getWidth();
            previewHeight = getHeight();
            previewResizable = isResizable();
        }
    }

    /** Releases the page images once the preview is closed. */
    void finishPreview() {
        pagePanel.removeAll();
        pageable = null;
        clearBuffers();
    }

    /**
     * Lets the user pick the file the pages are exported to as HTML,
     * starting in <code>dir</code> with <code>filePrefix</code>, and exports them there.
     */
    static void showExportDialog(PrintPreviewPanel panel, String dir, String filePrefix) {
        JFileChooser chooser = new JFileChooser(dir);
        if(filePrefix != null) { chooser.setSelectedFile(new File(dir,filePrefix)); }
        if(chooser.showSaveDialog(panel.getParentComponent()) == JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            panel.exportHtml(file.getParent(),file.getName(),panel.getScale());
        }
    }

    /** Sets the number of pages shown side by side. */
    static synchronized void setPreviewMode(int mode) {
        previewMode = Math.max(1,mode);
    }

    static synchronized void setDefaultModal(boolean b) {
        defaultModal = b;
    }

    static synchronized double getPreviewWidth() {
        return previewWidth;
    }

    static synchronized int getPreviewHeight() {
        return previewHeight;
    }

    static synchronized boolean isPreviewResizable() {
        return previewResizable;
    }

    private static synchronized void clearBuffers() {
        buffers.removeAllElements();
    }

    /**
     * Returns the image of a page (numbered from one) at a scale, or null if
     * there is no such page. <code>isInfinite</code> empties the buffers
     * first, so the page is imaged anew; <code>isOffscreen</code> puts the
     * image at the front of the buffers, to be kept longest.
     */
    static synchronized BufferedImage renderPage(PrintPreviewPanel panel, Pageable pageable
        , int pageNumber, double scale, boolean isInfinite, boolean isOffscreen) {
        if(isInfinite) { clearBuffers(); }
        if(pageNumber < 1 || pageNumber > pageable.getNumberOfPages()) { return null; }
        PageImage b = null;
        for(int i = 0; i < buffers.size() && b == null; i++) {
            PageImage p = (PageImage)buffers.elementAt(i);
            if(p.pageable == pageable && p.pageNumber == pageNumber && p.scale == scale) {
                b = p;
                buffers.removeElementAt(i);
            }
        }
        if(b == null) {
            b = new PageImage();
            b.pageable = pageable;
            b.pageNumber = pageNumber;
            b.scale = scale;
            b.image = imagePage(panel,pageable,pageNumber,scale);
        }
        if(isOffscreen) { buffers.insertElementAt(b,0); }
        else { buffers.addElement(b); }
        if(buffers.size() > NUMBER_OF_BUFFERS) { buffers.setSize(NUMBER_OF_BUFFERS); }
        return b.image;
    }

    /** Images a page on white at a scale, antialiased when the panel is. */
    private static BufferedImage imagePage(PrintPreviewPanel panel, Pageable pageable
        , int pageNumber, double scale) {
        PageFormat pf = pageable.getPageFormat(pageNumber - 1);
        int w = Math.max(1,(int)Math.ceil(pf.getWidth() * scale));
        int h = Math.max(1,(int)Math.ceil(pf.getHeight() * scale));
        BufferedImage image = new BufferedImage(w,h,BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0,0,w,h);
        g.setColor(Color.black);
        if(panel.isAntialiased()) {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        }
        g.scale(scale,scale);
        g.clip(new Rectangle2D.Double(0,0,pf.getWidth(),pf.getHeight()));
        try {
            pageable.getPrintable(pageNumber - 1).print(g,pf,pageNumber - 1);
        }
        catch(PrinterException ex) {
            throw new PrintRuntimeException(ex.toString());
        }
        finally {
            g.dispose();
        }
        return image;
    }
}
