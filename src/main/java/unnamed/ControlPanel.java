/*
 * Builds a panel with a read-only URL field on top, a read-only page pane in the middle and, at
 * the bottom, one button per link (labelled with the link itself) above Show and Hide buttons for
 * the target. Each button's listener holds this panel, and the static accessors give the listeners
 * its URL, field and pane. onUrlChanged then reports a new URL to property change listeners.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Shows a page with one button per link and Show/Hide buttons for a {@link ConfigTarget}.
 */
public class ControlPanel extends JPanel {
   /**
    * Starts empty and is never null, since setUrl stores "" in place of null.
    */
   private String url = "";
   private final JTextField urlField;
   private final JEditorPane pagePane;

   public ControlPanel(ConfigTarget target, String[] links) {
      super(new BorderLayout());
      urlField = new JTextField();
      urlField.setEditable(false);
      pagePane = new JEditorPane();
      pagePane.setEditable(false);
      JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
      for (int i = 0; i < links.length; i++) {
         JButton link = new JButton(links[i]);
         link.addActionListener(new PageLinkListener(this, links[i]));
         buttons.add(link);
      }
      JPanel showHide = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JButton show = new JButton("Show");
      show.addActionListener(new ShowActionListener(this, target));
      showHide.add(show);
      JButton hide = new JButton("Hide");
      hide.addActionListener(new HideActionListener(this, target));
      showHide.add(hide);
      JPanel bottom = new JPanel(new BorderLayout());
      bottom.add(buttons, BorderLayout.CENTER);
      bottom.add(showHide, BorderLayout.SOUTH);
      add(urlField, BorderLayout.NORTH);
      add(new JScrollPane(pagePane), BorderLayout.CENTER);
      add(bottom, BorderLayout.SOUTH);
   }

   static String getUrl(ControlPanel owner) {
      return owner.url;
   }

   static void setUrl(ControlPanel owner, String url) {
      owner.url = url == null ? "" : url;
   }

   static JEditorPane getPagePane(ControlPanel owner) {
      return owner.pagePane;
   }

   static JTextField getUrlField(ControlPanel owner) {
      return owner.urlField;
   }

   /**
    * Called once a link has been followed; tells property change listeners the new URL.
    */
   public void onUrlChanged(String url) {
      // With null as the old value, the event fires every time, even when the same URL is followed
      // twice.
      firePropertyChange("url", null, url);
   }
}
