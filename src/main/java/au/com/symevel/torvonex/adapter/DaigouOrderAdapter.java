/*
 * Shows an order list in a RecyclerView using two row layouts, chosen per order by its type.
 * Orders of type 1 show their first product in full. All other orders show a horizontal grid of
 * product images through DaigouChildAdapter. Both kinds of row share the status text from
 * getOrderStatus, and the button visibility and labels from setPayButtonByStatus. Row clicks open
 * the detail, payment or confirm screens. comeAgain appends an order's products to a per-user
 * cached list and opens the cart.
 */
package au.com.symevel.torvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.Order;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductInfo;
import au.com.symevel.torvonex.contronller.status.FileManager;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.widget.ExpandGridView;
import au.com.symevel.torvonex.helpbuyorpayment.ShoppingDetailsActivity;
import au.com.symevel.torvonex.helpbuyorpayment.activity.DaigouCartActivity;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.DaigouConfirmPaymentNewActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitOrderPayNewActivity;
import au.com.symevel.torvonex.voicecalls.utils.ScreenUtil;

import com.torvonex.library.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 代购订单
 */
public class DaigouOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Order> mList;
    /**
     * Scratch list reused by comeAgain; it is cleared on every call before being refilled.
     */
    private List<ProductInfo> mListCache = new ArrayList<>();
    /**
     * The view types returned by getItemViewType: ITEM_TYPE1 selects the single-product layout and
     * ITEM_TYPE2 the grid layout.
     */
    public static final int ITEM_TYPE1 = 0;
    public static final int ITEM_TYPE2 = 1;
    public static final int ITEM_DAIGOU_MULTIPLE = 0;
    public static final int ITEM_DAIGOU = 1;

    public DaigouOrderAdapter(Context context, List<Order> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemViewType(int position) {
       // Only type 1 maps to the single layout; any other type value, including unknown ones, gets
       // the grid layout.
       if (mList.get(position).getType()==1){
           return ITEM_TYPE1;
       }else {
           return ITEM_TYPE2;
       }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        if (type==ITEM_TYPE1){
            return new DaiGouViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_daigou_order, viewGroup, false));
        }else{
            return new DaiGouMultipleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_daigou_multiple_order, viewGroup, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final Order order = mList.get(position);
        // The holder class mirrors the view type chosen in onCreateViewHolder, so this instanceof
        // check separates the two layouts.
        if (viewHolder instanceof DaiGouViewHolder) {//单一代购订单
            final DaiGouViewHolder daigouholder = (DaiGouViewHolder) viewHolder;
            daigouholder.tvOrderNo.setText(String.format("%s%s", mContext.getString(R.string.daigou_order), order.getNo()));
            daigouholder.tvOrderTime.setText(order.getTime());
            daigouholder.tvOrderState.setText(getOrderStatus(order.getStatus()));
            // The product count is the size of the order's list. The list must therefore be
            // non-null here, even though getUserInfo checks for null.
            daigouholder.tvCount2.setText(String.format(mContext.getString(R.string.product_count), order.getProductInfoList().size()));
            daigouholder.tvTotalPay.setText(String.format("%s%s", mContext.getString(R.string.title_pay), order.getTotal_pay()));
            setPayButtonByStatus(daigouholder.tvPay, daigouholder.tv_come_again, order.getStatus());
            // If the order has no products, getUserInfo returns null and the product views keep
            // the values of whatever order this holder showed before.
            ProductInfo userInfo = getUserInfo(order);
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.getImage())) {
                    ImageLoader.loadImage(daigouholder.imgPhoto, userInfo.getImage());
                } else {
                    ImageLoader.loadImage(daigouholder.imgPhoto, R.mipmap.placeholder);
                }
                daigouholder.tvTitle.setText(userInfo.getTitle());
                String prop = userInfo.getProp();
                // An empty remark is set explicitly to "" so that a recycled row does not keep the
                // previous order's remark.
                if (!TextUtils.isEmpty(prop)) {
                    daigouholder.tvRemark.setText(prop);
                } else {
                    daigouholder.tvRemark.setText("");
                }
                daigouholder.tvCount.setText(String.format(mContext.getString(R.string.product_count), userInfo.getCount()));
                daigouholder.tvFreightPrice.setText(mContext.getString(R.string.title_fright_price) + mContext.getString(R.string.yuan_flag) + StringUtils.getTwoDecimal(userInfo.getFreight()));



                    // Builds label, currency flag and two-decimal price, with the label part
                    // coloured grey by setSpannableString.
                    daigouholder.tvPrice.setText(setSpannableString(mContext.getString(R.string.title_single_price), StringUtils.getTwoDecimal(userInfo.getPrice()), mContext.getString(R.string.yuan_flag)));
            }
            daigouholder.tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target is chosen by comparing the button's current text with
                    // btn_wait_pay, so it depends on setPayButtonByStatus having set that text.
                    // State "3" goes to WaitOrderPayNewActivity with the order number. State "2"
                    // (commit) goes to the confirm screen with the no, the type, and key2 set to
                    // true.
                    if (daigouholder.tvPay.getText().toString().equals(mContext.getString(R.string.btn_wait_pay))) {
                        Intent intent = new Intent(mContext, WaitOrderPayNewActivity.class);
                        intent.putExtra("key1", order.getOrder_no());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, DaigouConfirmPaymentNewActivity.class);
                        intent.putExtra("no", order.getNo());
                        intent.putExtra("intent_data1",order.getType());
                        intent.putExtra("key2",true);
                        mContext.startActivity(intent);
                    }
                }
            });
            daigouholder.tv_come_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    comeAgain(order);
                }
            });
            // Tapping anywhere on the row opens the order details, passing getNo() and the order
            // type.
            daigouholder.mLl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ShoppingDetailsActivity.class);
                    intent.putExtra("orderno", order.getNo());
                    intent.putExtra("type",order.getType());
                    mContext.startActivity(intent);
                }
            });
        } else {            //多一代购订单
            final DaiGouMultipleViewHolder daigouMultipleholder = (DaiGouMultipleViewHolder) viewHolder;
            daigouMultipleholder.tvOrderNo.setText(String.format("%s%s", mContext.getString(R.string.daigou_order), order.getNo()));
            daigouMultipleholder.tvOrderTime.setText(order.getTime());
            daigouMultipleholder.tvOrderState.setText(getOrderStatus(order.getStatus()));
            daigouMultipleholder.tvCount2.setText(String.format(mContext.getString(R.string.product_count), order.getProductInfoList().size()));
            daigouMultipleholder.tvTotalPay.setText(String.format("%s%s", mContext.getString(R.string.title_pay), order.getTotal_pay()));
            setPayButtonByStatus(daigouMultipleholder.tvPay, daigouMultipleholder.tv_come_again,order.getStatus());
            List<ProductInfo> productInfoList = order.getProductInfoList();
            // Sizes the grid so that all products fit in a single row. For example, 3 products at
            // density 2.0 give a width of 3*154*2 = 924 px with 300 px columns. The extra 4 dp per
            // column leaves room for the 10 px spacing. An empty list gives width 0.
            int count = productInfoList.size();
            int gridWidth = (int) (count * 154 * ScreenUtil.density);   //粗略计算出gridview小于屏幕时应该的宽度
            int columnWidth = (int) (150 * ScreenUtil.density);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(gridWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            daigouMultipleholder.photoGridView.setLayoutParams(params);
            daigouMultipleholder.photoGridView.setColumnWidth(columnWidth);
            daigouMultipleholder.photoGridView.setHorizontalSpacing(10);
            // NO_STRETCH keeps columns at exactly columnWidth, and one column per product keeps
            // everything in one horizontal row.
            daigouMultipleholder.photoGridView.setStretchMode(GridView.NO_STRETCH);
            daigouMultipleholder.photoGridView.setNumColumns(count);
            // A new child adapter is created on every bind, so a recycled holder never shows
            // another order's products.
            DaigouChildAdapter adapter = new DaigouChildAdapter(mContext, 0, productInfoList, columnWidth);
            daigouMultipleholder.photoGridView.setAdapter(adapter);
            daigouMultipleholder.tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (daigouMultipleholder.tvPay.getText().toString().equals(mContext.getString(R.string.btn_wait_pay))) {
                        Intent intent = new Intent(mContext, WaitOrderPayNewActivity.class);
                        intent.putExtra("key1", order.getOrder_no());
                        mContext.startActivity(intent);
                    } else {
                        // Same choice as the single-order button, except that key2 is not added on
                        // this path.
                        Intent intent = new Intent(mContext, DaigouConfirmPaymentNewActivity.class);
                        intent.putExtra("no", order.getNo());
                        intent.putExtra("intent_data1",order.getType());
                        mContext.startActivity(intent);
                    }
                }
            });
            daigouMultipleholder.tv_come_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    comeAgain(order);
                }
            });
            daigouMultipleholder.mLl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ShoppingDetailsActivity.class);
                    intent.putExtra("orderno", order.getNo());
                    intent.putExtra("type",order.getType());
                    mContext.startActivity(intent);
                }
            });
            // Taps on the grid container and on any grid cell open the same detail screen as the
            // row itself. The clicked cell's position is not passed on.
            daigouMultipleholder.GridView_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ShoppingDetailsActivity.class);
                    intent.putExtra("orderno", order.getNo());
                    intent.putExtra("type",order.getType());
                    mContext.startActivity(intent);
                }
            });
            daigouMultipleholder.photoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, ShoppingDetailsActivity.class);
                    intent.putExtra("orderno", order.getNo());
                    intent.putExtra("type",order.getType());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows, so the adapter can be created before data arrives.
        if (mList != null && mList.size() != 0) {
            return mList.size();
        }
        return 0;
    }

    /**
     * 单一代购订单
     */
    class DaiGouViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderNo;
        TextView tvOrderTime;
        TextView tvOrderState;
        TextView tvCount2;
        TextView tvTotalPay;
        TextView tvPay;
        TextView tv_come_again;
        ImageView imgPhoto;
        TextView tvTitle;
        TextView tvRemark;
        TextView tvCount;
        TextView tvPrice;
        TextView tvFreightPrice;
        LinearLayout mLl_root;

        DaiGouViewHolder(@NonNull View view) {
            super(view);
            tvOrderNo = (TextView) view.findViewById(R.id.tv_order_no);
            tvOrderTime = (TextView) view.findViewById(R.id.tv_order_time);
            tvOrderState = (TextView) view.findViewById(R.id.tv_order_state);
            tvCount2 = (TextView) view.findViewById(R.id.tv_count2);
            tvTotalPay = (TextView) view.findViewById(R.id.tv_total_pay);
            tvPay = (TextView) view.findViewById(R.id.tv_pay);
            tv_come_again = (TextView) view.findViewById(R.id.tv_come_again);
            imgPhoto = (ImageView) view.findViewById(R.id.img_photo);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvRemark = (TextView) view.findViewById(R.id.tv_remark);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvFreightPrice = (TextView) view.findViewById(R.id.tv_freight_price);
            mLl_root = (LinearLayout) view.findViewById(R.id.ll_root);
        }
    }

    /**
     * 多一代购订单
     */
    class DaiGouMultipleViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderNo;
        TextView tvOrderTime;
        TextView tvOrderState;
        ExpandGridView photoGridView;
        TextView tvCount2;
        TextView tvTotalPay;
        TextView tvPay;
        TextView tv_come_again;
        LinearLayout mLl_root;
        RelativeLayout GridView_root;

        DaiGouMultipleViewHolder(@NonNull View view) {
            super(view);
            tvOrderNo = (TextView) view.findViewById(R.id.tv_order_no);
            tvOrderTime = (TextView) view.findViewById(R.id.tv_order_time);
            tvOrderState = (TextView) view.findViewById(R.id.tv_order_state);
            photoGridView = (ExpandGridView) view.findViewById(R.id.photo_grid_view);
            tvCount2 = (TextView) view.findViewById(R.id.tv_count2);
            tvTotalPay = (TextView) view.findViewById(R.id.tv_total_pay);
            tvPay = (TextView) view.findViewById(R.id.tv_pay);
            tv_come_again = (TextView) view.findViewById(R.id.tv_come_again);
            mLl_root = (LinearLayout) view.findViewById(R.id.ll_root);
            GridView_root = (RelativeLayout) view.findViewById(R.id.GridView_root);
        }
    }


    /**
     * 用于设置支付按钮与再来一单按钮的显示与文字
     */
    private void setPayButtonByStatus(TextView payButton, TextView tv_come_again ,String state) {
        if ("1".equals(state)) {//待算价
            payButton.setVisibility(View.GONE);
            tv_come_again.setVisibility(View.GONE);
        }else if ("2".equals(state)) {//待提交
            payButton.setText(mContext.getString(R.string.btn_commit_order));
            payButton.setVisibility(View.VISIBLE);
            tv_come_again.setVisibility(View.GONE);
        } else if ("3".equals(state)) {//待付款
            payButton.setText(mContext.getString(R.string.btn_wait_pay));
            payButton.setVisibility(View.VISIBLE);
            tv_come_again.setVisibility(View.GONE);
        } else if ("4".equals(state)){//等待购买
            payButton.setVisibility(View.GONE);
            tv_come_again.setVisibility(View.VISIBLE);
        }else if ("5".equals(state)){//购买成功
            payButton.setVisibility(View.GONE);
            tv_come_again.setVisibility(View.VISIBLE);
        }else if ("6".equals(state)){//已取消
            payButton.setVisibility(View.GONE);
            tv_come_again.setVisibility(View.VISIBLE);
        } else {
            payButton.setVisibility(View.GONE);
            tv_come_again.setVisibility(View.GONE);
        }
    }


    /**
     * 获取订单状态文字内容
     */
    private String getOrderStatus(String status) {
        if ("1".equals(status)) {
            return "待算价";
        } else if ("2".equals(status)) {
            return "待提交";
        } else if ("3".equals(status)) {
            return "等待付款";
        } else if ("4".equals(status)) {
            return "付款成功等待购买";
        } else if ("5".equals(status)) {
            return "购买成功";
        }else if ("6".equals(status)) {
            return "已取消";
        }else{
            return null;
        }
    }

    /**
     * 拼接标签、货币符号与金额，并给标签部分着色
     */
    private SpannableStringBuilder setSpannableString(String text, String amout, String symbol) {
        SpannableStringBuilder styled = new SpannableStringBuilder();
        styled.append(text);
        if (!TextUtils.isEmpty(symbol)) {
            styled.append(symbol);
        }
        styled.append(amout);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.rgb(0x66, 0x66, 0x66));
        styled.setSpan(colorSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE );
        return styled;
    }

    /**
     * Returns the first product of the order, or null when the list is null or empty.
     */
    private ProductInfo getUserInfo(Order order) {
        if (order.getProductInfoList() != null && order.getProductInfoList().size() > 0) {
            return order.getProductInfoList().get(0);
        } else {
            return null;
        }
    }

    /**
     * Joins cls and prop with a space; for example, "Red" and "XL" give "Red XL". A cls alone
     * keeps a trailing space ("Red "), and both empty give "".
     */
    private String getRemark(String cls, String prop) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(cls)) {
            builder.append(cls);
            builder.append(" ");
        }
        if (!TextUtils.isEmpty(prop)) {
            builder.append(prop);
        }
        if (builder.length() == 0) {
            return "";
        }
        return builder.toString();
    }

    /**
     * Does nothing when no uid is stored. Otherwise it reads the user's ".daigou_list" cache and
     * appends this order's products after any cached ones. It then writes the combined list back
     * and opens the cart. Products already in the cache are added again rather than merged, and
     * the order's product list must be non-null for addAll.
     */
    public void comeAgain(final Order order) {
        String uid = SharedUtils.getString(mContext, "uid", null);
        if (!TextUtils.isEmpty(uid)) {
            List<ProductInfo> list = FileManager.getInstance(uid).readListCache(".daigou_list");
            // Clearing first keeps products from an earlier call from being written twice.
            mListCache.clear();
            if (list != null && list.size() > 0) {
                mListCache.addAll(list);
                List<ProductInfo> productInfoList = order.getProductInfoList();
                mListCache.addAll(productInfoList);
                FileManager.getInstance(uid).writeCache(mListCache, ".daigou_list");
                Intent intent = new Intent(mContext, DaigouCartActivity.class);
                mContext.startActivity(intent);
            } else {
                List<ProductInfo> productInfoList = order.getProductInfoList();
                mListCache.addAll(productInfoList);
                FileManager.getInstance(uid).writeCache(mListCache, ".daigou_list");
                Intent intent = new Intent(mContext, DaigouCartActivity.class);
                mContext.startActivity(intent);
            }
        }
    }
}
