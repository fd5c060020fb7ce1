// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.business.session.emoji): draws emoticons in text.
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.text.Editable;

public class MoonUtil {
    /**
     * The real UIKit swaps emoticon codes such as "[大笑]" for their pictures. This picker's emoticons
     * are Unicode emoji, which the text draws itself, so the typed span is left as it is.
     */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
    }
}
