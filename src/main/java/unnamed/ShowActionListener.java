package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ShowActionListener implements ActionListener {
private final ControlPanel owner;
private ConfigTarget handler;

   public ShowActionListener(ControlPanel owner, ConfigTarget handler) {
super();
this.owner = owner;
      this.handler = handler;
   }
   
   public void actionPerformed(ActionEvent e) {
      if (handler != null) {
         handler.show();
      }
   }
}
