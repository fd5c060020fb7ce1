/*
 * Row holder showing a chat notice that embeds the agent's online status passed to its
 * constructor. Binding must come before setText, since binding is what assigns the TextView field.
 */
package au.com.symevel.torvonex.chatui.common.adapter.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.chatui.common.bean.MessageInfo;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ChatKfOnlineStatus extends BaseViewHolder<MessageInfo> {

    @BindView(R.id.chat_item_kf_online_status)
    TextView chatItemKfOnlineStatus;
    public ChatKfOnlineStatus(ViewGroup parent,String onlineStatus) {
        super(parent,R.layout.item_chat_kf_online_status);
        ButterKnife.bind(this, itemView);
        chatItemKfOnlineStatus.setText("当前客服处于"+onlineStatus+"状态，请联系其他在线客服");
    }
}
