/*
 * Shows comment entries in a list, one text view per entry, with the author's note name in black
 * followed by the comment content.
 */
package au.com.symevel.torvonex.adapter;

import android.text.Html;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.HbuyWondefuiBody;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class NewHbuyWondefulSpeakAdapter extends BaseQuickAdapter<HbuyWondefuiBody.DataBeanX.DataBean.SpeakBean, BaseViewHolder> {

    public NewHbuyWondefulSpeakAdapter(List<HbuyWondefuiBody.DataBeanX.DataBean.SpeakBean> data) {
        super(R.layout.hbuy_wndeful_speak_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HbuyWondefuiBody.DataBeanX.DataBean.SpeakBean item) {
        TextView textView = helper.getView(R.id.hbuy_wondeful_name);

        String content = item.getContent();

        // The combined string is parsed as HTML, so any markup in the name or content is rendered
        // too. For example, name "x" and content "hi" give a black "x: " followed by "hi".
        textView.setText(Html.fromHtml("<font color=#000000>" + item.getNotename() + ": </font>" + content));
    }
}
