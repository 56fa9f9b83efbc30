package unnamed;

/**
 * Receives the content found while reading.
 */
public interface DocumentListener {

}
