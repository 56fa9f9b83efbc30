package unnamed;

/**
 * A matcher that holds a value.
 */
public abstract class ValueHolder implements Matcher
{
   public ValueHolder()
   {
      super();
   }
   
   public abstract Object getValue();
   
   /**
    * A value holder matches what it is equal to.
    */
   public boolean matches(Matcher other) {
      return equals(other);
   }
}
