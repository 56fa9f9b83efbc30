package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class StopActionListener implements ActionListener {
private final MainFrame owner;

   public StopActionListener(MainFrame owner) {
super();
this.owner = owner;
   }
 
   public void actionPerformed(ActionEvent e) {
      MainFrame.stop(owner);
   }
}
