import java.nio.file.Path;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import unnamed.ControlPanel;
import unnamed.MainFrame;

/** A ControlPanel in a frame: links to the two pages in examples/pages/, Show/Hide acting on a clock window. */
public class ControlPanelExample {
   public static void main(String[] args) {
      SwingUtilities.invokeLater(() -> {
         MainFrame clock = new MainFrame();
         clock.setVisible(true);
         String[] links = { Path.of("examples/pages/one.html").toUri().toString(),
               Path.of("examples/pages/two.html").toUri().toString() };
         JFrame frame = new JFrame("ControlPanel example");
         frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
         frame.add(new ControlPanel(clock, links));
         frame.setSize(700, 400);
         frame.setVisible(true);
      });
   }
}
