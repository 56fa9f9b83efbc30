package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the about window of PrintPreviewPanel.main.
 */
class WindowCloser extends WindowAdapter {
    public void windowClosing(WindowEvent e) {
        e.getWindow().dispose();
    }
}
