// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.business.session.emoji): the emoticon panel of the chat input.
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.GridView;

/** A grid of Unicode emoji ending with a delete key; a tap goes to the listener given to show. */
public class EmoticonPickerView extends GridView {
    private static final String[] EMOJI = {"😀", "😁", "😂", "😊", "😍", "😘", "😜", "😎", "😢", "😭", "😡", "😱",
            "👍", "👎", "👏", "🙏", "💪", "👌", "❤", "🌹", "🎉", "📦", "✈", "⌫"};

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(8);
    }

    /**
     * No stickers are offered here, so onStickerSelected is never called; the UIKit's picker also
     * has sticker tabs.
     */
    public void show(IEmoticonSelectedListener listener) {
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, EMOJI));
        setOnItemClickListener((parent, view, position, id) ->
                listener.onEmojiSelected(position == EMOJI.length - 1 ? "/DEL" : EMOJI[position]));
    }
}
