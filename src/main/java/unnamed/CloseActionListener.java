package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CloseActionListener implements ActionListener {
private final MainFrame owner;

   public CloseActionListener(MainFrame owner) {
super();
this.owner = owner;
   }
   
   public void actionPerformed(ActionEvent e) {
      MainFrame.close(owner);
   }
}
