package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A pool of interned strings, each known by an int id. Equal strings share one id; an id
 * is counted once for every {@link #add(String)} and is dropped when all are released.
 * Released ids are not handed out again, and id 0 is reserved for "none".
 */
public final class StringPool {
	private final List<String> strings = new ArrayList<String>();
	private final List<Integer> references = new ArrayList<Integer>();
	private final Map<String, Integer> ids = new HashMap<String, Integer>();

	{
		strings.add(null);
		references.add(0);
	}

	/**
	 * Puts a string into the pool and returns its id, or -1 for null.
	 */
	public int add(String value) {
		if (value == null) {
			return -1;
		}

		Integer id = ids.get(value);
		if (id != null) {
			references.set(id, references.get(id) + 1);
			return id;
		}

		int newId = strings.size();
		strings.add(value);
		references.add(1);
		ids.put(value, newId);
		return newId;
	}

	public String getString(int id) {
		if (id >= 0 && id < strings.size()) {
			return strings.get(id);
		} else {
			return null;
		}
	}

	/**
	 * Returns the id of the string, or -1 if it is not in the pool.
	 */
	public int lookup(String value) {
		if (value == null) {
			return -1;
		}

		Integer id = ids.get(value);
		return id == null ? -1 : id;
	}

	/**
	 * Tells whether both ids stand for the same string of the pool.
	 */
	public boolean matches(int firstId, int secondId) {
		String first = getString(firstId);
		return first != null && first.equals(getString(secondId));
	}

	public void release(int id) {
		if (getString(id) == null) {
			return;
		}

		int left = references.get(id) - 1;
		references.set(id, left);

		if (left == 0) {
			ids.remove(strings.get(id));
			strings.set(id, null);
		}
	}
}
