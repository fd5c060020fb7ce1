// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.business.session.module.list): the adapter of the message list.
package com.netease.nim.uikit.business.session.module.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderPicture;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Each view type is one MsgViewHolderBase class; each item view gets its own instance of it. */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> HOLDERS = new HashMap<>();
    private final List<Class<? extends MsgViewHolderBase>> viewTypes = new ArrayList<>();
    private final Map<BaseViewHolder, MsgViewHolderBase> itemHolders = new HashMap<>();
    private MessageListPanelEx.OnItemChildClickListener onItemChildClickListener;
    private MessageListPanelEx.OnOrderItemListener onOrderItemListener;

    public MsgAdapter(RecyclerView recyclerView, List<IMMessage> data) {
        super(recyclerView, R.layout.nim_message_item, data);
    }

    public static void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        HOLDERS.put(attach, viewHolder);
    }

    @Override
    protected int getViewType(IMMessage message) {
        // In this stub, audio, video, location, tip and notification messages all fall to the text
        // holder, where the UIKit has a holder for each.
        Class<? extends MsgViewHolderBase> holder = MsgViewHolderText.class;
        if (message.getMsgType() == MsgTypeEnum.image) {
            holder = MsgViewHolderPicture.class;
        } else if (message.getMsgType() == MsgTypeEnum.custom && HOLDERS.containsKey(message.getAttachment().getClass())) {
            holder = HOLDERS.get(message.getAttachment().getClass());
        }
        if (!viewTypes.contains(holder)) {
            viewTypes.add(holder);
        }
        return viewTypes.indexOf(holder);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        try {
            itemHolders.put(holder, viewTypes.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + viewTypes.get(viewType), e);
        }
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, IMMessage item, int position, boolean isScrolling) {
        itemHolders.get(helper).convert(helper, item, position, isScrolling);
    }

    @Override
    public void onItemChildClick(View view, int position) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    public void setOnItemChildClickListener(MessageListPanelEx.OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public MessageListPanelEx.OnOrderItemListener getOnOrderItemListener() {
        return onOrderItemListener;
    }

    public void setOnOrderItemListener(MessageListPanelEx.OnOrderItemListener listener) {
        onOrderItemListener = listener;
    }
}
