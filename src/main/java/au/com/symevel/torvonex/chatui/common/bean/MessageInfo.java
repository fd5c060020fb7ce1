package au.com.symevel.torvonex.chatui.common.bean;

public class MessageInfo {
}
