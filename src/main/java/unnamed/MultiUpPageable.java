/*
 * Lays the pages of a wrapped Pageable out several to a sheet. getNumberOfPages and getPageFormat
 * map each sheet to its group of source pages. Each sheet's Printable picks the column count whose
 * grid fits the largest scaled page into the imageable area, then draws every page of its group
 * into its own clipped, centered cell.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * Prints the pages of a Pageable several to a sheet, scaled down in a grid
 * within the imageable area of the sheet. A sheet takes the page format
 * of its first page; the grid is the one that gives the largest pages.
 */
class MultiUpPageable implements Pageable {
    private Pageable pageable;
    private int pagesPerSheet;

    MultiUpPageable(Pageable pageable, int pagesPerSheet) {
        this.pageable = pageable;
        this.pagesPerSheet = pagesPerSheet;
    }

    public int getNumberOfPages() {
        // This is ceiling division, so a partly filled last sheet counts. For example, 5 pages at
        // 2 per sheet gives 3 sheets. pagesPerSheet must be positive.
        return (pageable.getNumberOfPages() + pagesPerSheet - 1) / pagesPerSheet;
    }

    public PageFormat getPageFormat(int sheet) {
        return pageable.getPageFormat(sheet * pagesPerSheet);
    }

    public Printable getPrintable(final int sheet) {
        return new Printable() {
            public int print(Graphics g, PageFormat pf, int unused)
                throws PrinterException
            {
                // The printer's page index is ignored. The sheet number captured above decides
                // which pages are drawn.
                int n = pagesPerSheet;
                int first = sheet * n;
                int last = Math.min(first + n,pageable.getNumberOfPages());
                // Layout uses the full paper size of the sheet's first page for every page on the
                // sheet.
                double pageWidth = pageable.getPageFormat(first).getWidth();
                double pageHeight = pageable.getPageFormat(first).getHeight();
                int columns = 1;
                double scale = 0;
                // Each column count c gets ceil(n / c) rows, and the scale is whichever of width
                // and height fits tighter. For n = 2, imageable 468x648 and a 612x792 page, one
                // column gives min(0.765, 0.409) = 0.409 and two columns give min(0.382, 0.818) =
                // 0.382, so pages are stacked in one column. The strict > keeps fewer columns on a
                // tie.
                for(int c = 1; c <= n; c++) {
                    double s = Math.min(pf.getImageableWidth() / c / pageWidth
                        ,pf.getImageableHeight() / ((n + c - 1) / c) / pageHeight);
                    if(s > scale) {
                        scale = s;
                        columns = c;
                    }
                }
                double cellWidth = pf.getImageableWidth() / columns;
                // The grid is sized for n pages even on a last sheet with fewer.
                double cellHeight = pf.getImageableHeight() / ((n + columns - 1) / columns);
                for(int i = first; i < last; i++) {
                    // Each page gets its own Graphics copy, so translations, clip and scale do not
                    // carry into the next cell.
                    Graphics2D g2 = (Graphics2D)g.create();
                    g2.translate(pf.getImageableX() + ((i - first) % columns) * cellWidth
                        ,pf.getImageableY() + ((i - first) / columns) * cellHeight);
                    g2.clip(new Rectangle2D.Double(0,0,cellWidth,cellHeight));
                    g2.translate((cellWidth - pageWidth * scale) / 2
                        ,(cellHeight - pageHeight * scale) / 2);
                    g2.scale(scale,scale);
                    // Each page prints with its own page format and its original index.
                    pageable.getPrintable(i).print(g2,pageable.getPageFormat(i),i);
                    g2.dispose();
                }
                return PAGE_EXISTS;
            }
        };
    }
}
