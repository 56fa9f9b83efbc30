/*
 * Stores records as runs of consecutive entries in column arrays, each entry holding six int
 * fields and a flag byte, with text held as ids into a StringPool. Entries live in blocks of 32,
 * so index i sits in block i >> 5 at slot i & 31. Writers append with insertEntry or addEntry and
 * end a record with closeRecord, which flags its last entry. Calling markPosition before a record
 * lets scoped inserts reject a name already present since the mark. Readers call seek with a
 * record's first index to set cursor and count, then read fields by position inside that record.
 */
package unnamed;

public final class RowTable implements RecordCursor {
	private static final int SHIFT_BITS = 5;
	private static final int BLOCK_SIZE = 1 << SHIFT_BITS;
	private static final int BLOCK_MASK = BLOCK_SIZE - 1;
	/**
	 * BLOCK_LENGTH sets both the starting number of outer block slots and the length of every
	 * block, so each block matches BLOCK_SIZE.
	 */
	private static final int BLOCK_LENGTH = 1 << SHIFT_BITS;
	/**
	 * FLAG_SHARED makes removeFrom release the entry's first-argument id to the pool; FLAG_END
	 * marks the last entry of a record, where seek, nextIndex and removeFrom stop.
	 */
	private static final int FLAG_SHARED = 0x01;
	private static final int FLAG_END = 0x02;
	private StringPool pool = null;
	private int markIndex = -1;
	private int cursor = -1;
	private int count = 0;
	/**
	 * size is the next free index: every index below it has been written at least once.
	 */
	private int size = 0;
	private int[][] keyIds = new int[BLOCK_LENGTH][];
	private int[][] valueIds = new int[BLOCK_LENGTH][];
	private int[][] nameIds = new int[BLOCK_LENGTH][];
	private int[][] extraIds = new int[BLOCK_LENGTH][];
	private int[][] firstArgs = new int[BLOCK_LENGTH][];
	private int[][] secondArgs = new int[BLOCK_LENGTH][];
	private byte[][] flags = new byte[BLOCK_LENGTH][];
	/**
	 * Reused by every addEntry call, so its contents are overwritten on each insert.
	 */
	private RecordKey scratch = new RecordKey();

	private static String[] strings;
	static {
		// Builds two lookup strings by XOR with five keys cycling by position modulo 5; the two
		// text getters for second arguments use them to swap one pool id for another.
		String[] values = {"", ""};
		for (int i = 0; i < values.length; i++) {
			char[] chars = values[i].toCharArray();
			for (int j = 0; j < chars.length; j++) {
				char ch = chars[j];
				switch (j % 5) {
					case 0:
						ch ^= 123;
						break;
					case 1:
						ch ^= '$';
						break;
					case 2:
						ch ^= 's';
						break;
					case 3:
						ch ^= 26;
						break;
					default:
						ch ^= 122;
						break;
				}
				chars[j] = ch;
			}
			values[i] = new String(chars).intern();
		}
		strings = values;
	}

	public RowTable(StringPool stringPool) {
		pool = stringPool;
	}

	/**
	 * Loads the shared scratch key from the group id and inserts it; returns insertEntry's result.
	 */
	public int addEntry(int groupId, int firstArg, int secondArg, boolean shared, boolean keyScoped) throws Exception {
		this.scratch.set(-1, groupId, groupId);
		return insertEntry(this.scratch, firstArg, secondArg, shared, keyScoped);
	}

	/**
	 * Returns the new entry's index. When scoped, it returns -1 if the pool matches the key's name
	 * to any entry's name from the mark up to size.
	 */
	public int insertEntry(RecordKey key, int firstArg, int secondArg, boolean shared, boolean scoped) throws Exception {
		int originIndex;
		int originOffset;

		if (scoped) {
			originIndex = markIndex >> SHIFT_BITS;
			originOffset = markIndex & BLOCK_MASK;

			// The walk moves one slot at a time and carries into the next block at 32. With no
			// match it ends pointing at slot size, the same place the non-scoped branch computes.
			for (int i = markIndex; i < size; i++) {
				if (this.pool.matches(nameIds[originIndex][originOffset], key.nameId)) {
					return -1;
				}
				originOffset++;
				if (originOffset == BLOCK_SIZE) {
					originIndex++;
					originOffset = 0;
				}
			}
		} else {
			// For example, size 70 gives block 2, slot 6.
			originIndex = size >> SHIFT_BITS;
			originOffset = size & BLOCK_MASK;
		}

		// Must run before the writes so the target block exists.
		ensureCapacity(originIndex, originOffset);
		keyIds[originIndex][originOffset] = key.keyId;
		valueIds[originIndex][originOffset] = key.valueId;
		nameIds[originIndex][originOffset] = key.nameId;
		extraIds[originIndex][originOffset] = key.extraId;
		firstArgs[originIndex][originOffset] = firstArg;
		secondArgs[originIndex][originOffset] = secondArg;
		flags[originIndex][originOffset] = (byte)(shared ? FLAG_SHARED : 0);
		// Post-increment returns the old size, which is the index just written.
		return size++;
	}

	/**
	 * Needs at least one stored entry: it sets the end flag on entry size - 1 and clears the mark.
	 */
	public void closeRecord() {
		int lastIndex = size - 1;
		flags[lastIndex >> SHIFT_BITS][lastIndex & BLOCK_MASK] |= FLAG_END;
		markIndex = -1;
	}

	/**
	 * Reading the slot throws ArrayIndexOutOfBoundsException when the outer arrays are too short,
	 * and NullPointerException when the block is not yet allocated. In both cases control falls
	 * through to allocate a fresh block; a readable slot returns without allocating.
	 */
	private boolean ensureCapacity(int originIndex, int originOffset) {
		try {
			return nameIds[originIndex][originOffset] != 0;
		} catch (ArrayIndexOutOfBoundsException e) {
			// Every column's outer array doubles from originIndex and keeps the first originIndex
			// blocks; for example, index 1024 gives block 32, which overflows 32 slots, so the
			// arrays grow to 64.
			int[][] newKeys = new int[originIndex * 2][];
			System.arraycopy(keyIds, 0, newKeys, 0, originIndex);
			keyIds = newKeys;
			int[][] newValues = new int[originIndex * 2][];
			System.arraycopy(valueIds, 0, newValues, 0, originIndex);
			valueIds = newValues;
			int[][] newNames = new int[originIndex * 2][];
			System.arraycopy(nameIds, 0, newNames, 0, originIndex);
			nameIds = newNames;
			int[][] newExtras = new int[originIndex * 2][];
			System.arraycopy(extraIds, 0, newExtras, 0, originIndex);
			extraIds = newExtras;
			int[][] newFirstArgs = new int[originIndex * 2][];
			System.arraycopy(firstArgs, 0, newFirstArgs, 0, originIndex);
			firstArgs = newFirstArgs;
			int[][] newSecondArgs = new int[originIndex * 2][];
			System.arraycopy(secondArgs, 0, newSecondArgs, 0, originIndex);
			secondArgs = newSecondArgs;
			byte[][] newFlags = new byte[originIndex * 2][];
			System.arraycopy(flags, 0, newFlags, 0, originIndex);
			flags = newFlags;
		} catch (NullPointerException e) {}

		// A new zeroed block replaces whatever was at originIndex in every column.
		keyIds[originIndex] = new int[BLOCK_LENGTH];
		valueIds[originIndex] = new int[BLOCK_LENGTH];
		nameIds[originIndex] = new int[BLOCK_LENGTH];
		extraIds[originIndex] = new int[BLOCK_LENGTH];
		firstArgs[originIndex] = new int[BLOCK_LENGTH];
		secondArgs[originIndex] = new int[BLOCK_LENGTH];
		flags[originIndex] = new byte[BLOCK_LENGTH];
		return true;
	}

	/**
	 * Each index getter returns -1 for an index outside 0 to size - 1, which cannot be told apart
	 * from a stored -1.
	 */
	public int getSecondArg(int index) {
		if (index >= 0 && index < size) {
			return secondArgs[index >> SHIFT_BITS][index & BLOCK_MASK];
		} else {
			return -1;
		}
	}

	public int getFirstArg(int index) {
		if (index >= 0 && index < size) {
			return firstArgs[index >> SHIFT_BITS][index & BLOCK_MASK];
		} else {
			return -1;
		}
	}

	public int getValueId(int index) {
		if (index >= 0 && index < size) {
			return valueIds[index >> SHIFT_BITS][index & BLOCK_MASK];
		} else {
			return -1;
		}
	}

	public int getNameId(int index) {
		if (index >= 0 && index < size) {
			return nameIds[index >> SHIFT_BITS][index & BLOCK_MASK];
		} else {
			return -1;
		}
	}

	public int getKeyId(int index) {
		if (index >= 0 && index < size) {
			return keyIds[index >> SHIFT_BITS][index & BLOCK_MASK];
		} else {
			return -1;
		}
	}

	public int getExtraId(int index) {
		if (index >= 0 && index < size) {
			return extraIds[index >> SHIFT_BITS][index & BLOCK_MASK];
		} else {
			return -1;
		}
	}

	/**
	 * Sets the cursor to key and counts entries through the first end-flagged one. It needs an end
	 * flag at or after key. For example, a record at 30 ending at 33 walks slots 30 and 31, then
	 * block 1 slots 0 and 1, giving count 4; -1 clears the selection with count 0.
	 */
	public RecordCursor seek(int key) {
		int keyIndex;
		int keyOffset;
		this.cursor = key;

		if (this.cursor != -1) {
			keyIndex = this.cursor >> SHIFT_BITS;
			keyOffset = this.cursor & BLOCK_MASK;
			this.count = 1;

			while ((flags[keyIndex][keyOffset] & FLAG_END) == 0) {
				keyOffset++;
				if (keyOffset == BLOCK_SIZE) {
					keyIndex++;
					keyOffset = 0;
				}
				count++;
			}
		} else {
			this.count = 0;
		}

		return this;
	}

	public int checkIndex(int index) {
		if (index >= 0 && index < size) {
			return index;
		} else {
			return -1;
		}
	}

	public int getCount() {
		return this.count;
	}

	/**
	 * Positions are relative to the cursor, and + binds tighter than >> and &; with cursor 30 and
	 * request 3, index 33 gives block 1, slot 1.
	 */
	public String getValue(int requestIndex) {
		if (requestIndex >= 0 && requestIndex < this.count) {
			int blockIndex = this.cursor + requestIndex >> SHIFT_BITS;
			int offset = this.cursor + requestIndex & BLOCK_MASK;
			return this.pool.getString(this.valueIds[blockIndex][offset]);
		} else {
			return null;
		}
	}

	public String getName(int requestIndex) {
		if (requestIndex >= 0 && requestIndex < this.count) {
			int blockIndex = this.cursor + requestIndex >> SHIFT_BITS;
			int offset = this.cursor + requestIndex & BLOCK_MASK;
			return this.pool.getString(this.nameIds[blockIndex][offset]);
		} else {
			return null;
		}
	}

	/**
	 * Returns -1 for a negative index, the last stored entry, or a record's end entry.
	 */
	public int nextIndex(int index) {
		if (index >= 0 && index + 1 < size) {
			if ((flags[index >> SHIFT_BITS][index & BLOCK_MASK] & FLAG_END) != 0) {
				return -1;
			} else {
				return index + 1;
			}
		} else {
			return -1;
		}
	}

	public String getKey(int requestIndex) {
		if (requestIndex >= 0 && requestIndex < this.count) {
			int blockIndex = this.cursor + requestIndex >> SHIFT_BITS;
			int offset = this.cursor + requestIndex & BLOCK_MASK;
			return this.pool.getString(keyIds[blockIndex][offset]);
		} else {
			return null;
		}
	}

	/**
	 * When the stored id equals the pool id of the first static string, the pool id of the second
	 * one is returned instead.
	 */
	public String getSecondArgText(int requestIndex) {
		if (requestIndex >= 0 && requestIndex < this.count) {
			int blockIndex = this.cursor + requestIndex >> SHIFT_BITS;
			int offset = this.cursor + requestIndex & BLOCK_MASK;
			int secondArgId = secondArgs[blockIndex][offset];

			if (secondArgId == this.pool.lookup(strings[0])) {
				secondArgId = this.pool.lookup(strings[1]);
			}

			return this.pool.getString(secondArgId);
		} else {
			return null;
		}
	}

	/**
	 * Scans the selected record for the first entry whose name the pool matches to the search id.
	 * It returns null when the search text has no pool id (-1) or nothing matches.
	 */
	public String findArgText(String searchVal) {
		int searchArg;
		searchArg = pool.lookup(searchVal);

		if (searchArg == -1) {
			return null;
		}

		int blockIndex = this.cursor >> SHIFT_BITS;
		int offset = this.cursor & BLOCK_MASK;

		for (int i = 0; i < this.count; i++) {
			if (pool.matches(nameIds[blockIndex][offset], searchArg)) {
				int secondArgId = secondArgs[blockIndex][offset];

				if (secondArgId == this.pool.lookup(strings[0])) {
					secondArgId = this.pool.lookup(strings[1]);
				}

				return this.pool.getString(secondArgId);
			}

			offset++;
			if (offset == BLOCK_SIZE) {
				blockIndex++;
				offset = 0;
			}
		}

		return null;
	}

	public String getExtra(int requestIndex) {
		if (requestIndex >= 0 && requestIndex < this.count) {
			int blockIndex = this.cursor + requestIndex >> SHIFT_BITS;
			int offset = this.cursor + requestIndex & BLOCK_MASK;
			return this.pool.getString(extraIds[blockIndex][offset]);
		} else {
			return null;
		}
	}

	public String getFirstArgText(int requestIndex) {
		if (requestIndex >= 0 && requestIndex < this.count) {
			int blockIndex = this.cursor + requestIndex >> SHIFT_BITS;
			int offset = this.cursor + requestIndex & BLOCK_MASK;
			return this.pool.getString(firstArgs[blockIndex][offset]);
		} else {
			return null;
		}
	}

	/**
	 * Same scan as findArgText, but it returns the first argument's text with no id swap.
	 */
	public String findFirstArgText(String searchVal) {
		int searchArg;
		searchArg = pool.lookup(searchVal);

		if (searchArg == -1) {
			return null;
		}

		int blockIndex = this.cursor >> SHIFT_BITS;
		int offset = this.cursor & BLOCK_MASK;

		for (int i = 0; i < this.count; i++) {
			if (pool.matches(nameIds[blockIndex][offset], searchArg)) {
				return this.pool.getString(firstArgs[blockIndex][offset]);
			}

			offset++;
			if (offset == BLOCK_SIZE) {
				blockIndex++;
				offset = 0;
			}
		}

		return null;
	}

	/**
	 * An out-of-range index reports true.
	 */
	public boolean hasFlag(int index) {
		if (index >= 0 && index < size) {
			return (flags[index >> SHIFT_BITS][index & BLOCK_MASK] & FLAG_SHARED) != 0;
		} else {
			return true;
		}
	}

	/**
	 * Clears entries from startIndex through the record's end entry and releases shared first
	 * arguments; flags and second arguments stay as they were.
	 */
	public void removeFrom(int startIndex) {
		if (startIndex == -1) {
			return;
		}

		int blockIndex = startIndex >> SHIFT_BITS;
		int offset = startIndex & BLOCK_MASK;
		boolean lastEntry;

		do {
			if ((flags[blockIndex][offset] & FLAG_END) == 0) {
				lastEntry = false;
			} else {
				lastEntry = true;
			}

			keyIds[blockIndex][offset] = -1;
			valueIds[blockIndex][offset] = -1;
			nameIds[blockIndex][offset] = -1;
			extraIds[blockIndex][offset] = 0;

			if ((flags[blockIndex][offset] & FLAG_SHARED) != 0) {
				pool.release(firstArgs[blockIndex][offset]);
			}

			firstArgs[blockIndex][offset] = -1;
			offset++;
			if (offset == BLOCK_SIZE) {
				blockIndex++;
				offset = 0;
			}
		} while (!lastEntry);

		// size shrinks only when the removed record was the last one; for example, removing 64 to
		// 66 with size 67 ends at 67, so size becomes 64, while earlier records leave holes.
		if (size == (blockIndex << SHIFT_BITS) + offset) {
			size = startIndex;
		}
	}

	/**
	 * Swaps the pool and rewinds all counters; existing blocks are kept, and their contents stay
	 * until overwritten.
	 */
	public void reset(StringPool stringPool) {
		pool = stringPool;
		markIndex = -1;
		cursor = -1;
		count = 0;
		size = 0;
	}

	/**
	 * Each setter silently ignores an index outside 0 to size - 1.
	 */
	public void setSecondArg(int index, int newArg) {
		if (index < 0 || index >= size) {
			return;
		}

		secondArgs[index >> SHIFT_BITS][index & BLOCK_MASK] = newArg;
	}

	public void setFirstArg(int index, int newArg) {
		if (index < 0 || index >= size) {
			return;
		}

		firstArgs[index >> SHIFT_BITS][index & BLOCK_MASK] = newArg;
	}

	public void setExtra(int index, int newValue) {
		if (index < 0 || index >= size) {
			return;
		}

		extraIds[index >> SHIFT_BITS][index & BLOCK_MASK] = newValue;
	}

	/**
	 * Sets the start point for scoped duplicate checks; closeRecord clears it.
	 */
	public int markPosition() {
		markIndex = size;
		return size;
	}
}
