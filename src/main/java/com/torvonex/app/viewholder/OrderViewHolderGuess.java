/*
 * Renders an order chat message: a three-column grid of the order's images, the package count,
 * order number, content and a sensitive-items line whose value is shown in red. inflateContentView
 * looks up the views and wires a new grid adapter whose tap handler opens an image preview.
 * bindContentView then fills everything from the OrderAttachment. For received messages, the title
 * and button text follow the message's local orderType extension; when that value is missing or
 * unrecognised, getHttpMessage hands the message to the adapter's order listener. ticketImage is
 * the state that binding and the tap handler share.
 */
package com.torvonex.app.viewholder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvonex.app.im.R;
import com.torvonex.app.session.extension.OrderAttachment;
import com.torvonex.library.ImagePreview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.adapter.BaseImageAdapter;
import com.jess.arms.bean.BaseImageNumberBean;
import com.luck.picture.lib.compress.ImageType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

public class OrderViewHolderGuess extends MsgViewHolderBase {

    private TextView orderContent;
    private TextView numberCount;
    private TextView orderChannel;
    private TextView orderTitle;
    private TextView noView;
    private RecyclerView imageRecycler;
    private QMUIRoundButton confirmPackaging;
    private BaseImageAdapter baseImageAdapter;
    /**
     * Holds the full image list of the bound attachment and is replaced on every bind, possibly
     * with null. The preview reads this list rather than the capped grid data, so a tap on grid
     * cell i opens image i of the whole list.
     */
    private List<String> ticketImage;

    public OrderViewHolderGuess(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.im_order_item;
    }

    @Override
    public void inflateContentView() {
        orderContent = (TextView) findViewById(R.id.orderContent);
        numberCount = (TextView) findViewById(R.id.numberCount);
        orderChannel = (TextView) findViewById(R.id.orderChannel);
        orderTitle = (TextView) findViewById(R.id.orderTitle);
        noView = (TextView) findViewById(R.id.noView);
        imageRecycler = (RecyclerView) findViewById(R.id.imageRecycler);
        confirmPackaging = (QMUIRoundButton) findViewById(R.id.confirmPackaging);

        imageRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        // Adds the 5dp spacing only when the RecyclerView has no decoration yet, so running this
        // again on the same view does not stack extra gaps.
        if (imageRecycler.getItemDecorationCount() == 0) {
            imageRecycler.addItemDecoration(new GridSpacingItemDecoration(3,
                    QMUIDisplayHelper.dp2px(context, 5), false));
        }
        baseImageAdapter = new BaseImageAdapter(R.layout.base_numger_image_item);
        imageRecycler.setAdapter(baseImageAdapter);
        baseImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Skips the preview when the bound attachment had no image list.
                if (ticketImage != null) {
                    ImagePreview.getInstance().setContext(context).setImageList(ticketImage).setIndex(position).start();
                }
            }
        });
    }

    @Override
    public void bindContentView() {
        if (message.getAttachment() != null) {
            if (message.getAttachment() instanceof OrderAttachment) {
                OrderAttachment orderAttachment = (OrderAttachment) message.getAttachment();
                List<ImageType> list = new ArrayList<>();
                ticketImage = orderAttachment.getImg();
                if (ticketImage != null) {
                    // The grid shows at most nine thumbnails, and each one carries the count of
                    // images left out. For example, 12 images give nine beans with number 3, while
                    // nine or fewer give number 0.
                    if (orderAttachment.getImg().size() > 9) {
                        int number = orderAttachment.getImg().size() - 9;
                        List<String> stringList = orderAttachment.getImg().subList(0, 9);
                        for (String string : stringList) {
                            list.add(new BaseImageNumberBean(number, string));
                        }
                    } else {
                        for (String string : orderAttachment.getImg()) {
                            list.add(new BaseImageNumberBean(0, string));
                        }
                    }
                }
                // Replaces the grid data even when the list is empty, so a recycled holder drops
                // thumbnails left over from an earlier message.
                baseImageAdapter.setNewInstance(list);
                numberCount.setText("共计:" + orderAttachment.getPkgNum() + "个包裹");
                noView.setText("单号:" + orderAttachment.getOrderNo());
                orderContent.setText("内容：" + orderAttachment.getContent());

                String channels = "敏感物品：" + orderAttachment.getSensitive();
                SpannableString spannableString = new SpannableString(channels);
                // The label before the value is five characters long, so the red span starts at
                // offset 5 and covers only the sensitive-items value.
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), 5, spannableString.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                orderChannel.setText(spannableString);
                // Only received messages set the title and button text here; sent ones skip this
                // block.
                if (isReceivedMessage()) {
                    if (message.getLocalExtension() != null) {
                        // An orderType of "1" shows the check-and-confirm prompt and "2" shows the
                        // already-confirmed state. Any other value also shows the prompt, but
                        // first asks the listener for order data.
                        if ("1".equals(message.getLocalExtension().get("orderType"))) {
                            confirmPackaging.setText("确认打包");
                            orderTitle.setText("亲，请核对包裹信息");
                        } else if ("2".equals(message.getLocalExtension().get("orderType"))) {
                            orderTitle.setText("亲,您已确认包裹信息");
                            confirmPackaging.setText("已确认");
                        } else {
                            getHttpMessage();
                            confirmPackaging.setText("确认打包");
                            orderTitle.setText("亲，请核对包裹信息");
                        }
                    } else {
                        // With no local extension at all, the prompt is shown and order data is
                        // requested, the same as the unknown-orderType case.
                        orderTitle.setText("亲，请核对包裹信息");
                        confirmPackaging.setText("确认打包");
                        getHttpMessage();
                    }
                }
            }
        }
    }

    @Override
    protected void bindHolder(BaseViewHolder holder) {
        super.bindHolder(holder);
        // Registers the confirm button and the package-details view as child click targets, so
        // taps on them reach the adapter's child-click handling rather than being handled in this
        // holder.
        holder.addOnClickListener(R.id.confirmPackaging).addOnClickListener(R.id.packagedetails);
    }

    // 根据消息去获取订单消息。
    public void getHttpMessage() {
        // Passes the message, its adapter and this holder's layout position to the order listener
        // set on the adapter; when no listener is set, the call does nothing.
        MessageListPanelEx.OnOrderItemListener itemListener = getMsgAdapter().getOnOrderItemListener();
        if (itemListener != null) {
            itemListener.onOrderItem(message, getMsgAdapter(), layoutPosition);
        }
    }
}
