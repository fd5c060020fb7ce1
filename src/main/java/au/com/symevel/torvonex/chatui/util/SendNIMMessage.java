/*
 * Declares the SendNIMMessage class, which holds no members.
 */
package au.com.symevel.torvonex.chatui.util;

public class SendNIMMessage {
}
