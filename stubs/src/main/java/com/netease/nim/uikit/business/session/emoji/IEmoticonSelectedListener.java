// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.business.session.emoji): told which emoticon was picked.
package com.netease.nim.uikit.business.session.emoji;

public interface IEmoticonSelectedListener {
    /** key is the emoticon's text, or "/DEL" for the delete key. */
    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName);
}
