package unnamed;

/**
 * Something that can say whether another matcher matches it.
 */
public interface Matcher
{
   public boolean matches(Matcher other);
}
