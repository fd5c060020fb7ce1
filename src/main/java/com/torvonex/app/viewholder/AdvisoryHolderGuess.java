/*
 * Renders a chat message whose attachment is an AdvisoryAttachment as a card of shipping quote
 * details, with cost lines and a carrier logo. The base holder asks getContentResId for the layout
 * and calls inflateContentView once to look up the views. It then calls bindContentView for each
 * message to fill them in. A tap on the card opens the package details route. bindHolder also
 * reports two child views to the adapter's click handling.
 */
package com.torvonex.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvonex.app.im.R;
import com.torvonex.app.session.extension.AdvisoryAttachment;
import com.torvonex.app.utils.BigDecimalUtils;
import com.torvonex.library.ImageLoader;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

public class AdvisoryHolderGuess extends MsgViewHolderBase {

    private TextView countryName;
    private TextView channelTextView,volumeView,weightView,totalMoney,freightMoney,materialMoney,otherMoney,degaussingMoney;
    private ImageView logoImage;
    private View advisoryConstraintLayout;

    @Override
    public int getContentResId() {
        // 消息布局
        return R.layout.im_advisory_item;
    }

    @Override
    public void inflateContentView() {
        // 查找内容View
        countryName = findViewById(R.id.countryName);
        channelTextView = findViewById(R.id.channelTextView);
        volumeView = findViewById(R.id.volumeView);
        weightView = findViewById(R.id.weightView);
        totalMoney = findViewById(R.id.totalMoney);
        logoImage = findViewById(R.id.logoImage);
        freightMoney = findViewById(R.id.freightMoney);
        otherMoney = findViewById(R.id.otherMoney);
        degaussingMoney = findViewById(R.id.degaussingMoney);
        materialMoney = findViewById(R.id.materialMoney);
        advisoryConstraintLayout = findViewById(R.id.advisoryConstraintLayout);
    }

    @Override
    public void bindContentView() {

        // When the attachment is missing or of another type, nothing is reset, so the views keep
        // whatever they last showed.
        if(message.getAttachment()!=null) {
            if (message.getAttachment() instanceof AdvisoryAttachment) {
                final AdvisoryAttachment attachment = (AdvisoryAttachment) message.getAttachment();
                countryName.setText("收货国家："+attachment.getReceivingCountries());
                channelTextView.setText("承运物流：" + attachment.getLogistics());
                volumeView.setText("体积(cm)：" + attachment.getVolume());
                weightView.setText("重量(kg)：" + attachment.getWeight());
                //总金额以分为单位，除以100后展示
                totalMoney.setText("¥" + BigDecimalUtils.INSTANCE.div2(Double.valueOf(attachment.getTotalMoney()), "100", 2));
                // Only the total above is scaled: it is divided by 100 to two places, so 12345
                // shows as ¥123.45. These four amounts are shown as the attachment gives them.
                materialMoney.setText("¥" + attachment.getMaterialMoney());
                otherMoney.setText("¥" + attachment.getOtherMoney());
                degaussingMoney.setText("¥" + attachment.getDegaussingMoney());
                freightMoney.setText("¥" + attachment.getFreightMoney());
                // The listener is set again on every bind and captures this message's attachment,
                // so the route always gets the package id of the message currently shown.
                advisoryConstraintLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/app/NewPkgDetailsActivity")
                                .withString("id", attachment.getPackageId())
                                .navigation();
                    }
                });
                ImageLoader.loadImage(logoImage, attachment.getLogisticsImg());
            }
        }
    }

    public AdvisoryHolderGuess(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindHolder(BaseViewHolder holder) {
        super.bindHolder(holder);
        // These ids are registered so that taps on those child views reach the adapter's item
        // child click callbacks.
        holder.addOnClickListener(R.id.abovePicture)
                .addOnClickListener(R.id.trimPicture);
    }
}
