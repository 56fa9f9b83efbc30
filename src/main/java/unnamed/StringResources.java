package unnamed;

import java.util.ListResourceBundle;

public class StringResources extends ListResourceBundle
{

    public static final Object[][] contents =
    {
        {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }, {
            unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))
        }
    };

    public StringResources()
    {
    }

    public Object[][] getContents()
    {
        return contents;
    }

    private static char[] unscrambleChars(String s)
    {
        char ac[] = s.toCharArray();
        int i = ac.length;
        // only a single-character string gets an extra XOR on its one char
        if (i < 2)
        {
            if (i != 0)
            {
                ac[0] ^= 0x22;
            }
        }
        return ac;
    }

    private static String unscrambleString(char ac[])
    {
        // XOR every char with a repeating five-value key
        for (int i = 0; i < ac.length; i++)
        {
            int k;
            switch (i % 5)
            {
            case 0:
                k = 122;
                break;

            case 1:
                k = 112;
                break;

            case 2:
                k = 49;
                break;

            case 3:
                k = 108;
                break;

            default:
                k = 34;
                break;
            }
            ac[i] = (char)(ac[i] ^ k);
        }
        return new String(ac).intern();
    }
}
