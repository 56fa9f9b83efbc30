package unnamed;

/**
 * Resolves the inputs that a reader is referred to.
 */
public interface InputResolver {

}
