/*
 * Shows a dialog with a transparent theme that offers copy and recall actions for a chat message.
 * onCreate applies the style, and onCreateView inflates the menu layout and wires both entries.
 * Each tap goes to the copyrecallmessage callback and then dismisses the dialog.
 */
package au.com.symevel.torvonex.chatui.common.wight;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import au.com.symevel.torvonex.R;

public class ChatItemDialog extends DialogFragment {
    //复制和撤回这个

    private DisplayMetrics dm;

    /**
     * This field is public and can be set directly or through the setter below. It is not kept in
     * the fragment's saved state.
     */
    public copyrecallmessage copyrecallmessages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View root = inflater.inflate(R.layout.layout_chat_item_pop, container, false);
        initView(root);

        return root;
    }

    private void initView(View root) {
        LinearLayout chat_relayout = (LinearLayout) root.findViewById(R.id.chat_relayout);
        TextView tv_copy = (TextView) root.findViewById(R.id.tv_copy);
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the dialog closes. If no callback is set, as after the
                // dialog is recreated, the tap only closes the dialog.
                if (copyrecallmessages != null) {
                    copyrecallmessages.copymessage();
                }
                dismiss();
            }
        });
        TextView tv_chehui = (TextView) root.findViewById(R.id.tv_chehui);
        tv_chehui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same null guard and callback-then-dismiss order as the copy entry.
                if (copyrecallmessages != null) {
                    copyrecallmessages.recallmessage();
                }
                dismiss();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style must be set here, before the dialog is created, for the transparent theme to
        // take effect.
        super.onCreate(savedInstanceState);
        //设置其样式
        setStyle(DialogFragment.STYLE_NORMAL, R.style.W_Theme_transparent);
    }

    public void copyrecallmessage(copyrecallmessage copyrecallmessages) {
        this.copyrecallmessages = copyrecallmessages;

    }

    /**
     * The host implements this to act on the message that was chosen. Each tap calls exactly one
     * of these methods, just before dismissal.
     */
    public interface copyrecallmessage {
        // 复制
        public void copymessage();

        //撤回
        public void recallmessage();
    }


}
