package unnamed;

import java.util.regex.PatternSyntaxException;

/**
 * A regular expression built from a pattern text; a text matches when the whole of it does.
 */
public class Pattern
{
   private final String text;
   private java.util.regex.Pattern compiled;
   
   public Pattern(String text)  throws LoadException
   {
      this.text = text;
      this.compiled = compile(text, 0);
   }
   
   /**
    * Builds the pattern again with the given {@link java.util.regex.Pattern} flags.
    */
   public void setFlags(int flags)  throws LoadException
   {
      this.compiled = compile(this.text, flags);
   }
   
   /**
    * Tells whether the whole text matches this pattern.
    */
   public boolean equals(String text) {
      return text != null && this.compiled.matcher(text).matches();
   }
   
   private static java.util.regex.Pattern compile(String text, int flags)  throws LoadException
   {
      if (text == null) {
         throw new LoadException("no pattern");
      }
      try {
         return java.util.regex.Pattern.compile(text, flags);
      } catch (PatternSyntaxException e) {
         throw new LoadException(e.getMessage(), e);
      } catch (IllegalArgumentException e) {
         throw new LoadException(e.getMessage(), e);
      }
   }
}
