// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.business.session.audio): where the chat's voice plays.
package com.netease.nim.uikit.business.session.audio;

import android.content.Context;
import android.media.AudioManager;

/**
 * This stub only switches the audio route and plays no voice messages, unlike the UIKit's class,
 * which plays them.
 */
public class MessageAudioControl {
    private static MessageAudioControl instance;
    private final AudioManager audioManager;

    private MessageAudioControl(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized MessageAudioControl getInstance(Context context) {
        if (instance == null) {
            instance = new MessageAudioControl(context);
        }
        return instance;
    }

    /** The earpiece (as in a call) or the loudspeaker. */
    public void setEarPhoneModeEnable(boolean enable) {
        audioManager.setMode(enable ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(!enable);
    }
}
