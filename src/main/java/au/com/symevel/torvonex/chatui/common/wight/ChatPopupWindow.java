/*
 * Pops up a three-entry menu above a chat list item, with the second entry labelled pin or unpin.
 * The constructor inflates the content and measures it at its natural size. showAtLocation(View)
 * uses that size to place the window over the anchor. Each tap reports its entry number (1 to 3)
 * and the construction-time position to the listener, then dismisses. The listener must be set
 * before any tap, because the clicks call it without a null check.
 */
package au.com.symevel.torvonex.chatui.common.wight;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.utils.AppUtils;

public class ChatPopupWindow extends PopupWindow {
    private final int mWidth;
    private final int mHeight;
    private final View mDeleteView;
    private final View atView;
    private TextView mTv_1;
    private TextView mTv_2;
    private TextView mTv_3;
    private OnChatClickListener listener;
    private int positionclick;

    public ChatPopupWindow(Context context, View parent, boolean isPinned, int position) {
        super(context);
        positionclick = position;
        mDeleteView = View.inflate(context, R.layout.layout_chat_pop, null);
        setContentView(mDeleteView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //获取自身的长宽高
        mDeleteView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED measuring gives the content's own size before any layout. The centering in
        // showAtLocation depends on this size.
        mHeight = mDeleteView.getMeasuredHeight();
        mWidth = mDeleteView.getMeasuredWidth();
        atView = parent;
        //设置弹出窗体可点击
        setFocusable(true);
        setOutsideTouchable(false);
        //设置弹出窗体动画效果
        setAnimationStyle(R.style.DeletePopupAnimation);
        ColorDrawable dw = new ColorDrawable(AppUtils.getColor(context, R.color.transparent));
        setBackgroundDrawable(dw);


        int[] location = new int[2];
        parent.getLocationOnScreen(location);

        initView(mDeleteView, isPinned);


    }

    public void showAtLocation(View parent) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // When parent is atView, x centers the popup on it and y raises the popup by its height
        // minus 20 px. Example: anchor at (100, 500), anchor width 400, popup 200 by 120 gives x =
        // 100 + 200 - 100 = 200 and y = 500 - 120 + 20 = 400.
        showAtLocation(parent, Gravity.NO_GRAVITY,
                location[0] + atView.getWidth() / 2 - mWidth / 2, location[1] - mHeight + 20);
    }


    private void initView(View root, boolean isPinned) {

        mTv_1 = (TextView) root.findViewById(R.id.tv_1);
        mTv_2 = (TextView) root.findViewById(R.id.tv_2);
        mTv_3 = (TextView) root.findViewById(R.id.tv_3);

        mTv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChatClick(1, positionclick);
                dismiss();
            }
        });
        mTv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChatClick(2, positionclick);
                dismiss();
            }
        });

        mTv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChatClick(3, positionclick);
                dismiss();
            }
        });

        // Only the label changes, and id 2 is sent either way. Callers use their own pinned state
        // to tell pin from unpin.
        if (isPinned)
            mTv_2.setText("取消置顶");
        else
            mTv_2.setText("置顶聊天");


    }

    public void setOnChatClickListener(OnChatClickListener listener) {
        this.listener = listener;
    }

    public interface OnChatClickListener {
        /**
         * 聊天界面菜单点击事件回调
         *
         * @param id       被点击的菜单项（1-3）
         * @param position 点击位置
         */
        void onChatClick(int id, int position);
    }

}
