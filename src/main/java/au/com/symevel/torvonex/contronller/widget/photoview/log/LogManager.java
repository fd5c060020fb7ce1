/*
 * Global holder for the Logger in use, a LoggerDefault until setLogger swaps it.
 */
package au.com.symevel.torvonex.contronller.widget.photoview.log;

public final class LogManager {

	private static Logger logger = new LoggerDefault();

	public static void setLogger(Logger logger) {
		LogManager.logger = logger;
	}

	public static Logger getLogger() {
		return logger;
	}

}
