package unnamed;

/**
 * Thrown when an object cannot be copied through serialization.
 */
public class PrintRuntimeException extends RuntimeException {
    public PrintRuntimeException(String message) {
        super(message);
    }
}
