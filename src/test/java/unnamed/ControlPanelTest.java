/*
 * Checks a ControlPanel wired to a MainFrame clock window by clicking its buttons on the event
 * thread. Each test gets a fresh clock and a panel holding two local example page links, shown in
 * its own 700 by 400 frame, and every window is disposed afterwards. One test follows a link to
 * the loaded page, the URL field and a "url" property event. The other checks that Show and Hide
 * are in sight and toggle the clock's visibility.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.Window;
import java.nio.file.Path;

import javax.swing.*;

import org.junit.jupiter.api.*;

@Timeout(20)
class ControlPanelTest {
   /**
    * Relative paths resolve against the working folder, so these file URIs only point at the pages
    * when tests run from the project root.
    */
   static final String ONE = Path.of("examples/pages/one.html").toUri().toString();
   static final String TWO = Path.of("examples/pages/two.html").toUri().toString();
   MainFrame clock;
   ControlPanel panel;

   @BeforeEach
   void open() throws Exception {
      SwingUtilities.invokeAndWait(() -> {
         clock = new MainFrame();
         clock.setVisible(true);
         panel = new ControlPanel(clock, new String[] { ONE, TWO });
         JFrame frame = new JFrame();
         frame.add(panel);
         frame.setSize(700, 400);
         frame.setVisible(true);
      });
   }

   @AfterEach
   void dispose() throws Exception {
      SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
   }

   /**
    * Buttons are matched by their exact text through MainFrameTest.find, and the click runs and
    * completes on the event thread.
    */
   void click(String text) throws Exception {
      SwingUtilities.invokeAndWait(() -> MainFrameTest.find(panel, JButton.class, text).doClick());
   }

   @Test
   void linkShowsThePageAndTheUrl() throws Exception {
      // A one-element array lets the listener lambda store the event's new value.
      String[] fired = new String[1];
      panel.addPropertyChangeListener("url", e -> fired[0] = (String) e.getNewValue());
      click(TWO);
      JEditorPane pane = ControlPanel.getPagePane(panel);
      // The page may finish loading after the click returns, so the text is polled; the class's
      // 20-second timeout bounds the wait.
      MainFrameTest.await(() -> pane.getText().contains("Page two"));
      assertEquals(TWO, ControlPanel.getUrlField(panel).getText());
      assertEquals(TWO, fired[0]);
   }

   @Test
   void hideAndShowActOnTheTargetWindow() throws Exception {
      SwingUtilities.invokeAndWait(() -> {
         for (String text : new String[] { "Show", "Hide" }) {
            JButton button = MainFrameTest.find(panel, JButton.class, text);
            // Converts the button bounds into panel coordinates so they can be compared with the
            // panel's visible rectangle.
            Rectangle bounds = SwingUtilities.convertRectangle(button.getParent(), button.getBounds(), panel);
            assertTrue(button.isShowing() && panel.getVisibleRect().contains(bounds), text + " is in sight");
         }
      });
      click("Hide");
      assertFalse(clock.isVisible());
      click("Show");
      assertTrue(clock.isVisible());
   }
}
