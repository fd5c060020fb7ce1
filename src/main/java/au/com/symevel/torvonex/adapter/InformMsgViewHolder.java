/*
 * Binds a system message to a list row. The message's type code picks the hint icon, and the title
 * and content fill two text views.
 */
package au.com.symevel.torvonex.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.SystemMessageBody;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class InformMsgViewHolder extends BaseViewHolder<SystemMessageBody.DataBean> {
    private TextView tvTitle,tvContent,tvTime;
    private ImageView mImgHint;
    private Context context;

    public InformMsgViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.informmsg_list_item);
        tvTitle=$(R.id.tv_title);
        tvContent=$(R.id.tv_content);
        mImgHint=$(R.id.iv_hint);
        this.context=context;
    }

    @Override
    public void setData(SystemMessageBody.DataBean data) {
        // With null data nothing is set, and the row keeps whatever it showed before.
        if (data!=null){
            String type=data.getType();
            // Each of the type strings "2" through "5" selects one icon. Any other type, null
            // included, leaves whatever image the view already holds, since no default is set.
            if ("2".equals(type)){
                mImgHint.setImageResource(R.drawable.wuliu_inform);
            }else if ("3".equals(type)){
                mImgHint.setImageResource(R.drawable.gongdan_inform);
            }else if ("4".equals(type)){
                mImgHint.setImageResource(R.drawable.fukuan_inform);
            }else if ("5".equals(type)){
                mImgHint.setImageResource(R.mipmap.manalu_imform);
            }
            tvTitle.setText(data.getTitle());
            tvContent.setText(data.getContent());
        }
    }
}
