/*
 * Forwards verbose, error and debug messages to android.util.Log under the fixed tag "ad", so
 * callers pass only the message.
 */
package melmezo.Accepted.eReader.util;

/**
 * Log统一控制
 * 
 */
public class Log{
	public static final String LOGTAG = "ad";
	private static final boolean DEBUG = true;
	static final boolean LOGV = DEBUG;
	
	public static void v(String msg) {
		android.util.Log.v(LOGTAG, msg);
	}

	public static void e(String msg) {
		android.util.Log.e(LOGTAG, msg);
	}

	public static void d(String msg) {
		android.util.Log.d(LOGTAG, msg);
	}

}
