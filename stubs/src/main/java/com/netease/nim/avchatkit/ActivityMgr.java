// Stand-in for the NetEase AVChatKit (com.netease.nim.avchatkit): the application a call screen would be opened from.
package com.netease.nim.avchatkit;

import android.app.Application;

public enum ActivityMgr {
    INST;

    private Application application;

    public void init(Application application) {
        this.application = application;
    }
}
