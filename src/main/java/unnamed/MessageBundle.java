package unnamed;

import java.util.ListResourceBundle;

public class MessageBundle extends ListResourceBundle {
    public static final Object[][] contents;

    static {
        contents = new Object[][]{
                {MessageBundle.decode(MessageBundle.toChars("")), MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
                {MessageBundle.decode(MessageBundle.toChars("")),MessageBundle.decode(MessageBundle.toChars(""))},
        };
    }


    @Override
    public Object[][] getContents() {
        return contents;
    }

    // Single-character strings get their only character flipped here; longer ones pass unchanged.
    private static char[] toChars(String str){
        char[] cd = str.toCharArray();
        if(cd.length<2){
            if(cd.length == 0) {
                return cd;
            }
            cd[0]^=',';
        }
        return cd;
    }

    // XORs each character with a repeating five-value key.
    private static String decode(char[] data){
        int i = 0;
        while(data.length > i){
            switch (i%5){
                case 0:
                    data[i]^=45;
                    break;
                case 1:
                    data[i]^=124;
                    break;
                case 2:
                    data[i]^=120;
                    break;
                case 3:
                    data[i]^=19;
                    break;
                default:
                    data[i]^=',';
            }
            i++;
        }
        return new String(data).intern();
    }
}
