/*
 * Checks a code string against a user name. The code is split at a separator: three single digits
 * are read from the part after it, and two numbers parsed from the part before it are multiplied.
 * The product's remainder against chosen entries of the modulus table, cut to its last decimal
 * digit, is compared with the three digits. Rule groups are tried in order, and the first group
 * whose three digits all match decides the result: either accept at once, or pass to matchTier
 * with a tier. All lookup strings are built once, at class load, through the two
 * character-transform helpers.
 */
package unnamed;

public class KeyVerifier {

	protected static final int[] moduli = {};
	protected static final String emptyString = "";
	public static final int NO_MATCH = -1;
	public static final int TIER_0 = 0;
	public static final int TIER_1 = 1;
	public static final int TIER_2 = 2;
	public static final int TIER_3 = 3;
	protected static final int TIER_COUNT = 3;
	private static final String[] tier0Codes = {decryptString(decryptChars("")), decryptString(decryptChars("")),
												decryptString(decryptChars("")), decryptString(decryptChars("")),
												decryptString(decryptChars("")), decryptString(decryptChars("")),
												decryptString(decryptChars("")), decryptString(decryptChars("")),
												decryptString(decryptChars("")), decryptString(decryptChars("")),
												decryptString(decryptChars("")), decryptString(decryptChars("")),
												decryptString(decryptChars("")), decryptString(decryptChars("")),
												decryptString(decryptChars("")), decryptString(decryptChars("")),
												decryptString(decryptChars("")), decryptString(decryptChars(""))};
	private static final String[] tier1Codes = {decryptString(decryptChars("")), decryptString(decryptChars("")),
												decryptString(decryptChars("")), decryptString(decryptChars("")),
												decryptString(decryptChars("")), decryptString(decryptChars("")),
												decryptString(decryptChars("")), decryptString(decryptChars("")),
												decryptString(decryptChars("")), decryptString(decryptChars(""))};
	private static final String[] tier2Codes = {decryptString(decryptChars("")), decryptString(decryptChars("")),
												decryptString(decryptChars("")), decryptString(decryptChars("")),
												decryptString(decryptChars("")), decryptString(decryptChars("")),
												decryptString(decryptChars(""))};
	private static final String[] tier3Codes = {decryptString(decryptChars("")), decryptString(decryptChars("")),
												decryptString(decryptChars("")), decryptString(decryptChars("")),
												decryptString(decryptChars("")), decryptString(decryptChars("")),
												decryptString(decryptChars("")), decryptString(decryptChars("")),
												decryptString(decryptChars("")), decryptString(decryptChars(""))};
	private static String[] messages = {decryptString(decryptChars("")),
												 decryptString(decryptChars(""))};

	/**
	 * Returns false when the separator is absent or any later parse or index step throws; the
	 * exception is printed and not rethrown.
	 */
	public static boolean verifyCode(String userName, String code) {
		int[] vals = new int[3];
		int idx = code.indexOf("");

		if( idx == -1 ) {
			System.out.println(messages[1]);
			return false;
		}

		String key1 = code.substring(0, idx);
		String key2 = code.substring(idx+1);

		try {
			// Each of the first three characters after the separator must be a single decimal
			// digit; a shorter part or a non-digit throws, so the method returns false.
			for( int i = 0; i < vals.length; i++ )
				vals[i] = Integer.parseInt(key2.substring(i, i+1));

			// Properly formatted digits

			int mult = Integer.parseInt(key1.substring(0, 2)) *
					   Integer.parseInt(key1.substring(2));

			// The product comes from the first two characters before the separator times the
			// number formed by the rest; for example "1205" gives 12 * 5 = 60. A remainder of 1234
			// against 100 is 34, and 34 % 10 = 4 is what gets compared. A code matching this first
			// group is accepted whatever the user name is.
			if( ((mult % moduli[3]) % 10) == vals[0] &&
					((mult % moduli[7]) % 10) == vals[1] &&
					((mult % moduli[12]) % 10) == vals[2] )
				return true;

			if( ((mult % moduli[4]) % 10) == vals[0] &&
					((mult % moduli[8]) % 10) == vals[1] &&
					((mult % moduli[13]) % 10) == vals[2] )
				return matchTier(TIER_0, userName);

			if( ((mult % moduli[5]) % 10) == vals[0] &&
					((mult % moduli[9]) % 10) == vals[1] &&
					((mult % moduli[14]) % 10) == vals[2] )
				return matchTier(TIER_1, userName);

			if( ((mult % moduli[6]) % 10) == vals[0] &&
					((mult % moduli[10]) % 10) == vals[1] &&
					((mult % moduli[1]) % 10) == vals[2] )
				return matchTier(TIER_2, userName);

			if( ((mult % moduli[0]) % 10) == vals[0] &&
					((mult % moduli[2]) % 10) == vals[1] &&
					((mult % moduli[11]) % 10) == vals[2] )
				return matchTier(TIER_3, userName);


		} catch(Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Picks the name list for the tier and returns true only on an exact, case-sensitive compareTo
	 * match; an unknown tier returns false.
	 */
	private static boolean matchTier(int tier, String userName) {
		String[] tierVals = tier0Codes;

		// A name that begins with the first message string loses exactly its first 17 characters;
		// the cut length is fixed and is not taken from the message length.
		if (userName.startsWith(messages[0])) userName = userName.substring(17);
		System.out.println(userName);
		switch( tier ) {
			case TIER_0:
				tierVals = tier0Codes;
				break;
			case TIER_1:
				tierVals = tier1Codes;
				break;
			case TIER_2:
				tierVals = tier2Codes;
				break;
			case TIER_3:
				tierVals = tier3Codes;
				break;
			default:
				return false;
		}

		for( int i = 0; i < tierVals.length; i++ ) {
			if( userName.compareTo(tierVals[i]) == 0 )
				return true;
		}

		return false;
	}

	/**
	 * Alters only a one-character input, XOR-ing it with 'J'; input of any other length comes back
	 * as its char array unchanged.
	 */
	private static char[] decryptChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length != 1) return chars;

		chars[0] ^= 'J';
		return chars;
	}

	/**
	 * XORs each character in place with a key picked by position modulo 5, cycling '\n', '(', 'w',
	 * '+', 'J', then interns the result; for example position 7 gives 7 % 5 = 2, so 'w' is used.
	 */
	private static String decryptString(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			char ch = chars[i];
			switch (i % 5) {
				case 0:
					ch ^= '\n';
					break;
				case 1:
					ch ^= '(';
					break;
				case 2:
					ch ^= 'w';
					break;
				case 3:
					ch ^= '+';
					break;
				default:
					ch ^= 'J';
					break;
			}
			chars[i] = ch;
		}
		return new String(chars).intern();
	}

}
