package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ExitActionListener implements ActionListener {
private final MainFrame owner;

   public ExitActionListener(MainFrame owner) {
super();
this.owner = owner;
   }
   
   public void actionPerformed(ActionEvent e) {
      MainFrame.exit(owner);
   }
}
