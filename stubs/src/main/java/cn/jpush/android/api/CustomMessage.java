// Stand-in for JPush (cn.jpush.android): a custom (in-app) push message.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String contentType;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{message=" + message + ", contentType=" + contentType + ", extra=" + extra + "}";
    }
}
