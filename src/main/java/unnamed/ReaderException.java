package unnamed;

/**
 * Thrown when reading fails.
 */
public class ReaderException extends Exception {

    public ReaderException(String message) {
        super(message);
    }

}
