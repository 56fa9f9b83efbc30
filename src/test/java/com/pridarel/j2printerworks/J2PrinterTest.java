/*
 * JUnit tests that drive J2Printer the way a caller would. setUp points a fresh PrinterJob at a
 * PostScript stream service writing into a temporary file, and psPages counts the pages that
 * reached it. The helpers find Swing components by type and text and click them on the event
 * thread, and a dialog opened by a worker thread is waited for by polling. Each test is bounded by
 * the 60-second class timeout, which also limits every await loop.
 */
package com.pridarel.j2printerworks;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.awt.print.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.List;
import java.util.concurrent.*;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import javax.print.StreamPrintService;
import javax.swing.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** J2Printer as a caller uses it, under Xvfb. Without a licence key a blank page ends every job. */
@Timeout(60)
class J2PrinterTest {
   @TempDir Path dir;
   OutputStream ps;
   J2Printer printer;
   /** Page being printed and printing flag, as seen by the body pages (the JDK images a page twice). */
   final Set<String> seen = Collections.synchronizedSet(new LinkedHashSet<>());

   @BeforeEach
   void setUp() throws Exception {
      ps = new FileOutputStream(dir.resolve("out.ps").toFile());
      // The print service must be set on the job before it is wrapped, so every job writes to
      // out.ps and no real printer is used.
      StreamPrintService s = PrinterJob.lookupStreamPrintServices("application/postscript")[0].getPrintService(ps);
      PrinterJob job = PrinterJob.getPrinterJob();
      job.setPrintService(s);
      printer = new J2Printer(job);
      printer.setPrintDialogUsed(false);
      // Headers and footers are cleared, so tests that image pages start from bare body pages
      // unless they set their own.
      printer.clearHeaders();
      printer.clearFooters();
      printer.setOrientation(J2Printer.PORTRAIT);
   }

   @AfterEach
   void tearDown() throws Exception {
      ps.close();
      SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
   }

   /** Two body pages that record, as they print, the page being printed and the printing flag. */
   J2Pageable body() {
      Book b = new Book();
      b.append((g, pf, i) -> {
         // Each entry is "page:printing", recorded from inside the body Printable as it prints.
         seen.add(printer.getPageBeingPrinted() + ":" + printer.isPrinting());
         g.drawString("Page " + (i + 1), (int) pf.getImageableX() + 10, (int) pf.getImageableY() + 20);
         return Printable.PAGE_EXISTS;
      }, new PageFormat(), 2);
      return new J2Pageable(b);
   }

   int psPages() throws IOException {
      // The stream is closed first, so all PostScript is flushed before the file is read.
      ps.close();
      // ISO-8859-1 maps every byte to one char, so reading never fails on binary content.
      String s = Files.readString(dir.resolve("out.ps"), java.nio.charset.StandardCharsets.ISO_8859_1);
      // The -1 limit keeps the trailing piece, so the count equals the number of "%%Page: "
      // markers. For example, two markers give 3 pieces and a count of 2.
      return s.split("%%Page: ", -1).length - 1;
   }

   static void await(BooleanSupplier done) throws InterruptedException {
      while (!done.getAsBoolean()) Thread.sleep(20);
   }

   static <T extends Component> T find(Container c, Class<T> type, String text) {
      for (Component k : c.getComponents()) {
         // Text is compared via AbstractButton, so a text filter is only meaningful for button
         // types. The search is depth-first and returns null when nothing matches.
         if (type.isInstance(k) && (text == null || text.equals(((AbstractButton) k).getText()))) return type.cast(k);
         T t = k instanceof Container ? find((Container) k, type, text) : null;
         if (t != null) return t;
      }
      return null;
   }

   /** Waits for a showing modal dialog, e.g. one opened by another thread. */
   static JDialog dialog() throws InterruptedException {
      JDialog[] d = new JDialog[1];
      // The assignment inside anyMatch captures the matched window. The != null test only lets it
      // run as part of the condition.
      await(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w.isShowing() && w instanceof JDialog && (d[0] = (JDialog) w) != null));
      return d[0];
   }

   static void click(JDialog d, Class<? extends AbstractButton> type, String text) throws Exception {
      // invokeAndWait runs the click on the event thread and returns after its listeners have run,
      // so the test can check their effects straight away.
      SwingUtilities.invokeAndWait(() -> find(d, type, text).doClick());
   }

   static int dark(BufferedImage im, int y0, int y1) {
      int n = 0;
      // A pixel counts as dark when its lowest (blue) byte is under 128, which works for both RGB
      // and gray images.
      for (int y = y0; y < y1; y++) for (int x = 0; x < im.getWidth(); x++) if ((im.getRGB(x, y) & 0xff) < 128) n++;
      return n;
   }

   @Test
   void printsInCallingThreadWithSettingsAndNup() throws Exception {
      printer.setSeparatePrintThread(false);
      printer.setCenterHeader("Header");
      printer.setLeftFooter("Footer");
      printer.setLeftMargin(1);
      printer.setTopMargin(0.5);
      printer.setOrientation(J2Printer.LANDSCAPE);
      printer.print(body());
      // Two body pages plus the blank page added without a licence key give 3 PostScript pages.
      assertEquals(3, psPages());
      // While printing, the printer reports one-based page numbers. Once done, it reports 0 and
      // not printing.
      assertEquals(List.of("1:true", "2:true"), List.copyOf(seen));
      assertFalse(printer.isPrinting());
      assertEquals(0, printer.getPageBeingPrinted());
      assertEquals(PageFormat.LANDSCAPE, printer.getPageable().getPageFormat(0).getOrientation());
   }

   @Test
   void nupPutsTwoPagesOnASheet() throws Exception {
      printer.setSeparatePrintThread(false);
      printer.setNup(2);
      printer.print(body());
      // Three pages at two per sheet make 2 sheets, and both body pages are drawn while sheet 1 is
      // being printed.
      assertEquals(2, psPages());
      assertEquals(List.of("1:true"), List.copyOf(seen));
   }

   @Test
   void noCopiesPrintsNothing() throws Exception {
      printer.setSeparatePrintThread(false);
      printer.setNumberOfCopies(0);
      printer.print(body());
      // With zero copies nothing reaches the stream and the printing flag is left false.
      assertEquals(0, psPages());
      assertFalse(printer.isPrinting());
   }

   @Test
   void cancelPrintingStopsTheJob() throws Exception {
      printer.setSeparatePrintThread(false);
      Book b = new Book();
      // Every page cancels the job as soon as it is drawn, so print throws and fewer than the 4
      // appended pages reach the file.
      b.append((g, pf, i) -> { printer.cancelPrinting(); return Printable.PAGE_EXISTS; }, new PageFormat(), 3);
      JFrame parent = new JFrame();
      printer.setParentFrame(parent);
      Point at = printer.getLocation();
      assertThrows(RuntimeException.class, () -> printer.print(b));
      assertTrue(psPages() < 4);
      assertFalse(printer.isPrinting());
      // After the failed job, the printer's location and the parent's glass pane are back as they
      // were.
      assertEquals(at, printer.getLocation());
      assertFalse(parent.getGlassPane().isVisible());
   }

   @Test
   void printsInSeparateThread() throws Exception {
      printer.setSeparatePrintThread(true);
      printer.print(body());
      // print returns before the job ends, so the test polls until the printing flag drops.
      await(() -> !printer.isPrinting());
      assertEquals(0, printer.getPageBeingPrinted());
      assertEquals(List.of("1:true", "2:true"), List.copyOf(seen));
      assertEquals(3, psPages());
   }

   /** Opens the page dialog on a helper thread, picks landscape and clicks OK. */
   PageFormat pageSetup(Callable<PageFormat> show) throws Exception {
      // The modal page dialog blocks its caller, so it is shown from a worker thread while this
      // thread finds and clicks it.
      Future<PageFormat> f = Executors.newSingleThreadExecutor().submit(show);
      JDialog d = dialog();
      click(d, JRadioButton.class, "Landscape");
      click(d, JButton.class, "OK");
      return f.get(20, TimeUnit.SECONDS);
   }

   @Test
   void pageSetupKeepsTheChosenFormat() throws Exception {
      J2Pageable j2p = body();
      assertEquals(PageFormat.LANDSCAPE, pageSetup(() -> printer.showPageSetupDialog(j2p)).getOrientation());
      // A dialog given a pageable changes only that pageable's format and leaves the printer's own
      // portrait. The no-argument dialog changes the printer's.
      assertEquals(PageFormat.LANDSCAPE, j2p.getPageFormat().getOrientation());
      assertEquals(PageFormat.PORTRAIT, printer.getPageFormat().getOrientation());
      pageSetup(() -> printer.showPageSetupDialog());
      assertEquals(PageFormat.LANDSCAPE, printer.getPageFormat().getOrientation());
   }

   @Test
   void printPreviewPagesAndCloses() throws Exception {
      printer.setPrintPreviewScale(0.75);
      JFrame parent = new JFrame();
      // The preview is modal, so it runs on a worker thread and the Future completes only once it
      // closes.
      Future<?> f = Executors.newSingleThreadExecutor().submit(() -> printer.showPrintPreviewDialog(parent, body()));
      JDialog d = dialog();
      assertSame(parent, d.getOwner());
      assertFalse(printer.isPrintPreviewClosed());
      assertEquals(0.75, printer.getCurrentPrintPreviewScale());
      click(d, JButton.class, "Next");
      assertEquals(2, printer.getCurrentPrintPreviewPageNumber());
      click(d, JButton.class, "Previous");
      assertEquals(1, printer.getCurrentPrintPreviewPageNumber());
      click(d, JCheckBox.class, "Two Pages");
      assertTrue(printer.isCurrentPrintPreviewTwoPageDisplay());
      click(d, JButton.class, "Next");
      // In two-page mode, Next moves by two, from 1 to 3. Page 3 is the last of the 3 pages,
      // because the blank page counts, so 3 + 2 > 3 disables Next.
      assertEquals(3, printer.getCurrentPrintPreviewPageNumber());
      assertFalse(find(d, JButton.class, "Next").isEnabled());
      click(d, JButton.class, "Close");
      f.get(20, TimeUnit.SECONDS);
      assertTrue(printer.isPrintPreviewClosed());
      assertFalse(d.isDisplayable());
   }

   @Test
   void pageImagesJpegAndHtml() throws Exception {
      printer.setPageable(body());
      BufferedImage im = printer.getPageImage(1);
      PageFormat pf = printer.getPageable().getPageFormat(0);
      // At the default scale the image width is the page width rounded up.
      assertEquals((int) Math.ceil(pf.getWidth()), im.getWidth());
      assertEquals(BufferedImage.TYPE_INT_RGB, im.getType());
      // Page 4 does not exist among the 3 pages, so no image is returned.
      assertNull(printer.getPageImage(4));
      printer.setPageImagesMonochrome(true);
      try {
         assertEquals(BufferedImage.TYPE_BYTE_GRAY, printer.getPageImage(1).getType());
      } finally {
         // Monochrome is switched back off, so the image saved below is the RGB one.
         printer.setPageImagesMonochrome(false);
      }
      File jpg = dir.resolve("p.jpg").toFile();
      printer.saveImageToJPEG(im, jpg.getPath());
      assertEquals(im.getWidth(), ImageIO.read(jpg).getWidth());
      Path html = Files.createDirectory(dir.resolve("html"));
      printer.printToHTML(html.toString(), "pages.html", 0.5);
      assertTrue(Files.exists(html.resolve("pages.html")));
      int images = 0;
      for (File f : html.toFile().listFiles()) if (ImageIO.read(f) != null) images++;
      // At scale 0.5 one image file is written per page, 3 in all, beside pages.html.
      assertEquals(3, images);
      // An empty folder name writes into the current working folder. The files are deleted before
      // the count is asserted, so they are removed even when the count is wrong.
      printer.printToHTML("", "j2ptest.html", 0.5);
      File[] here = new File(".").listFiles((d, n) -> n.startsWith("j2ptest"));
      for (File f : here) f.delete();
      assertEquals(5, here.length, "written into the current folder");
   }

   @Test
   void headersAndFootersArePaintedOnEachPage() throws Exception {
      J2Pageable p = body();
      printer.setPageable(p);
      BufferedImage plain = printer.getPageImage(2);
      // The body height is measured before any header is set, for comparison after the header is
      // added.
      double body = printer.getBodyHeight(J2Printer.REST);
      printer.setHeaderFooterFont(new Font("Dialog", Font.BOLD, 40));
      printer.setCenterHeader("HHHHHHHH");
      assertTrue(printer.getBodyHeight(J2Printer.REST) < body, "the defaults' header takes room");
      printer.setRightFooter("FFFFFFFF");
      for (int page = 1; page <= 2; page++) {
         BufferedImage im = printer.getPageImage(page);
         int h = im.getHeight();
         // The top and bottom 60 rows must each gain over 1000 dark pixels compared with the plain
         // page, on both body pages.
         assertTrue(dark(im, 0, 60) > dark(plain, 0, 60) + 1000, "header on page " + page);
         assertTrue(dark(im, h - 60, h) > dark(plain, h - 60, h) + 1000, "footer on page " + page);
      }
   }

   @Test
   void withoutKeyABlankPageIsAdded() throws Exception {
      printer.setPageable(body());
      assertEquals(3, printer.getPageable().getNumberOfPages());
      BufferedImage last = printer.getPageImage(3);
      // The added last page contains no dark pixel at all.
      assertEquals(0, dark(last, 0, last.getHeight()));
      printer.setParam("WRONG-KEY");
      // A wrong key does not remove the blank page.
      assertEquals(3, printer.getPageable().getNumberOfPages());
   }

   @Test
   void cloneOfUnserializableObjectFails() {
      // A serializable list survives the copy with equal contents, while a plain Object cannot be
      // serialized and gives CloneException.
      assertEquals(List.of("a"), J2Printer.clone(new ArrayList<>(List.of("a"))));
      assertThrows(CloneException.class, () -> J2Printer.clone(new Object()));
   }

   @Test
   void mainOpensTheAboutWindow() throws Exception {
      J2Printer.main(new String[0]);
      // main shows a window asynchronously. The first showing Frame is taken as the one it opened.
      Frame frame = (Frame) Arrays.stream(Window.getWindows()).filter(w -> w instanceof Frame && w.isShowing()).findFirst().orElseThrow();
      assertTrue(Arrays.stream(frame.getWindowListeners()).anyMatch(l -> l instanceof WindowExitListener));
   }
}
