package unnamed;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Receives the problems reported while reading.
 */
public interface ProblemHandler {

    /**
     * Receive notification of a warning.
     *
     * @param ex The reported problem
     * @exception SAXException The handler may choose to
     *            throw a SAXException here.
     */
    void onWarning(SAXParseException ex)
        throws SAXException;

    /**
     * Receive notification of an error.
     *
     * @param ex The reported problem
     * @exception SAXException The handler may choose to
     *            throw a SAXException here.
     */
    void onError(SAXParseException ex)
        throws SAXException;

    /**
     * Receive notification of a fatal error.
     *
     * @param ex The reported problem
     * @exception SAXException The handler may choose to
     *            throw a SAXException here.
     */
    void onFatalError(SAXParseException ex)
        throws SAXException;

}
