/*
 * Shows a non-cancelable agreement dialog: two ranges of its body text become clickable and
 * coloured, and two buttons report the user's choice. Cancel reports index 0 and confirm reports
 * index 1 to the OnclickItemListen set through setOnCLickListen, each after dismissing. The spans
 * sit at fixed character offsets in the text that the layout already holds, and LinkMovementMethod
 * lets taps in those ranges reach TextClick and TextClick1. A scroll listener only logs when the
 * text reaches its bottom.
 */
package au.com.symevel.torvonex.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.base.BaseDialog;
import au.com.symevel.torvonex.contronller.util.TextClick;
import au.com.symevel.torvonex.contronller.util.TextClick1;
import au.com.symevel.torvonex.utils.LogUtil;

public class HbuyUserAgreementDialog extends BaseDialog.Builder<HbuyUserAgreementDialog> {
    /**
     * Public and chainable; read at click time, so it can be set after construction, and while it
     * is null the buttons only dismiss.
     */
    public OnclickItemListen onclickItemListen;

    public HbuyUserAgreementDialog setOnCLickListen(OnclickItemListen onclickItemListen) {
        this.onclickItemListen = onclickItemListen;
        return this;
    }

    public HbuyUserAgreementDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_user_agreement_layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        setCancelable(false);
        setGravity(Gravity.CENTER);
        findViewById(R.id.cancle_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != onclickItemListen) onclickItemListen.onitemClick(0);
            }
        });

        findViewById(R.id.comfirm_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != onclickItemListen) onclickItemListen.onitemClick(1);
            }
        });

        TextView textView = findViewById(R.id.diolog_contont);

        // Copies the layout's text so spans can be attached; the offsets below assume it has at
        // least 78 characters, or setSpan throws IndexOutOfBoundsException.
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        TextClick textClick = new TextClick(context);
        // End offsets are exclusive: this range covers characters 61 through 66 and the next
        // covers 68 through 77, which leaves character 67 between them without spans.
        spannableString.setSpan(textClick, 61, 67, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextClick1 textClick1 = new TextClick1(context);
        spannableString.setSpan(textClick1, 68, 78, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#E51111"));

        // The colour spans reuse the click ranges so the clickable words show in the given colour;
        // the INCLUSIVE flags only matter if text were later inserted at a range edge.
        spannableString.setSpan(foregroundColorSpan, 61, 67, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#E51111"));

        spannableString.setSpan(foregroundColorSpan1, 68, 78, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Installed so that click spans in the text receive taps; without it a TextView does not
        // route touches to them.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);

        NestedScrollView nestdScrollView = findViewById(R.id.nestdScrollView);
        nestdScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View contentView = v.getChildAt(0);
                // Exact equality, so it fires only when scrollY lands on the maximum scroll; e.g.
                // 1500 px of content in a 600 px viewport logs at scrollY 900.
                if (scrollY == contentView.getMeasuredHeight() - v.getMeasuredHeight()) {
                    LogUtil.e("---------------BOTTOM SCROLL");
                }
            }
        });
    }

    /**
     * Receives 0 for cancel and 1 for confirm; UmengDialog reuses it.
     */
    public interface OnclickItemListen {
        void onitemClick(int index);
    }
}
