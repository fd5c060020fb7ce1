/*
 * An unchecked application exception whose four constructors hand message and cause straight to
 * RuntimeException, so callers need not declare it.
 */
package au.com.symevel.torvonex.contronller.utils;

/**
 * 自定义一个应用程序异常类
 * 提供的构造方法包含以下内容：
 * 空的构造方法
 * 带 message参数的构造方法
 * 带 cause参数的构造方法
 * 带 message和cause两个参数的构造方法
 * 
 */
public class KJException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public KJException() {
		super();
	}

	public KJException(String message) {
		super(message);
	}

	public KJException(Throwable cause) {
		super(cause);
	}

	public KJException(String message, Throwable cause) {
		super(message, cause);
	}
}
