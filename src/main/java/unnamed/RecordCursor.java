package unnamed;

/**
 * A view of the entries of one record, as positioned by {@link RowTable#seek(int)}.
 */
public interface RecordCursor {

	int getCount();

	String getValue(int requestIndex);

	String getName(int requestIndex);

	String getKey(int requestIndex);

	String getSecondArgText(int requestIndex);

	String findArgText(String searchVal);

	String getExtra(int requestIndex);

	String getFirstArgText(int requestIndex);

	String findFirstArgText(String searchVal);
}
