package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.Stack;
import java.util.StringTokenizer;

public class IoUtils
{
	private static String workingDir = property(decodeString(toXorChars("")));
	private static File baseDir = new File(workingDir == null ? "." : workingDir); 
	private static ArrayList loaders ;
	public static Class resourceClass ;

	public static boolean isRelativePath(String name){
		if (name.startsWith("")||
			name.startsWith("")
		) {
			return false;
		}
		String testName = name.replace('\\',File.separatorChar).replace('/',File.separatorChar);
		String testExpanded = new File(testName).getAbsolutePath();
		System.out.println(strings[23]
		 + testName + strings[22] + testExpanded);
		if (testExpanded.equals(testName)) {
			return false;
		}
		return true;
	}
	
	public static boolean canCreateFile(String folderName) {
		if (!folderName.endsWith("")) {
			folderName = folderName + "";
		}
		File testFile = new File( folderName+strings[3]);
		try {
			testFile.createNewFile();
			testFile.delete();
			testFile.deleteOnExit();
			return true;
		}
		catch (Exception e) {
			testFile.delete();
			testFile.deleteOnExit();
		}
		return false;
	}
	
	public static String stripPrefix(String sVirtualPath) {
		if ( sVirtualPath == null ) return null;
		int i=-1;
		if ( (i=sVirtualPath.indexOf(strings[7]))!=-1 ) {
			return sVirtualPath.substring(i+strings[7].length(),sVirtualPath.length());
		}
		else if ( (i=sVirtualPath.indexOf(strings[6]))!=-1 ) {
			return sVirtualPath.substring(i+strings[6].length(),sVirtualPath.length());
		}
		else if ( (i=sVirtualPath.indexOf(strings[8]))!=-1 ) {
			return sVirtualPath.substring(i+strings[4].length(),sVirtualPath.length());
		}
		else if ( (i=sVirtualPath.indexOf(strings[5]))!=-1 ) {
			return sVirtualPath.substring(i+strings[5].length(),sVirtualPath.length());
		}
		else throw new IllegalArgumentException(strings[9]+sVirtualPath);
	}
	
	public static byte[] readFileBytes(File file) throws FileNotFoundException, IOException {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(file))) {
			int byteValue;
			while ((byteValue=in.read()) != -1)
			{
				outStream.write(byteValue);
			}
			outStream.flush();
			outStream.close();
		}
		
		return  outStream.toByteArray();
	}

	private static String getParentDir(String filename) {
	return new File(filename).getParent();
	}
	
	public static void addClassLoader(ClassLoader loader) {
		System.err.println(strings[0]+loader);
		if (loaders==null) loaders = new ArrayList();
		loaders.add(loader);
	}

	 // retries with an altered path when the resource is not found as given
	 public static byte[] loadResource(String s){
	 	byte[] ret = readResource(s);
	 	if (ret!=null&&ret.length>0) return ret;
	 	if (!s.startsWith("")) {
		 	ret = readResource("" + s);
	 		if (ret!=null&&ret.length>0) return ret;
	 	}
	 	if (s.startsWith("")) {
		 	ret = readResource(s.substring(1));
	 	}
	 	return ret;
	 }

	 private static byte[] readResource(String path0)
	 {
	 	String path = path0.trim();
	 	byte[] ret = null;
		System.err.println(strings[17]+path+strings[15]+(resourceClass==null?(resourceClass= classForName("")):resourceClass).getClassLoader());

	 	ret = readStreamBytes( (resourceClass==null?(resourceClass= classForName("")):resourceClass).getResourceAsStream(path) );
	 	if ( (ret==null||ret.length==0) ) {
			System.err.println(strings[16]+path + strings[20]);
			if (loaders!=null) System.err.println(strings[19]+loaders.size());
			// fall back to the registered class loaders
			for (int i=0; (loaders!=null)&&(i<loaders.size()); i++) {
				ClassLoader loader = (ClassLoader) loaders.get(i);
				System.err.println(strings[18]+loader);
		 		ret = readStreamBytes( loader.getResourceAsStream(path) );
		 		if (ret!=null&&ret.length>0) break;
			}
			if ((ret==null||ret.length==0))
				System.err.println(strings[16]+path + strings[21]);
	 	}
	 	return ret;
	 }
	 
	 public static InputStream openResourceStream(String path){
	 	byte[] bytes = loadResource(path);
	 	return bytes==null ? null : new ByteArrayInputStream(bytes);
	 }
	 
	 public static byte[] identityBytes(byte[] value) { return value;}
	 
	/**
	 * Writes the stream to the named file, creating missing parent directories.
	 * @return the file, or null on failure
	 */
	public static File writeStreamToFile(InputStream stream, String outputfileName, String comment) {
		try {
			boolean success = true;
			File toFile = new File(outputfileName);
			String fromPath = getParentDir(outputfileName);
				if (fromPath!=null) {
				File fromDir = new File(fromPath);
				if (!fromDir.exists())
					success = fromDir.mkdirs();
			}
				if (!success) {
					System.out.println(strings[10]+outputfileName);
			}
				if (stream!=null) {
					BufferedInputStream in = new BufferedInputStream(stream);
					try (OutputStream out = new BufferedOutputStream(new FileOutputStream(toFile))) {
						int byteValue;
						while ((byteValue=in.read()) != -1)
						{
							out.write(byteValue);
						}
						out.flush();
					}
					stream.close();
				}
				return toFile;
			}
			catch (Exception e) {
							e.printStackTrace();
			}
			return null;
			}

	public static byte[] readStreamBytes(InputStream in)
	 {
	 	try {
		 	if (in==null) return null;
			BufferedInputStream inStream = new BufferedInputStream(in);
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			int byteValue;
			while ((byteValue=inStream.read()) != -1)
			{
				outStream.write(byteValue);
			}
			outStream.flush();
			outStream.close();
			in.close();
			
			return  outStream.toByteArray();
			
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	 }

	public static File writeTextFile(String theString, String outputfileName, String title) {
		try {
			File toFile = new File(outputfileName);
			boolean success = true;
			File toDir = new File(getParentDir(toFile.getAbsolutePath()));
			if (!toDir.exists()) {
				success = toDir.mkdirs();
				if (!success) {
					System.out.println(strings[10]+outputfileName);

				}

				success = toFile.createNewFile();
				if (!success) {
					System.out.println(strings[11]+outputfileName);

				}
			}

			if ((theString!=null)&&(theString.length()>0)) {
				try (FileWriter ff = new FileWriter(toFile)) {
					ff.write( theString );
					ff.flush();
				}
			}
			return toFile;
		}
		catch (Exception e) {
						e.printStackTrace();
		}
		return null;
		}

	
	public static ObjectInputStream serializeToInput(Object obj) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(obj);
			out.flush();
			out.close();
			ByteArrayInputStream in = new ByteArrayInputStream(
				bytes.toByteArray());
			return new ObjectInputStream(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static ByteArrayInputStream serializeToStream(Object obj) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(obj);
			out.flush();
			out.close();
			return new ByteArrayInputStream(
				bytes.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Copies the stream into a temporary file that is deleted on exit.
	 * @return the temporary file, or null on failure
	 */
	public static File writeTempFile(InputStream stream, String id) {
		try {
			File tempFile = null;
			if (!baseDir.exists()) {
				boolean ok = baseDir.mkdirs();
				if (!ok) System.out.println(strings[1]+baseDir.getAbsolutePath());
			}
			if (id==null)
				tempFile = File.createTempFile(
				"",strings[2], 
				baseDir);
			else tempFile = File.createTempFile(
				""+id,strings[2], 
				baseDir);
			tempFile.deleteOnExit();
			BufferedInputStream in = new BufferedInputStream(stream);
			try (OutputStream out = new BufferedOutputStream(new FileOutputStream(tempFile))) {
				int byteValue;
				while ((byteValue=in.read()) != -1)
				{
					out.write(byteValue);
				}
				out.flush();
			}
			stream.close();
			return tempFile;
		}
		catch (Exception e) {
						e.printStackTrace();
		}
		return null;
		}

	public static String fileNameWithParent(File file) {
		String name = file.getName();
		StringTokenizer toks = new StringTokenizer(file.getAbsoluteFile().getParent(), File.separator);
		String s = null;
		while ( toks.hasMoreTokens() ) {
			s=toks.nextToken();
		}
		return s + File.separator + name;
	}
	public static String lastTwoSegments(String path) {
		StringTokenizer toks = new StringTokenizer(path, strings[12]);
		Stack stack = new Stack();
		while ( toks.hasMoreTokens() ) {
			stack.push(toks.nextToken());
		}
		String name = (String)stack.pop();
		String s = "";
		try {
			s = (String)stack.pop();
		} catch (EmptyStackException ese) {
			// a single segment has no parent
		}
		return s + File.separator  + name;
	}

	public static String lastSegment(String path) {
		StringTokenizer toks = new StringTokenizer(path, strings[12]);
		String s = null;
		while ( toks.hasMoreTokens() ) {
			s=toks.nextToken();
		}
		return s;
	}

	public static void printStrippedName(String[] args) throws Exception {
		String url = stripPrefix(strings[13]);
		System.out.println(strings[14] + url);
	}
	
	public static String getFileName(String path) {
		return path.substring(path.lastIndexOf("")+1,path.length());
	}

	public static String getParentPath(String fullPath) {
		int ind = fullPath.lastIndexOf("");
		if (ind==-1) return fullPath;
		return fullPath.substring(0,ind);
	}
	public static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
	
	private static String[] strings = new String[] {
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
	};
	
	/**
	 * Returns the named system property, or null when it is not set; an empty name names no property.
	 **/
	private static String property(String name) {
		return name.length() == 0 ? null : System.getProperty(name);
	}

	/**
	 * Converts the text to chars; a single char is additionally xored with a fixed key.
	 **/
	private static char[] toXorChars(String s) {
		char[] data = s.toCharArray();
		if (data.length == 1) {
			data[0] ^= 0x27;
		}
		return data;
	}
	
	/**
	 * Xors each char with a key chosen by its position and interns the result.
	 **/
	private static String decodeString(char[] data) {
		for ( int i = 0; i < data.length; i++ ) {
			int x = data[i];
			switch (i%5) {
			case 0:
				x^=14;
				break;
			case 1:
				x^=119;
				break;
			case 2:
				x^=11;
				break;
			case 3:
				x^=121;
				break;
			default:
				x^=39;
			}
			data[i] = (char) x;
		}
		return new String( data ).intern();
	}
}
