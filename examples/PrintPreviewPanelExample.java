import java.awt.Graphics;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileOutputStream;

import javax.print.StreamPrintService;
import javax.print.StreamPrintServiceFactory;

import unnamed.DecorationSource;
import unnamed.PrintPreviewPanel;

/**
 * Prints two pages with a header to DIR/pages.ps through the JDK's PostScript
 * stream print service, then exports them as HTML with JPEG images to DIR.
 * Run: java -cp target/classes examples/PrintPreviewPanelExample.java DIR
 * (without a licence key an empty page is added, so three pages come out).
 */
public class PrintPreviewPanelExample {
   public static void main(String[] args) throws Exception {
      File dir = new File(args.length > 0 ? args[0] : "/tmp/b");
      dir.mkdirs();

      // two pages, each drawing "Page N" in its imageable area
      Printable page = (Graphics g, PageFormat pf, int index) -> {
         g.drawString("Page " + (index + 1), (int) pf.getImageableX() + 20, (int) pf.getImageableY() + 40);
         return Printable.PAGE_EXISTS;
      };
      Book book = new Book();
      book.append(page, new PageFormat(), 2);
      // DecorationSource paints the layout's headers and footers around the pages
      DecorationSource pages = new DecorationSource(book);

      StreamPrintServiceFactory[] factories = PrinterJob.lookupStreamPrintServices("application/postscript");
      File ps = new File(dir, "pages.ps");
      FileOutputStream out = new FileOutputStream(ps);
      StreamPrintService service = factories[0].getPrintService(out);
      PrinterJob job = PrinterJob.getPrinterJob();
      job.setPrintService(service);

      PrintPreviewPanel panel = new PrintPreviewPanel(job, pages);
      panel.setLabelValues("PrintPreviewPanel example"); // left header slot
      panel.setAskBeforePrint(false);
      panel.printNow();
      out.close();
      System.out.println("printed " + ps + " (" + ps.length() + " bytes)");

      panel.exportHtml(dir.getPath(), "pages.html", 1.0);
      System.out.println("exported to " + dir);
   }
}
