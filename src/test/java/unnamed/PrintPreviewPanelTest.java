/*
 * Exercises PrintPreviewPanel printing, page setup, the preview dialog, image and HTML export,
 * header decoration and the extra page added without a licence. Printing goes through a PrinterJob
 * bound to a PostScript stream service writing a temporary file, and printed pages are counted
 * from that file's "%%Page:" lines, so no printer is needed. Modal dialogs are opened on a
 * background thread, found by polling the window list for a showing dialog holding a given
 * component type, then driven by button clicks on the event thread. After each test the panel's
 * settings are set back and all windows are disposed.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.print.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import javax.imageio.ImageIO;
import javax.swing.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** PrintPreviewPanel with PrintLayout: printing, page setup, preview, export, headers, licence page. */
@Timeout(60)
class PrintPreviewPanelTest {
   /**
    * JUnit injects a fresh temporary folder for each test.
    */
   @TempDir Path dir;
   File ps;
   OutputStream out;
   PrintPreviewPanel panel;

   /**
    * A Book of the given page count sharing one default PageFormat; page i draws "Page i+1" 20
    * points right of and 40 points below the imageable origin.
    */
   static Book book(int pages) {
      Book b = new Book();
      b.append((g, pf, i) -> { g.drawString("Page " + (i + 1), (int) pf.getImageableX() + 20,
            (int) pf.getImageableY() + 40); return Printable.PAGE_EXISTS; }, new PageFormat(), pages);
      return b;
   }

   /** A panel whose PrinterJob prints PostScript to the file ps. */
   PrintPreviewPanel psPanel(Pageable pages) throws Exception {
      ps = dir.resolve("out.ps").toFile();
      out = new FileOutputStream(ps);
      PrinterJob job = PrinterJob.getPrinterJob();
      // Takes the first PostScript stream service offered and points it at the open file stream.
      job.setPrintService(PrinterJob.lookupStreamPrintServices("application/postscript")[0].getPrintService(out));
      panel = new PrintPreviewPanel(job, pages);
      // Confirmation and scaling are switched off so printNow and doPrint print straight through
      // this job; the scale-to-fit test turns scaling back on.
      panel.setAskBeforePrint(false);
      panel.setScaleToFit(false);
      return panel;
   }

   long psPages() throws Exception {
      // Closing the stream flushes all output first. Each "%%Page:" comment marks one page, so
      // copies set through /NumCopies do not multiply the count.
      out.close();
      return Files.readAllLines(ps.toPath()).stream().filter(l -> l.startsWith("%%Page:")).count();
   }

   @AfterEach
   void reset() throws Exception {
      // Puts the fields, preview mode, padding and margins back to fixed values so a later test
      // does not depend on what this one changed.
      if (panel != null) {
         panel.clearAllFields();
         panel.setPreviewMode(1);
         panel.setPadding(PageFormat.PORTRAIT);
         panel.setLeftMargin(0); panel.setRightMargin(0); panel.setTopMargin(0); panel.setBottomMargin(0);
      }
      SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
   }

   /**
    * Polls every 50 ms and fails with "timed out" after 10 seconds, well inside the class's
    * 60-second limit.
    */
   static void await(BooleanSupplier c) throws Exception {
      for (long end = System.currentTimeMillis() + 10000; !c.getAsBoolean(); Thread.sleep(50))
         assertTrue(System.currentTimeMillis() < end, "timed out");
   }

   /**
    * Depth-first, first match wins; unlike MainFrameTest.find it takes a predicate and does not
    * look into menu popups.
    */
   static <T extends Component> T find(Container c, Class<T> type, Predicate<T> p) {
      for (Component k : c.getComponents()) {
         if (type.isInstance(k) && p.test(type.cast(k))) return type.cast(k);
         T t = k instanceof Container ? find((Container) k, type, p) : null;
         if (t != null) return t;
      }
      return null;
   }

   /**
    * Adds every component of the type to l, each parent before its children, and returns that same
    * list.
    */
   static <T extends Component> java.util.List<T> all(Container c, Class<T> type, java.util.List<T> l) {
      for (Component k : c.getComponents()) {
         if (type.isInstance(k)) l.add(type.cast(k));
         if (k instanceof Container) all((Container) k, type, l);
      }
      return l;
   }

   /** Waits for a showing dialog holding a component of the given type. */
   static Dialog awaitDialog(Class<? extends Component> holding) throws Exception {
      Dialog[] d = new Dialog[1];
      // The assignment inside the condition records the matching dialog; its != null test is
      // always true once reached and only serves to capture it.
      await(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w.isShowing() && w instanceof Dialog
            && find((Dialog) w, holding, x -> true) != null && (d[0] = (Dialog) w) != null));
      return d[0];
   }

   static void click(Container c, String text) throws Exception {
      // Matches the exact button text; invokeAndWait returns after the click's listeners have run.
      SwingUtilities.invokeAndWait(() -> find(c, AbstractButton.class, b -> text.equals(b.getText())).doClick());
   }

   static Thread start(Runnable r) {
      Thread t = new Thread(r);
      t.start();
      return t;
   }

   /**
    * Counts pixels in the top rows whose blue byte is under 128, a darkness measure for dark text
    * on white; rows must not exceed the image height.
    */
   static int darkPixels(BufferedImage im, int rows) {
      int n = 0;
      for (int y = 0; y < rows; y++)
         for (int x = 0; x < im.getWidth(); x++) if ((im.getRGB(x, y) & 0xff) < 128) n++;
      return n;
   }

   static long images(Path d) throws IOException {
      // Counts files that ImageIO can decode; a read error counts the file as not an image.
      return Files.list(d).filter(f -> { try { return ImageIO.read(f.toFile()) != null; }
            catch (IOException e) { return false; } }).count();
   }

   @Test
   void printNowPrintsDecoratedPagesPlusLicencePageWithCopies() throws Exception {
      // Two decorated pages plus the unlicensed extra page give 3 printed pages, while 2 copies
      // appear as /NumCopies 2. The listener keeps the highest current page seen during printing,
      // which must reach 3; afterwards the page is back at 0 and the panel is idle.
      psPanel(new DecorationSource(book(2)));
      panel.setLabelValues("Header");
      panel.setFooterValues("Footer");
      panel.setTopMargin(0.5);
      panel.setCopies(2);
      int[] seen = new int[1];
      panel.addPropertyChangeListener(e -> seen[0] = Math.max(seen[0], panel.getCurrentPage()));
      panel.printNow();
      assertEquals(3, psPages());
      assertTrue(Files.readString(ps.toPath()).contains("/NumCopies 2"));
      assertEquals(3, seen[0]);
      assertEquals(0, panel.getCurrentPage());
      assertFalse(panel.isBusy());
   }

   @Test
   void doPrintWithAddedPagesPrintsSeveralPagesPerSheet() throws Exception {
      // 2 + 3 = 5 pages at two per sheet gives 3 sheets, plus the extra page makes 4.
      psPanel(book(2)).addPage(book(3));
      panel.setPagesPerSheet(2);
      panel.doPrint();
      assertEquals(3 + 1, psPages());
   }

   @Test
   void cancelPrintWhilePrintingAbortsWithAnException() throws Exception {
      psPanel(book(1));
      Book b = new Book();
      // Every page cancels the job, so printWith throws, nothing is printed, and busy state, panel
      // location and the parent's glass pane must all be restored.
      b.append((g, pf, i) -> { panel.cancelPrint(); return Printable.PAGE_EXISTS; }, new PageFormat(), 2);
      JFrame parent = new JFrame();
      panel.setParentComponent(parent);
      Point at = panel.getLocation();
      assertThrows(RuntimeException.class, () -> panel.printWith(b));
      assertEquals(0, psPages());
      assertFalse(panel.isBusy());
      assertEquals(at, panel.getLocation());
      assertFalse(parent.getGlassPane().isVisible());
   }

   @Test
   void scaleToFitPrintsInBackgroundThroughTheHandedInJob() throws Exception {
      // With scale to fit the printing runs on another thread, so the test waits until the panel
      // is idle: 2 pages plus the extra page give 3.
      psPanel(book(2)).setScaleToFit(true);
      panel.doPrint();
      await(() -> !panel.isBusy());
      assertEquals(3, psPages());
   }

   @Test
   void pageDialogChoiceIsKeptInDecorationSourceOrLayout() throws Exception {
      DecorationSource deco = new DecorationSource(book(1));
      psPanel(deco);
      // runPageDialog blocks in a modal dialog, so it runs on another thread and the dialog is
      // found by its orientation radio buttons. Landscape chosen here lands in the
      // DecorationSource and leaves the panel's stored format portrait; pageSetup(null) below
      // stores landscape in the panel.
      Thread t = start(() -> panel.runPageDialog(deco));
      Dialog d = awaitDialog(JRadioButton.class);
      click(d, "Landscape");
      click(d, "OK");
      t.join();
      assertEquals(PageFormat.LANDSCAPE, deco.getPageFormat().getOrientation());
      assertEquals(PageFormat.PORTRAIT, panel.getStoredPageFormat().getOrientation());
      t = start(() -> panel.pageSetup(null));
      d = awaitDialog(JRadioButton.class);
      click(d, "Landscape");
      click(d, "OK");
      t.join();
      assertEquals(PageFormat.LANDSCAPE, panel.getStoredPageFormat().getOrientation());
   }

   @Test
   void previewDialogPagesTwoPagesZoomAndClose() throws Exception {
      psPanel(book(2));
      Frame frame = new JFrame();
      // showDialog blocks until the preview closes, hence the extra thread and the bounded join
      // below.
      Thread t = start(() -> panel.showDialog(frame));
      JDialog d = (JDialog) awaitDialog(JToolBar.class);
      // String.valueOf keeps labels with null text from failing startsWith.
      Supplier<String> label = () -> find(d, JLabel.class, l -> String.valueOf(l.getText()).startsWith("Page ")).getText();
      // Two book pages plus the extra page give a total of 3.
      assertEquals("Page 1 / 3", label.get());
      click(d, "Next");
      assertEquals("Page 2 / 3", label.get());
      click(d, "Two Pages");
      // Page images are the labels carrying an icon; in Two Pages view from page 2 these are pages
      // 2 and 3, so Next is disabled.
      Supplier<java.util.List<JLabel>> pages = () -> all(d, JLabel.class, new ArrayList<>()).stream()
            .filter(l -> l.getIcon() != null).toList();
      assertEquals(2, pages.get().size());
      assertFalse(find(d, JButton.class, b -> "Next".equals(b.getText())).isEnabled());
      SwingUtilities.invokeAndWait(() -> find(d, JComboBox.class, c -> true).setSelectedItem("100%"));
      assertEquals(1.0, panel.getScale());
      // At 100% the page icon is as many pixels wide as the page is points wide, rounded up.
      assertEquals((int) Math.ceil(panel.getPrintablePageable().getPageFormat(0).getWidth()),
            pages.get().get(0).getIcon().getIconWidth());
      assertEquals(d.getWidth(), panel.getDialogWidth());
      assertEquals(d.getHeight(), panel.getDialogHeight());
      assertTrue(panel.isDialogResizable());
      click(d, "Close");
      t.join(10000);
      assertFalse(t.isAlive());
      assertFalse(d.isDisplayable());
   }

   @Test
   void previewPrintButtonPrintsThePages() throws Exception {
      psPanel(book(1));
      // Printing from a preview of a two-page book gives 3 pages, the extra page included.
      Thread t = start(() -> panel.showPreviewIn(new JFrame(), book(2)));
      click(awaitDialog(JToolBar.class), "Print");
      t.join();
      assertEquals(3, psPages());
   }

   @Test
   void renderPageAndSaveJpeg() throws Exception {
      psPanel(book(2));
      // Pages are numbered from 1, so 0 and 4, past the 3 pages, give null; the image is the page
      // width in points rounded up.
      BufferedImage page = panel.renderPage(1);
      assertEquals((int) Math.ceil(panel.getPrintablePageable().getPageFormat(0).getWidth()), page.getWidth());
      assertNull(panel.renderPage(0));
      assertNull(panel.renderPage(4));
      File jpg = dir.resolve("p.jpg").toFile();
      panel.saveJpeg(page, jpg.getPath());
      // Only the height is compared, since JPEG is lossy.
      assertEquals(page.getHeight(), ImageIO.read(jpg).getHeight());
   }

   @Test
   void exportHtmlWritesIndexAndOneImagePerPage() throws Exception {
      // The index and one image per page, 3 images here, go into the named folder. An empty folder
      // writes into the working folder, where five ppptest files must appear; they are deleted
      // before the count is checked so a failure leaves none behind.
      psPanel(book(2)).exportHtml(dir.toString(), "x.html", 0.5);
      assertTrue(Files.exists(dir.resolve("x.html")));
      assertEquals(3, images(dir));
      panel.exportHtml("", "ppptest.html", 0.5);
      File[] here = new File(".").listFiles((d, n) -> n.startsWith("ppptest"));
      for (File f : here) f.delete();
      assertEquals(5, here.length, "written into the current folder");
   }

   @Test
   void exportDialogExportsToTheChosenFile() throws Exception {
      psPanel(book(2));
      // The export blocks on a file chooser; approving y.html exports the same index and 3 images
      // as exportHtml.
      Thread t = start(() -> panel.showExportDialog(dir.toString(), null));
      JFileChooser fc = find(awaitDialog(JFileChooser.class), JFileChooser.class, c -> true);
      SwingUtilities.invokeAndWait(() -> { fc.setSelectedFile(dir.resolve("y.html").toFile()); fc.approveSelection(); });
      t.join();
      assertTrue(Files.exists(dir.resolve("y.html")));
      assertEquals(3, images(dir));
   }

   @Test
   void headerTextIsPaintedThroughDecorationSource() throws Exception {
      DecorationSource deco = new DecorationSource(book(1));
      psPanel(deco);
      // Dark pixels in the top 20 rows before and after setting header text: more than 50 extra
      // show the header is drawn, and a smaller page size shows the header takes room from the
      // body. Swapping in a plain book removes the header, and its text is drawn below the checked
      // rows, so they must be blank.
      int plain = darkPixels(panel.renderPage(1), 20);
      double body = panel.getPageSize(0);
      panel.setTextValues("A CENTERED HEADER");
      int withHeader = darkPixels(panel.renderPage(1), 20);
      assertTrue(withHeader > plain + 50, plain + " / " + withHeader);
      assertTrue(panel.getPageSize(0) < body, "the default layout's header takes room");
      panel.setPageable(book(1));
      assertEquals(0, darkPixels(panel.renderPage(1), 20));
   }

   @Test
   void withoutLicenceAnEmptyPageIsAdded() throws Exception {
      psPanel(book(2));
      // Without a licence the printable pageable has one more page than the combined one; that
      // page 3 must be blank over 792 rows, the height in points of the default Letter page.
      assertFalse(PrintLayout.isLicensed());
      assertEquals(panel.getCombinedPageable().getNumberOfPages() + 1, panel.getPrintablePageable().getNumberOfPages());
      assertEquals(0, darkPixels(panel.renderPage(3), 792));
   }

   @Test
   void aboutWindowClosesOnWindowClosing() throws Exception {
      // main shows a frame; sending it WINDOW_CLOSING on the event thread must dispose it.
      PrintPreviewPanel.main(new String[0]);
      JFrame[] f = new JFrame[1];
      await(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w.isShowing() && w instanceof JFrame
            && (f[0] = (JFrame) w) != null));
      SwingUtilities.invokeAndWait(() -> f[0].dispatchEvent(new WindowEvent(f[0], WindowEvent.WINDOW_CLOSING)));
      assertFalse(f[0].isDisplayable());
   }

   @Test
   void deepCopyCopiesSerializableAndRejectsOthers() {
      // deepCopy must give back an equal but separate list, and refuse a plain Object with
      // PrintRuntimeException.
      ArrayList<String> list = new ArrayList<>(java.util.List.of("a"));
      Object copy = PrintPreviewPanel.deepCopy(list);
      assertEquals(list, copy);
      assertNotSame(list, copy);
      assertThrows(PrintRuntimeException.class, () -> PrintPreviewPanel.deepCopy(new Object()));
   }
}
