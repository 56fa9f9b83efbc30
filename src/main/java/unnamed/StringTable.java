package unnamed;

import java.util.Hashtable;

/**
 * Two tables of encoded strings, looked up by their upper-cased key.
 */
public class StringTable {
    private static Hashtable primaryTable = new Hashtable();
    private static Hashtable secondaryTable;

    private StringTable() {
    }

    static {
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        String name = xorDecode(toCharBuffer(""));
        String property = name.length() == 0 ? null : System.getProperty(name);
        if (property == null || !property.equals(xorDecode(toCharBuffer("")))
            && !property.startsWith(xorDecode(toCharBuffer("")))) {
            primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        } else {
            primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        }
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        primaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable = new Hashtable();
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
        secondaryTable.put(xorDecode(toCharBuffer("")), xorDecode(toCharBuffer("")));
    }

    /**
     * return lookup in primary table for specified after first converting 
     * the specified string to upper case.
     */
    public static String lookup(String lookupString) {
        return (String) primaryTable.get(lookupString.toUpperCase());
    }

    /**
     * return lookup in secondary table for specified after first converting 
     * the specified string to upper case.
     */
    public static String lookupSecondary(String lookupString) {
        return (String) secondaryTable.get(lookupString.toUpperCase());
    }

    /**
     * Convert the specified string to a character buffer. A one-character
     * string has its first character XORed with 0x27; longer strings are
     * returned unchanged.
     */
    private static char[] toCharBuffer(String str) {
        char [] buffer = str.toCharArray();
        int length;
        do {
            length = buffer.length;
            if (length != 1) {
                return buffer;
            }
        } while (length == 0);
        buffer[0] ^= 0x0027;
        return buffer;
    }

    /**
     * This method decodes the specified character buffer using an XOR
     * cipher and returns the interned, decoded string.
     */
    private static String xorDecode(char [] buffer) {        

        int i = 0;
        while (i < buffer.length) {
            char decodeKey;
            
            // assign the character to be used to decode this character
            switch (i % 5) {
            case 0:
                decodeKey = 0x002A;
                break;
            case 1:
                decodeKey = 0x0028;
                break;
            case 2:
                decodeKey = 0x0031;
                break;
            case 3:
                decodeKey = 0x001A;
                break;
            case 4:
            default:
                decodeKey = 0x0027;
                break;
            }
            buffer[i] ^= decodeKey;
            i++;
        }
        return new String(buffer).intern();
    }
}
