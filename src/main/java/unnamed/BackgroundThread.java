package unnamed;

/**
 * The thread that {@link AppConfig#loadConfig()} starts.
 */
public class BackgroundThread extends Thread {

	public BackgroundThread() {
		super();
	}
}
