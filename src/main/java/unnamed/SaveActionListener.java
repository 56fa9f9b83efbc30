package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SaveActionListener implements ActionListener {
private final MainFrame owner;

   public SaveActionListener(MainFrame owner) {
super();
this.owner = owner;
   }
   
   public void actionPerformed(ActionEvent e) {
      MainFrame.save(owner);
   }
}
