package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/***********************************************************************
 * Printable implementation that shifts the Graphics origin by the
 * given offset before delegating to another Printable instance for
 * actual imaging.
 **/
public final class TranslatedPrintable implements Printable
{
    private Printable m_delegate;
    private Point2D m_offset;


    public TranslatedPrintable(Printable delegate, Point2D offset)
    {
        m_delegate = delegate;
        m_offset = offset;
     }

     public int print(Graphics g, PageFormat pf, int page)
         throws PrinterException
     {
         Graphics2D g2 = (Graphics2D) g;
         g2.translate(-m_offset.getX(), -m_offset.getY());
         return m_delegate.print(g2, pf, page);
     }
}
