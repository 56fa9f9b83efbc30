/*
 * Drives the MainFrame countdown clock by clicking its buttons and menu items on the event thread,
 * then polls its time label and remaining time. Each test opens a fresh frame, takes the label
 * from MainFrame.getTimeLabel and the first text field found in the frame, and disposes every
 * window afterwards. Actions that open a modal dialog are clicked with invokeLater, so the test
 * thread stays free to find and drive that dialog. Exit is checked in a child JVM running this
 * class's main, because it ends the whole process.
 */
package unnamed;

import static java.util.stream.Collectors.joining;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.swing.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

@Timeout(20)
class MainFrameTest {
   MainFrame frame;
   JLabel label;
   JTextField field;

   @BeforeEach
   void open() throws Exception {
      SwingUtilities.invokeAndWait(() -> { frame = new MainFrame(); frame.setVisible(true); });
      label = MainFrame.getTimeLabel(frame);
      field = find(frame, JTextField.class, null);
   }

   @AfterEach
   void dispose() throws Exception {
      SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
   }

   /**
    * Depth-first search returning the first component of the type, with exact button text when
    * text is given. A JMenu is searched through getMenuComponents because its items live in its
    * popup, not among its children. With text given, a match of the type is cast to
    * AbstractButton, so only button types may be searched by text.
    */
   static <T extends Component> T find(Container c, Class<T> type, String text) {
      for (Component k : c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents()) {
         if (type.isInstance(k) && (text == null || text.equals(((AbstractButton) k).getText()))) return type.cast(k);
         T t = k instanceof Container ? find((Container) k, type, text) : null;
         if (t != null) return t;
      }
      return null;
   }

   /**
    * Content-pane buttons are tried first; otherwise the first menu of the menu bar is searched
    * for a menu item with that label.
    */
   AbstractButton button(String text) {
      AbstractButton b = find(frame.getContentPane(), JButton.class, text);
      return b != null ? b : find(frame.getJMenuBar().getMenu(0), JMenuItem.class, text);
   }

   void click(String text) throws Exception { SwingUtilities.invokeAndWait(() -> button(text).doClick()); }

   static void await(BooleanSupplier done) throws InterruptedException {
      while (!done.getAsBoolean()) Thread.sleep(20);
   }

   /** Clicks a button whose action opens a modal dialog, then waits for that dialog. */
   static JDialog clickIntoDialog(AbstractButton b) throws InterruptedException {
      // invokeLater, not invokeAndWait, because doClick stays inside the modal dialog until it
      // closes. If several dialogs are showing, the last one in the window list is returned.
      SwingUtilities.invokeLater(b::doClick);
      JDialog[] d = new JDialog[1];
      await(() -> {
         for (Window w : Window.getWindows()) if (w instanceof JDialog && w.isShowing()) d[0] = (JDialog) w;
         return d[0] != null;
      });
      return d[0];
   }

   @Test
   void threeSecondCountdownRunsDownToZeroAndFinishes() throws Exception {
      field.setText("3");
      long t0 = System.nanoTime();
      click("Start");
      // Waiting for the one-second display first shows the label counts down through intermediate
      // values before finishing.
      await(() -> label.getText().equals("00:00:01"));
      await(() -> label.getText().equals("Time is up!"));
      // The time from just before the click to "Time is up!" must be 3 seconds give or take 0.5.
      assertEquals(3.0, (System.nanoTime() - t0) / 1e9, 0.5, "seconds the 3-second countdown took");
   }

   @Test
   void pauseHoldsTheTimeAndResumeContinues() throws Exception {
      field.setText("30");
      click("Start");
      // Waits until at least a second has run, so the value held by Pause is below the start
      // value.
      await(() -> MainFrame.getRemainingTime(frame) <= 29_000);
      click("Pause");
      // After a second to settle, the remaining time must stay the same over the next two seconds;
      // a second Pause click must then let it fall again.
      Thread.sleep(1100);
      long held = MainFrame.getRemainingTime(frame);
      Thread.sleep(2100);
      assertEquals(held, MainFrame.getRemainingTime(frame));
      click("Pause");
      await(() -> MainFrame.getRemainingTime(frame) < held);
   }

   @Test
   void resetSetsTheEnteredTimeAgain() throws Exception {
      field.setText("30");
      click("Start");
      // 28_000 ensures at least two seconds have run, so the reset is distinguishable: the label
      // reads 00:00:30 again and under a second may have passed since.
      await(() -> MainFrame.getRemainingTime(frame) <= 28_000);
      click("Reset");
      assertEquals("00:00:30", label.getText());
      assertTrue(MainFrame.getRemainingTime(frame) >= 29_000);
   }

   @Test
   void clearEmptiesTheField() throws Exception {
      click("Clear");
      assertEquals("", field.getText());
   }

   @Test
   void saveThenOpenRoundTripsThroughAFile(@TempDir Path dir) throws Exception {
      Path file = dir.resolve("time.txt");
      field.setText("42");
      choose(clickIntoDialog(button("Save...")), file);
      // The write may finish after the chooser closes, so the test waits for the file before
      // clearing the field and reading it back.
      await(() -> Files.exists(file));
      field.setText("");
      choose(clickIntoDialog(button("Open...")), file);
      await(() -> field.getText().equals("42"));
   }

   static void choose(JDialog dialog, Path file) throws Exception {
      // Selecting the file and approving on the event thread closes the chooser as its approve
      // button would.
      SwingUtilities.invokeAndWait(() -> {
         JFileChooser chooser = find(dialog, JFileChooser.class, null);
         chooser.setSelectedFile(file.toFile());
         chooser.approveSelection();
      });
   }

   @Test
   void nonNumericTimeIsRefusedWithAMessage() throws Exception {
      field.setText("abc");
      JDialog dialog = clickIntoDialog(button("Start"));
      assertNotNull(find(dialog, JOptionPane.class, null));
      SwingUtilities.invokeAndWait(dialog::dispose);
      // After the message closes, over a second passes and the label must still show zero, so no
      // countdown started.
      Thread.sleep(1200);
      assertEquals("00:00:00", label.getText());
   }

   @Test
   void closeDisposesTheWindow() throws Exception {
      click("Close");
      assertFalse(frame.isDisplayable());
   }

   /** Run in a separate JVM by {@link #exitEndsTheProgram}: opens the clock and chooses File > Exit. */
   public static void main(String[] args) throws Exception {
      // open is called directly to build the frame; if Exit does not end the JVM, exit code 7
      // makes the parent test fail on the exit value.
      MainFrameTest t = new MainFrameTest();
      t.open();
      t.click("Exit");
      System.exit(7);
   }

   @Test
   void exitEndsTheProgram() throws Exception {
      // The child's classpath joins the code-source folders or jars of this test class, the clock
      // classes and JUnit, since this class refers to JUnit types.
      String cp = Stream.of(MainFrameTest.class, MainFrame.class, Test.class)
            .map(c -> c.getProtectionDomain().getCodeSource().getLocation().getPath()).collect(joining(File.pathSeparator));
      Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-cp", cp, MainFrameTest.class.getName()).inheritIO().start();
      try {
         // The 15-second limit stays below the class's 20-second timeout, and the exit value 0
         // must come from Exit itself.
         assertTrue(p.waitFor(15, TimeUnit.SECONDS), "program still running after Exit");
         assertEquals(0, p.exitValue());
      } finally {
         // Runs even when an assertion fails, so a child that hangs is killed.
         p.destroyForcibly();
      }
   }
}
