package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OpenActionListener implements ActionListener {
private final MainFrame owner;

   public OpenActionListener(MainFrame owner) {
super();
this.owner = owner;
   }
   
   public void actionPerformed(ActionEvent e) {
      MainFrame.open(owner);
   }
}
