package unnamed;

import java.io.IOException;
import java.util.Locale;

import org.xml.sax.DTDHandler;
import org.xml.sax.DocumentHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads input and passes what it finds to the registered handlers.
 */
public interface DocumentReader {

    /**
     * Reads the input named by the given string.
     */
    public void read(String source)
            throws SAXException, IOException;

    /**
     * Reads the given input.
     */
    public void read(InputSource input)
            throws SAXException, IOException;

    /**
     * Sets the input resolver.
     *
     * @param h the resolver to be used
     */
    public void setInputResolver(EntityResolver h);

    /**
     * Sets the declaration listener.
     *
     * @param v The listener to be used
     */
    public void setDeclarationListener(DTDHandler v);

    /**
     * Sets the document listener.
     *
     * @param h The listener to be used
     */
    public void setDocumentListener(DocumentHandler h);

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
            throws SAXException;

}
