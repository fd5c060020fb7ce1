/*
 * Carries one mutable int from a page's click listener to EventBus subscribers.
 */
package au.com.symevel.torvonex.shop.bean;

/**
 * EventBus notice of a tap on a banner page; position is the banner pager's position of that page.
 */
public class OnclickNotice {

    public int position;

    public OnclickNotice(int position) {
        this.position = position;
    }
}
