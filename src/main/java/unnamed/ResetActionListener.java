package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ResetActionListener implements ActionListener {
private final MainFrame owner;

   public ResetActionListener(MainFrame owner) {
super();
this.owner = owner;
   }
  
   public void actionPerformed(ActionEvent e) {
      MainFrame.reset(owner);
   }
}
