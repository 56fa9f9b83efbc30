package unnamed;

/**
 * Thrown when something, such as a pattern, cannot be loaded.
 */
public class LoadException extends Exception
{
   public LoadException(String message)
   {
      super(message);
   }
   
   public LoadException(String message, Throwable cause)
   {
      super(message, cause);
   }
}
