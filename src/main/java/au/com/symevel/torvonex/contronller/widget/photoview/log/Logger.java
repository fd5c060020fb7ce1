/*
 * Logging contract with one method pair per level (d, e, i, v, w), each taking a tag and message
 * and optionally a Throwable, returning an int.
 */
package au.com.symevel.torvonex.contronller.widget.photoview.log;

public interface Logger {

	int d(String tag, String msg);

	int d(String tag, String msg, Throwable tr);

	int e(String tag, String msg);

	int e(String tag, String msg, Throwable tr);

	int i(String tag, String msg);

	int i(String tag, String msg, Throwable tr);

	int v(String tag, String msg);

	int v(String tag, String msg, Throwable tr);

	int w(String tag, String msg);

	int w(String tag, String msg, Throwable tr);

}
