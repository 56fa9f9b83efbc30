package unnamed;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

/**
 * A single empty page in the layout's page format, added to the pages
 * when the licence key is not valid.
 */
class EmptyPageable implements Pageable, Printable {
    public int getNumberOfPages() {
        return 1;
    }

    public PageFormat getPageFormat(int pageIndex) {
        return PrintLayout.defaultLayout.createPageFormat();
    }

    public Printable getPrintable(int pageIndex) {
        return this;
    }

    /** Paints nothing: the page stays empty. */
    public int print(Graphics g, PageFormat pf, int pageIndex) {
        return PAGE_EXISTS;
    }
}
