package unnamed;

import java.math.BigDecimal;

/**
 * Matches text against a compiled pattern.
 */
public class StringSelector extends ValueHolder   
{
   public String text;
   public Pattern compiledPattern;
   
   public StringSelector(String text)  throws LoadException
   {
      super();
      this.text = text; 
      this.compiledPattern = new Pattern(this.text);
      this.compiledPattern.setFlags(1);
   }
   
   public Object getValue() {
      return this.text;
   }
  
   public boolean matchesMatcher(Matcher c) {
      return c.matches(this);
   }
   
   public boolean matchesNamed(Named c) {
      return equals(c) ||
             (matchesText( c.getName().toString() ))
         ;
   }
   
   /**
    * Other value holders are compared by their value's text; other matchers decide themselves.
    */
   public boolean equals(Object o) {
      try {        
         if (!(o instanceof Matcher)) {
            return false;
         } else if (!(o instanceof ValueHolder)) {
            return o.equals(this);
         } else {
            return matchesText( ((ValueHolder)o).getValue().toString() );
         } 
      } catch (Exception e) {
         return false;
      }
   }
   
   public boolean matchesText(String text) {
      return this.compiledPattern.equals(text);
   }
   
   public static void printSamples(String[] args) {
      System.out.println(new Integer(2).toString());
      System.out.println(new Double(2).toString());
      System.out.println(new BigDecimal(5.2).toString());
      System.out.println(new BigDecimal(2.15).toString());
   }
}
