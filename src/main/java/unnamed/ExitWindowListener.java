package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class ExitWindowListener extends WindowAdapter {
private final MainFrame owner;

   public ExitWindowListener(MainFrame owner) {
super();
this.owner = owner;
   }

   public void windowClosing(WindowEvent e) {
      MainFrame.exit(owner);
   }
}
