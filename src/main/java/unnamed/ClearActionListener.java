package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClearActionListener implements ActionListener {
private final MainFrame owner;

   public ClearActionListener(MainFrame owner) {
super();
this.owner = owner;
   }
   
   public void actionPerformed(ActionEvent e) {
      MainFrame.clear(owner);
   }
}
