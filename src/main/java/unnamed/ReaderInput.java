package unnamed;

/**
 * An input to be read.
 */
public interface ReaderInput {

}
