package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

public class PageLinkListener implements ActionListener {

    private String url;
    
    private final ControlPanel owner;
    private static String[] strings = {decode(""), decode("")};
    
    public PageLinkListener(ControlPanel owner, String url) {
        super();
        this.owner = owner;
        this.url = url;
    }
    
    public void actionPerformed(ActionEvent e) {
        System.out.println(strings[0] + ControlPanel.getUrl(owner) + strings[1] + url);
        ControlPanel.setUrl(owner, url);
        try {
            ControlPanel.getPagePane(owner).setPage(ControlPanel.getUrl(owner));
        } catch (IOException e1) {
            e1.printStackTrace(System.err);
        }
        if (!ControlPanel.getUrl(owner).equals("")) {
            owner.onUrlChanged(ControlPanel.getUrl(owner));
        } 
        ControlPanel.getUrlField(owner).setText(ControlPanel.getUrl(owner));
    }
    
    private static String decode(String toBeDecoded) {
        return decodeString(toBeDecoded.toCharArray());
    }
    
    private static String decodeString(char[] encoded) {
        int i = 0;
        while (i < encoded.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 9;
                    break;
                case 1:
                    key = 19;
                    break;
                case 2:
                    key = 24;
                    break;
                case 3:
                    key = 61;
                    break;
                default:
                    key = 120;
                    break;
            }
            encoded[i] ^= key;
            i = i + 1;
        }
        return new String(encoded).intern();
    }
    
}
