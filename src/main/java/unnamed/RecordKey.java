package unnamed;

/**
 * The string ids that name one entry of a {@link RowTable}.
 */
public final class RecordKey {
	public int keyId = -1;
	public int valueId = -1;
	public int nameId = -1;
	public int extraId = 0;

	public void set(int newKeyId, int newValueId, int newNameId) {
		keyId = newKeyId;
		valueId = newValueId;
		nameId = newNameId;
	}
}
