package unnamed;

/**
 * Receives the declarations found while reading.
 */
public interface DeclarationListener {

}
