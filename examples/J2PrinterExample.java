import java.awt.Font;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileOutputStream;

import javax.print.StreamPrintService;
import javax.print.StreamPrintServiceFactory;

import com.pridarel.j2printerworks.J2Pageable;
import com.pridarel.j2printerworks.J2Printer;

/**
 * Prints a two-page Pageable with a header and a footer to DIR/pages.ps through the JDK's
 * PostScript stream print service, then exports the pages with printToHTML into DIR.
 * Headers and footers are painted on the pages of a J2Pageable.  Without a licence key a
 * blank page is added.  Run: java -cp target/classes examples/J2PrinterExample.java DIR
 */
public class J2PrinterExample {
   public static void main(String[] args) throws Exception {
      File dir = new File(args.length > 0 ? args[0] : "out");
      dir.mkdirs();
      FileOutputStream ps = new FileOutputStream(new File(dir, "pages.ps"));
      StreamPrintServiceFactory[] f = PrinterJob.lookupStreamPrintServices("application/postscript");
      StreamPrintService s = f[0].getPrintService(ps);
      PrinterJob job = PrinterJob.getPrinterJob();
      job.setPrintService(s);

      Printable page = (g, pf, i) -> {
         g.setFont(new Font("Serif", Font.PLAIN, 36));
         g.drawString("Page " + (i + 1), (int) pf.getImageableX() + 20, (int) pf.getImageableY() + 60);
         return Printable.PAGE_EXISTS;
      };
      Book book = new Book();
      book.append(page, new PageFormat(), 2);

      J2Printer printer = new J2Printer(job);
      printer.setCenterHeader("J2Printer example");
      printer.setRightFooter("footer text");
      printer.setPrintDialogUsed(false);
      printer.setSeparatePrintThread(false);
      printer.print(new J2Pageable(book));
      ps.close();
      printer.printToHTML(dir.getPath(), "pages.html", 0.5);
      System.out.println("Wrote " + dir + File.separator + "pages.ps and the HTML export");
      System.exit(0);
   }
}
