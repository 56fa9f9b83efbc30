package unnamed;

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
 * orientation, scale, headers and footers of its own PrintLayout.
 * Settings left unset take those of <code>PrintLayout.defaultLayout</code>.
 * Each body page is printed with a PageFormat whose imageable area is
 * the room left between header and footer.
 */
public class DecorationSource implements Pageable {
    /** Toggled by PrintLayout on the alternate code path */
    static boolean enabled = false;

    private Pageable body;
    private PrintLayout layout;

    public DecorationSource(Pageable body) {
        this.body = body;
        this.layout = new PrintLayout(this, PrintLayout.getMasterKey());
    }

    public int getNumberOfPages() {
        return body.getNumberOfPages();
    }

    public PageFormat getPageFormat(int pageIndex) {
        return getPageFormat();
    }

    /**
     * Returns the page's Printable: the body page in the body area,
     * then header and footer.
     */
    public Printable getPrintable(final int pageIndex) {
        return new Printable() {
            public int print(Graphics g, PageFormat pf, int unused)
                throws PrinterException
            {
                int section = pageIndex == 0 ? PrintPreviewPanel.DEFAULT_PAGE_TYPE
                    : PrintPreviewPanel.ALTERNATE_PAGE_TYPE;
                double scale = layout.getEffectiveScale();
                if(scale <= 0) { scale = 1d; }
                Rectangle2D area = new Rectangle2D.Double(layout.getContentX()
                    ,layout.getSectionY(section),layout.getContentWidth()
                    ,layout.getSectionHeight(section));
                Paper paper = new Paper();
                paper.setSize(pf.getWidth() / scale,pf.getHeight() / scale);
                paper.setImageableArea(area.getX() / scale,area.getY() / scale
                    ,area.getWidth() / scale,area.getHeight() / scale);
                PageFormat bodyFormat = new PageFormat();
                bodyFormat.setPaper(paper);
                Graphics2D g2 = (Graphics2D)g.create();
                g2.clip(area);
                g2.scale(scale,scale);
                int result = body.getPrintable(pageIndex).print(g2,bodyFormat,pageIndex);
                g2.dispose();
                if(result != PAGE_EXISTS) { return result; }
                layout.paintPage(section,g,pageIndex + 1);
                return PAGE_EXISTS;
            }
        };
    }

    /** Gets a PageFormat for the margins and orientation of these pages. */
    public PageFormat getPageFormat() {
        return layout.createPageFormat();
    }

    /** Takes the margins, orientation and paper size of a PageFormat. */
    public void setPageFormat(PageFormat pf) {
        layout.applyPageFormat(pf);
    }

    Object leftValue(int section) {
        return pick(layout.getHeaderLeftAt(section)
            ,PrintLayout.defaultLayout.getHeaderLeftAt(section));
    }

    Object centerValue(int section) {
        return pick(layout.getHeaderCenterAt(section)
            ,PrintLayout.defaultLayout.getHeaderCenterAt(section));
    }

    Object rightValue(int section) {
        return pick(layout.getHeaderRightAt(section)
            ,PrintLayout.defaultLayout.getHeaderRightAt(section));
    }

    Font fontAt(int section) {
        return (Font)pick(layout.getHeaderFontAt(section)
            ,PrintLayout.defaultLayout.getHeaderFontAt(section));
    }

    /** Returns the own setting, or the default where it is unset. */
    private static Object pick(Object own, Object global) {
        return own != null ? own : global;
    }
}
