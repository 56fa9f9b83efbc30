/*
 * Calls the package's utility classes the way their callers do and checks the results: a record
 * table built on a reference-counted string pool, regex selectors and patterns, file and
 * serialisation helpers, an encoding size limit, a translated Printable, string tables and
 * resource bundles, a licence check and config loading. Files go into a per-test temporary folder,
 * except those checked to land in the working folder. The last test loads and initialises each
 * compiled class under target/classes, so it needs the build output and a run from the project
 * root.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The utility classes of package unnamed, as their callers use them. */
class UtilitiesTest {
   @TempDir Path dir;

   @Test
   void rowTableKeepsRecordsWhoseTextComesFromThePool() throws Exception {
      StringPool pool = new StringPool();
      RowTable table = new RowTable(pool);
      // Entries take pooled string ids and addEntry returns the entry's index; closeRecord ends
      // the current record, so first's record holds width and height and second's holds depth
      // alone.
      int first = table.addEntry(pool.add("width"), pool.add("21cm"), pool.add("A4"), true, false);
      table.addEntry(pool.add("height"), pool.add("29.7cm"), pool.add("A5"), false, false);
      table.closeRecord();
      int second = table.addEntry(pool.add("depth"), pool.add("1cm"), pool.add("A6"), true, false);
      table.closeRecord();

      // A cursor from seek reads only its own record, so depth is not found through it, index 2
      // past its two entries gives null, and seek(-1) gives an empty cursor.
      RecordCursor record = table.seek(first);
      assertEquals(2, record.getCount());
      assertEquals("height", record.getName(1));
      assertEquals("29.7cm", record.getFirstArgText(1));
      assertEquals("A5", record.getSecondArgText(1));
      assertNull(record.getExtra(1), "an entry without an extra");
      assertEquals("21cm", record.findFirstArgText("width"));
      assertEquals("A5", record.findArgText("height"));
      assertNull(record.findArgText("depth"), "an entry of the other record");
      assertNull(record.findFirstArgText("missing"));
      assertNull(record.getName(2));
      assertEquals(-1, table.nextIndex(first + 1));
      assertEquals(0, table.seek(-1).getCount());

      // Removing from second's index drops the depth record and releases its pool strings, so
      // "1cm" is no longer found; the next addEntry reuses that index.
      table.removeFrom(second);
      assertEquals(-1, pool.lookup("1cm"), "a shared first argument is released");
      assertEquals(-1, table.getNameId(second));
      int third = table.addEntry(pool.add("depth"), pool.add("2cm"), pool.add("A6"), false, false);
      assertEquals(second, third, "the removed tail is reused");

      // Resetting with a new pool empties the table, so the first entry no longer exists.
      table.reset(new StringPool());
      assertEquals(-1, table.getNameId(first));
   }

   @Test
   void scopedEntriesAreRefusedWhenTheNameIsAlreadyInTheRecord() throws Exception {
      StringPool pool = new StringPool();
      RowTable table = new RowTable(pool);
      // With the last flag true, insertEntry returns the new index 0 and then refuses a second
      // entry under the same key with -1, leaving one entry.
      table.markPosition();
      RecordKey key = new RecordKey();
      key.set(-1, pool.add("v"), pool.add("name"));
      assertEquals(0, table.insertEntry(key, pool.add("a"), -1, false, true));
      assertEquals(-1, table.insertEntry(key, pool.add("b"), -1, false, true));
      table.closeRecord();
      assertEquals("name", table.seek(0).getName(0));
      assertEquals(1, table.getCount());
   }

   @Test
   void stringPoolCountsReferences() {
      // Adding an existing string returns the same id and adds a reference, so two releases are
      // needed before it is gone; afterwards its id no longer matches and is not reused.
      StringPool pool = new StringPool();
      int id = pool.add("x");
      assertEquals(id, pool.add("x"));
      assertTrue(pool.matches(id, pool.lookup("x")));
      pool.release(id);
      assertEquals("x", pool.getString(id));
      pool.release(id);
      assertNull(pool.getString(id));
      assertEquals(-1, pool.lookup("x"));
      assertFalse(pool.matches(id, id));
      assertNotEquals(id, pool.add("x"), "released ids are not handed out again");
   }

   @Test
   void stringSelectorMatchesTextNamesAndMatchers() throws Exception {
      // The pattern must match the whole text, null never matches, and equality holds only against
      // another selector.
      StringSelector selector = new StringSelector("a.c");
      assertTrue(selector.matchesText("abc"));
      assertFalse(selector.matchesText("abcd"), "the whole text must match");
      assertFalse(selector.matchesText(null));
      assertTrue(selector.matchesNamed(() -> "axc"));
      assertFalse(selector.matchesNamed(() -> "xyz"));
      assertTrue(selector.matchesMatcher(new StringSelector("a\\.c")));
      assertTrue(selector.equals(new StringSelector("abc")));
      assertFalse(selector.equals("abc"), "only matchers are compared");
   }

   @Test
   void badPatternsAreRefused() {
      // An invalid regex, a null pattern and negative flags are all refused with LoadException.
      assertThrows(LoadException.class, () -> new StringSelector("a(b"));
      assertThrows(LoadException.class, () -> new Pattern(null));
      assertThrows(LoadException.class, () -> new Pattern("a").setFlags(-1));
   }

   @Test
   void ioUtilsWritesReadsAndSerialises() throws Exception {
      // writeTextFile creates the missing "sub" folder and returns the file written;
      // fileNameWithParent yields the parent folder name, a separator and the file name.
      File file = IoUtils.writeTextFile("text", dir.resolve("sub/f.txt").toString(), "title");
      assertEquals("text", new String(IoUtils.readFileBytes(file)));
      assertEquals("sub" + File.separator + "f.txt", IoUtils.fileNameWithParent(file));
      assertThrows(FileNotFoundException.class, () -> IoUtils.readFileBytes(dir.resolve("none").toFile()));
      // serializeToInput round-trips an object through serialisation, while serializeToStream
      // gives null for an object that is not serialisable.
      assertEquals(List.of("a"), IoUtils.serializeToInput(new ArrayList<>(List.of("a"))).readObject());
      assertNull(IoUtils.serializeToStream(new Object()), "not serialisable");
      // The temp file lands in the working folder, as does a text file given a bare name;
      // deleteOnExit removes the latter when the JVM ends.
      File temp = IoUtils.writeTempFile(new ByteArrayInputStream(new byte[] {1, 2}), "ident");
      assertArrayEquals(new byte[] {1, 2}, IoUtils.readFileBytes(temp));
      assertEquals(new File(".").getCanonicalFile(), temp.getCanonicalFile().getParentFile());
      assertTrue(IoUtils.canCreateFile(dir.toString()));
      File plain = IoUtils.writeTextFile("text", "utilities-test.txt", "title");
      assertNotNull(plain, "written into the current folder");
      plain.deleteOnExit();
      assertEquals("text", new String(IoUtils.readFileBytes(plain)));
   }

   @Test
   void encodingBufferAndTranslatedPrintable() throws Exception {
      // The limit is inclusive: 10 fits, 11 does not. UTF-16BE writes 'A' as the two bytes 0x00
      // 0x41 with no byte-order mark, so 'A' sits at index 1.
      EncodingInfo info = new EncodingInfo("UTF-16BE", 10);
      assertTrue(info.fitsLimit(10));
      assertFalse(info.fitsLimit(11));
      ExposedByteBuffer out = new ExposedByteBuffer();
      Writer w = info.openWriter(out);
      w.write("A");
      w.close();
      assertEquals('A', out.getBuffer()[1]);

      BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
      Printable dot = (g, pf, page) -> { g.fillRect(10, 10, 1, 1); return Printable.PAGE_EXISTS; };
      // The dot drawn at (10, 10) must turn up white at (5, 5), so the offset shifts drawing up
      // and left by 5 in each direction; the wrapped result code is passed through unchanged.
      new TranslatedPrintable(dot, new Point2D.Double(5, 5)).print(image.createGraphics(), new PageFormat(), 0);
      assertEquals(0xffffff, image.getRGB(5, 5) & 0xffffff);
      Printable onePage = (g, pf, page) -> page == 0 ? Printable.PAGE_EXISTS : Printable.NO_SUCH_PAGE;
      TranslatedPrintable printable = new TranslatedPrintable(onePage, new Point2D.Double(5, 5));
      assertEquals(Printable.PAGE_EXISTS, printable.print(image.createGraphics(), new PageFormat(), 0));
      assertEquals(Printable.NO_SUCH_PAGE, printable.print(image.createGraphics(), new PageFormat(), 1));
   }

   @Test
   void tablesAndBundlesLoadWithTheirHiddenStrings() throws Exception {
      // Unknown keys give null from both tables; each bundle answers the empty key and throws
      // MissingResourceException for an unknown one.
      assertNull(StringTable.lookup("missing"));
      assertNull(StringTable.lookupSecondary("missing"));
      assertEquals("", StringConstants.TEXT_1);
      for (String name : new String[] {"unnamed.MessageBundle", "unnamed.StringResources"}) {
         assertEquals("", ResourceBundle.getBundle(name).getString(""));
         assertThrows(MissingResourceException.class, () -> ResourceBundle.getBundle(name).getString("missing"));
      }
   }

   @Test
   void licenceCheckRefuses() {
      // A made-up user and code pair must be refused.
      assertFalse(KeyVerifier.verifyCode("user", "1234-567"));
   }

   @Test
   void loadConfigStartsItsThreadAndEndsInItsOwnError() {
      // Under test conditions loadConfig must end with IllegalArgumentException.
      assertThrows(IllegalArgumentException.class, AppConfig::loadConfig);
   }

   @Test
   void everyClassLoads() throws Exception {
      // Walks target/classes relative to the working folder and expects more than 50 class files;
      // try-with-resources closes the walk.
      try (var files = Files.walk(Paths.get("target/classes"))) {
         List<Path> classes = files.filter(p -> p.toString().endsWith(".class")).toList();
         assertTrue(classes.size() > 50);
         for (Path p : classes) {
            String name = Paths.get("target/classes").relativize(p).toString().replace(File.separatorChar, '.');
            // The path becomes a binary class name by replacing separators and dropping the
            // 6-character ".class"; initialising runs each static initialiser, so one that throws
            // fails the test.
            Class.forName(name.substring(0, name.length() - 6), true, getClass().getClassLoader());
         }
      }
   }
}
