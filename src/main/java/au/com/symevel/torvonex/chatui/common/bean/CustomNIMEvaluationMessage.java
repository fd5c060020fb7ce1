package au.com.symevel.torvonex.chatui.common.bean;

/**
 * 云信消息格式
 */
public class CustomNIMEvaluationMessage {
}
