package unnamed;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * Wraps the Pageable handed to the PrinterJob, so that the panel's
 * current page follows each page as it is printed.
 */
class PrintablePageable implements Pageable {
    private PrintPreviewPanel panel;
    private Pageable pageable;

    PrintablePageable(PrintPreviewPanel panel, Pageable pageable) {
        this.panel = panel;
        this.pageable = pageable;
    }

    public int getNumberOfPages() {
        return pageable.getNumberOfPages();
    }

    public PageFormat getPageFormat(int pageIndex) {
        return pageable.getPageFormat(pageIndex);
    }

    /** Returns the page's Printable, which first sets the current page (one-based). */
    public Printable getPrintable(final int pageIndex) {
        final Printable p = pageable.getPrintable(pageIndex);
        return new Printable() {
            public int print(Graphics g, PageFormat pf, int unused)
                throws PrinterException
            {
                panel.setCurrentPage(pageIndex + 1);
                return p.print(g,pf,pageIndex);
            }
        };
    }
}
