package unnamed;

/**
 * Something that has a name.
 */
public interface Named
{
   public Object getName();
}
