package unnamed;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

/**
 * Pairs an encoding name with a Java charset name and a numeric limit.
 */
public class EncodingInfo {
   String name;
   String charsetName;
   int limit;

   /**
    * Constructor
    *
    * @param name The encoding name, also used as the charset name
    * @param limit the highest value accepted by {@link #fitsLimit(int)}
    */
   public EncodingInfo(String name, int limit) {
      this(name, name, limit);
   }

   /**
    * Constructor
    *
    * @param name The encoding name
    * @param charsetName the charset name; when null, the encoding name is used
    * @param limit the highest value accepted by {@link #fitsLimit(int)}
    */
   public EncodingInfo(String name, String charsetName, int limit) {
      this.name = name;
      this.charsetName = (null == charsetName) ? name : charsetName;
      this.limit = limit;
   }

   /**
    * Returns the name of the encoding
    *
    * @return return the encoding name
    */
   public String getName() {
      return this.name;
   }

   /*
    * Creates a writer for the stream with the charset name, or with the default charset when none is set
    */
   public Writer openWriter(OutputStream output)
         throws UnsupportedEncodingException {

      return(null == charsetName)
            ? new OutputStreamWriter(output)
            : new OutputStreamWriter(output, charsetName);
   }

   /**
    * Checks whether the value does not exceed the limit
    *
    * @param bytes the value to check
    * @return true if the value is at most the limit
    */
   public boolean fitsLimit(int bytes) {
      return (bytes <= limit);
   }

}
