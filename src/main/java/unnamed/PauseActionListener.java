package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PauseActionListener implements ActionListener {
private final MainFrame owner;

   public PauseActionListener(MainFrame owner) {
super();
this.owner = owner;
   }
 
   public void actionPerformed(ActionEvent e) {
      MainFrame.pause(owner);
   }
}
