/*
 * Carries one int code, fixed at construction; instances are immutable, so one can be posted to
 * several subscribers at once.
 */
package au.com.symevel.torvonex.contronller.status;

/**
 * EventBus event whose code tells the payment screens what happened, e.g. 6 = paid, close.
 */
public class EventBusNotice {
    private final int code;

    public EventBusNotice(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
