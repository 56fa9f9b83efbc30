package unnamed;

/**
 * A problem reported while reading.
 */
public class ReaderProblem extends Exception {

    public ReaderProblem(String message) {
        super(message);
    }

}
