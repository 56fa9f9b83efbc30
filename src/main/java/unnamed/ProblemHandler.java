package unnamed;

/**
 * Receives the problems reported while reading.
 */
public interface ProblemHandler {

    /**
     * Receive notification of a warning.
     *
     * @param ex The reported problem
     * @exception ReaderException The handler may choose to
     *            throw a ReaderException here.
     */
    void onWarning(ReaderProblem ex)
        throws ReaderException;

    /**
     * Receive notification of an error.
     *
     * @param ex The reported problem
     * @exception ReaderException The handler may choose to
     *            throw a ReaderException here.
     */
    void onError(ReaderProblem ex)
        throws ReaderException;

    /**
     * Receive notification of a fatal error.
     *
     * @param ex The reported problem
     * @exception ReaderException The handler may choose to
     *            throw a ReaderException here.
     */
    void onFatalError(ReaderProblem ex)
        throws ReaderException;

}
