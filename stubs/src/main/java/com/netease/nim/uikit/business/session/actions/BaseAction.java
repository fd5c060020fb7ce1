// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.business.session.actions): a button of the input's "more" panel.
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

public abstract class BaseAction implements Serializable {
    private final int iconResId;
    private final int titleId;
    private transient int index;
    private transient Container container;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public Container getContainer() {
        return container;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    /** The action's place in the panel, which its request codes carry. */
    public void setIndex(int index) {
        this.index = index;
    }

    public Activity getActivity() {
        return container.activity;
    }

    public String getAccount() {
        return container.account;
    }

    public SessionTypeEnum getSessionType() {
        return container.sessionType;
    }

    public abstract void onClick();

    /** The result of an activity this action started with makeRequestCode(requestCode). */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void sendMessage(IMMessage message) {
        container.proxy.sendMessage(message);
    }

    /** requestCode (lower 8 bits) with the action's place above it, so the panel can hand the result back. */
    protected int makeRequestCode(int requestCode) {
        if ((requestCode & 0xffffff00) != 0) {
            throw new IllegalArgumentException("Can only use lower 8 bits for requestCode");
        }
        return ((index + 1) << 8) + (requestCode & 0xff);
    }
}
