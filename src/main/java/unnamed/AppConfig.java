package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig {

	private static final String defaultTemplatePath = decode("");

	private static final String pathSeparator = decode("");

	private static final String unusedDefault = decode("");

	private static final String defaultSkinPath = decode("");

	private static final String defaultFontPath = decode("");

	private static final String defaultIconPath = decode("");

	private static final String defaultStylesheetPath = decode("");

	/**
	 * property keys and message parts, looked up by index
	 */
	private static String[] strings = {
			decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode("")
	};
    
	private static boolean loaded = false;
	
	private static String title = decode("");

	public static String getTitle() {
		return title;
	}
	
	/**
	 * Loads configuration properties.
	 */
	public static synchronized void loadConfig() {
		
		if (!loaded) {

            // start background thread
			new BackgroundThread().start();
            
            try {

                // load properties file
                ClassLoader cl = AppConfig.class.getClassLoader();
                InputStream stream = cl.getResourceAsStream(strings[23]);
                // test if properties file is found in classpath
                if (cl.getResource(strings[23]) != null) {
                    Properties props = new Properties();
                    props.load(stream);
                    stream.close();
                    String basePath = props.getProperty(strings[26]);
                    // test appBase path
                    if (basePath != null) {
                        basePath = basePath.trim();
                        File base = new File(basePath);
                        // test if appBase path exists
                        if (base.exists()) {
                            
                            System.out.println(strings[15] + basePath);
                            // set app base path property
                            System.setProperty(strings[26], basePath);

                            // replace title if declared in properties file
                            String title = props.getProperty(strings[14]);
                            if (title != null) {
                                AppConfig.title = title;
                                System.out.println(strings[16] + AppConfig.title + strings[19]);
                            }
                            
                            // copied if declared in properties file
                            String language = props.getProperty(strings[21]);
                            if (language != null) {
                                System.setProperty(strings[21], language.trim());
                                System.out.println(strings[6] + language);
                            }

                            // copied if declared in properties file
                            String encoding = props.getProperty(strings[18]);
                            if (encoding != null) {
                                System.setProperty(strings[18], encoding.trim());
                                System.out.println(strings[17] + encoding);
                            }

                            // copied if declared in properties file
                            String extraProperty = props.getProperty(strings[30]);
                            if (extraProperty != null) {
                                System.setProperty(strings[30], extraProperty.trim());
                            }

                            // copied if declared in properties file
                            String additionalProperty = props.getProperty(strings[5]);
                            if (additionalProperty != null) {
                                System.setProperty(strings[5], additionalProperty.trim());
                            }
                            
                            String iconPath = props.getProperty(strings[31]);
                            // check if the resource exists
                            InputStream iconStream = cl.getResourceAsStream(strings[20] + iconPath);
                            if (iconPath == null || cl.getResource(strings[20] + iconPath) != null) {
                                if (iconPath != null) {
                                    System.setProperty(strings[31], iconPath.trim());
                                    iconStream.close();
                                }
                            } else {
                                throw new IllegalArgumentException(strings[0] + iconPath);
                            }
                            
                            String skinPath = props.getProperty(strings[2]);
                            // check if the resource exists
                            InputStream skinStream = cl.getResourceAsStream(strings[20] + skinPath);
                            if (skinPath == null || cl.getResource(strings[20] + skinPath) != null) {
                                if (skinPath != null) {
                                    System.setProperty(strings[2], skinPath.trim());
                                    skinStream.close();
                                }
                            } else {
                                throw new IllegalArgumentException(strings[27] + skinPath);
                            }
                            
                            String stylesheetPath = props.getProperty(strings[22]);
                            // use the default if not declared
                            if (stylesheetPath == null || stylesheetPath.length() < 1) {
                                stylesheetPath = defaultStylesheetPath;
                            }
                            System.setProperty(strings[22], stylesheetPath);

                            String templatePath = props.getProperty(strings[24]);
                            // use the default if not declared
                            if (templatePath == null || templatePath.length() < 1) {
                                templatePath = defaultTemplatePath;
                            }
                            System.setProperty(strings[24], templatePath);
                            
                            stream = cl.getResourceAsStream(System.getProperty(strings[22]));
                            InputStream templateStream = cl.getResourceAsStream(System.getProperty(strings[24]));
                            
                            if (stream != null) {
                                if (templateStream != null) {
                                    // both resources found
                                    stream.close();
                                    templateStream.close();
                                } else {
                                    throw new IllegalArgumentException(strings[10] + templatePath);
                                }
                            } else {
                                throw new IllegalArgumentException(strings[11] + stylesheetPath);
                            }
                            
                            String defaultIconPath = props.getProperty(strings[9]);
                            // use the default if not declared
                            if (defaultIconPath == null || defaultIconPath.length() < 1) {
                                defaultIconPath = AppConfig.defaultIconPath;
                            }
                            System.setProperty(strings[9], defaultIconPath);

                            String defaultSkinPath = props.getProperty(strings[28]);
                            // use the default if not declared
                            if (defaultSkinPath == null || defaultSkinPath.length() < 1) {
                                defaultSkinPath = AppConfig.defaultSkinPath;
                            }
                            System.setProperty(strings[28], defaultSkinPath);

                            String defaultFontPath = props.getProperty(strings[25]);
                            // use the default if not declared
                            if (defaultFontPath == null || defaultFontPath.length() < 1) {
                                defaultFontPath = AppConfig.defaultFontPath;
                            }
                            System.setProperty(strings[25], defaultFontPath);

                            // copied as given if declared, without a default
                            String proxyHost = props.getProperty(strings[12]);
                            if (proxyHost != null) {
                                System.setProperty(strings[12], proxyHost);
                            }

                            String proxyPort = props.getProperty(strings[13]);
                            if (proxyPort != null) {
                                System.setProperty(strings[13], proxyPort);
                            }

                            String requestProxy = props.getProperty(strings[8]);
                            if (requestProxy != null) {
                                System.setProperty(strings[8], requestProxy);
                            }

                            loaded = true;
                        } else {
                            throw new IllegalArgumentException(strings[29] + base.getAbsolutePath() 
                                    + strings[1] + pathSeparator + strings[4] + base.getAbsolutePath());
                        }
                    } else {
                        throw new IllegalArgumentException(strings[3]);
                    }
                } else {
                    throw new IllegalArgumentException(strings[7]);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
		}
	}
	
    private static String decode(String toBeDecoded) {
        char[] encoded = toBeDecoded.toCharArray();
        int len;
        // a one-char input gets its char masked
        do {
            len = encoded.length;
            if (len != 1) {
                return decodeString(encoded);
            }
        } while (len == 0);
        encoded[0] ^= 0x3A;

        return decodeString(encoded);
    }
    
    private static String decodeString(char[] encoded) {
        int i = 0;
        while (i < encoded.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 28;
                    break;
                case 1:
                    key = 20;
                    break;
                case 2:
                    key = 5;
                    break;
                case 3:
                    key = 77;
                    break;
                default:
                    key = 58;
                    break;
            }
            encoded[i] ^= key;
            i = i + 1;
        }
        return new String(encoded).intern();
    }

}
