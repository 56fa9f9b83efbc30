import java.io.File;

import unnamed.IoUtils;
import unnamed.RecordCursor;
import unnamed.RowTable;
import unnamed.StringPool;
import unnamed.StringSelector;

/**
 * Keeps one record of named entries in a RowTable whose text comes from a StringPool, matches
 * texts with a StringSelector, and writes a file that IoUtils reads back.
 * Run: java -cp target/classes examples/UtilitiesExample.java
 */
public class UtilitiesExample {
   public static void main(String[] args) throws Exception {
      StringPool pool = new StringPool();
      RowTable table = new RowTable(pool);
      int start = table.addEntry(pool.add("width"), pool.add("21cm"), pool.add("A4"), true, false);
      table.addEntry(pool.add("height"), pool.add("29.7cm"), pool.add("A4"), true, false);
      table.closeRecord();
      RecordCursor record = table.seek(start);
      System.out.println(record.getCount() + " entries, height = " + record.findFirstArgText("height"));

      StringSelector selector = new StringSelector("[0-9.]+cm");
      System.out.println("21cm matches: " + selector.matchesText("21cm")
            + ", A4 matches: " + selector.matchesText("A4"));

      File file = IoUtils.writeTextFile("width=21cm", new File("out", "sizes.txt").getAbsolutePath(), "sizes");
      System.out.println(IoUtils.fileNameWithParent(file) + ": " + new String(IoUtils.readFileBytes(file)));
   }
}
