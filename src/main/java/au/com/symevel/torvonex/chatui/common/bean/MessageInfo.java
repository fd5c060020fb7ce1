package au.com.symevel.torvonex.chatui.common.bean;

/**
 * A chat row; ChatKfOnlineStatus shows the agent's status in one.
 */
public class MessageInfo {
}
