/*
 * Empty serializable type with no fields or methods of its own.
 */
package au.com.symevel.torvonex.chatui.common.bean;

import java.io.Serializable;

public class MessageInfoBody implements Serializable {
}
