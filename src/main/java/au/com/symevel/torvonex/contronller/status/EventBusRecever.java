/*
 * Pairs an int event code with an optional text; both are final and set only in the constructor.
 */
package au.com.symevel.torvonex.contronller.status;

/**
 * EventBus event: msg is the event code (e.g. 202 logged in, 10001 order paid, 10086 close),
 * data an optional text that goes with it.
 */
public class EventBusRecever {
    private final int msg;
    private final String data;

    public EventBusRecever(int msg, String data) {
        this.msg = msg;
        this.data = data;
    }

    public int getMsg() {
        return msg;
    }
}
