package au.com.symevel.torvonex.shop.bean;

/**
 * EventBus notice of a tap on a product banner page.
 */
public class OnclickNotice {
    private int position;

    public OnclickNotice(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
