package unnamed;

import java.io.IOException;
import java.util.Locale;

/**
 * Reads input and passes what it finds to the registered handlers.
 */
public interface DocumentReader {

    /**
     * Reads the input named by the given string.
     */
    public void read(String source)
            throws ReaderException, IOException;

    /**
     * Reads the given input.
     */
    public void read(ReaderInput input)
            throws ReaderException, IOException;

    /**
     * Sets the input resolver.
     *
     * @param h the resolver to be used
     */
    public void setInputResolver(InputResolver h);

    /**
     * Sets the declaration listener.
     *
     * @param v The listener to be used
     */
    public void setDeclarationListener(DeclarationListener v);

    /**
     * Sets the document listener.
     *
     * @param h The listener to be used
     */
    public void setDocumentListener(DocumentListener h);

    /**
     * Sets the problem handler.
     *
     * @param h The handler to be used
     */
    public void setProblemHandler(ProblemHandler h);

    /**
     * Sets a locale for this reader.
     *
     * @param locale The desired locale.
     */
    public void setLocale(Locale locale)
            throws ReaderException;

}
