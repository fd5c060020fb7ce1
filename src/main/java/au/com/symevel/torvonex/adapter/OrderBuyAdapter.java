/*
 * Feeds a RecyclerView with shopping orders, drawing each with one of four row layouts chosen by
 * the order's own type value: a single buy-on-behalf product, several such products, a single
 * pay-on-behalf request, or several of those. createViewHolderByType and setHolderData branch on
 * the same type checks, so the holder class built for a type is the one cast back when the row is
 * bound. Binding fills the shared header (order number, time, status text, product count, total)
 * and lets setPayButtonByStatus decide whether the pay button shows. It then fills either the
 * first product's details or a one-row grid of every product. Clicks start other screens with
 * order fields as Intent extras: the pay button opens a confirm or wait-for-payment screen
 * depending on status, and taps on the row or its product grid open the shopping details screen.
 */
package au.com.symevel.torvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.Order;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductInfo;
import au.com.symevel.torvonex.contronller.util.OnquickClickListener;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.widget.ExpandGridView;
import au.com.symevel.torvonex.helpbuyorpayment.ShoppingDetailsActivity;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.DaiFuConfirmPayNewActivity;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.DaigouConfirmPaymentNewActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitOrderPayNewActivity;

import com.torvonex.library.ImageLoader;

import java.util.List;

/**
 * @describe： 购物订单适配器
 */
public class OrderBuyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds, compared directly with Order.getType(), so these numbers must stay equal to the
     * type values the order data carries; getOrderStatus treats 0 and 1 as the buy-on-behalf pair,
     * and the pay clicks of the other two kinds act only for 2 and 3.
     */
    public static final int ITEM_DAIGOU_MULTIPLE = 0;
    public static final int ITEM_DAIGOU = 1;
    public static final int ITEM_DAIFU = 2;
    public static final int ITEM_DAIFU_MULTIPLE = 3;

    /**
     * Used to inflate rows, read string resources and start each Activity the click listeners
     * open.
     */
    private Context mContext;
    /**
     * Orders in display order, kept as the caller's list object; it may be null, which
     * getItemCount reports as zero rows, and changes to it reach the screen only once the adapter
     * is notified.
     */
    private List<Order> mList;
    /**
     * Screen density that turns the dp widths of the product grids into pixels, e.g. 120 dp at
     * density 2.0 gives 240 px.
     */
    private float density;

    public OrderBuyAdapter(Context mContext, List<Order> mList, float density) {
        this.mContext = mContext;
        this.mList = mList;
        this.density = density;
    }

    /**
     * The view type is the order's type value itself, and RecyclerView asks only for positions
     * below getItemCount, so a null list never reaches this lookup.
     */
    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows.
        if (mList == null || mList.size() == 0) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolderByType(parent, viewType);
    }

    //根据订单类型创建ViewHolder对象
    private RecyclerView.ViewHolder createViewHolderByType(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == ITEM_DAIGOU) {//单个代购订单
            viewHolder = new DaiGouViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_daigou_order, parent, false));
        } else if (viewType == ITEM_DAIGOU_MULTIPLE) {//多个代购订单
            viewHolder = new DaiGouMultipleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_daigou_multiple_order, parent, false));
        } else if (viewType == ITEM_DAIFU) {//单个代付订单
            viewHolder = new DaifuViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_daifu_order, parent, false));
        } else {//多个代付订单
            viewHolder = new DaifuMultipleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_daifu_multiple_order, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The order is looked up per bind rather than stored in the holder, so a recycled holder
        // always shows the order at its new position.
        final Order order = mList.get(position);
        // RecyclerView binds a holder only at a position whose view type equals the one it was
        // created for, so the type read again here matches the holder's class.
        setHolderData(holder,getItemViewType(position),order);
    }

    /**
     * Fills one row and installs its click listeners. Listeners are created anew on every bind and
     * capture this call's order, so a recycled holder never opens screens for the order it showed
     * earlier. Callers passing a holder directly must pair it with the viewType
     * createViewHolderByType used for it, or the casts below fail.
     */
    public void setHolderData(RecyclerView.ViewHolder holder,int viewType,Order order){
        if (viewType == ITEM_DAIGOU) {//设置单个代购订单数据
            ((DaiGouViewHolder) holder).tvOrderNo.setText(String.format("%s%s", mContext.getString(R.string.daigou_order), order.getNo()));
            ((DaiGouViewHolder) holder).tvOrderTime.setText(order.getTime());
            ((DaiGouViewHolder) holder).tvOrderState.setText(getOrderStatus(viewType, order.getStatus()));
            ((DaiGouViewHolder) holder).tvCount2.setText(String.format(mContext.getString(R.string.product_count), (order.getProductInfoList().size())));
            ((DaiGouViewHolder) holder).tvTotalPay.setText(String.format("%s%s", mContext.getString(R.string.title_pay), order.getTotal_pay()));
            //处理支付状态
            setPayButtonByStatus(((DaiGouViewHolder) holder).tvPay, order.getStatus());
            // A single-product row shows only the first product; getUserInfo returns null for a
            // missing or empty product list, and then the product views are not updated on this
            // bind.
            ProductInfo userInfo = getUserInfo(order);
            if (userInfo != null){
                // A null or empty image URL loads the placeholder drawable instead.
                if (!TextUtils.isEmpty(userInfo.getImage())) {
                    ImageLoader.loadImage(((DaiGouViewHolder) holder).imgPhoto, userInfo.getImage());
                } else {
                    ImageLoader.loadImage(((DaiGouViewHolder) holder).imgPhoto, R.mipmap.placeholder);
                }
                ((DaiGouViewHolder) holder).tvTitle.setText(userInfo.getTitle());
                ((DaiGouViewHolder) holder).tvRemark.setText(getRemark(userInfo.getProp(), userInfo.getRemark()));
                ((DaiGouViewHolder) holder).tvCount.setText(String.format(mContext.getString(R.string.product_count), (userInfo.getCount())));
                ((DaiGouViewHolder) holder).tvFreightPrice.setText(mContext.getString(R.string.title_fright_price) + mContext.getString(R.string.yuan_flag) + StringUtils.getTwoDecimal(userInfo.getFreight()));
                ((DaiGouViewHolder) holder).tvPrice.setText(setSpannableString(mContext.getString(R.string.title_single_price), StringUtils.getTwoDecimal(userInfo.getPrice()), mContext.getString(R.string.yuan_flag)));
            }
            ((DaiGouViewHolder) holder).tvPay.setOnClickListener(new OnquickClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Status is read at click time from the captured order. Status 2 opens the
                    // confirm-payment screen with the order number and type; status 3 opens the
                    // wait-for-payment screen keyed by getOrder_no(), a different field from
                    // getNo(); any other status does nothing, in step with setPayButtonByStatus,
                    // which shows the button only for 2 and 3.
                    String status = order.getStatus();
                    if ("2".equals(status)) {//待提交
                        Intent intent = new Intent(mContext, DaigouConfirmPaymentNewActivity.class);
                        intent.putExtra("no", order.getNo());
                        intent.putExtra("intent_data1",order.getType());
                        // Only the single-product row sends key2; the multiple-product pay click
                        // below opens the same screen with no and intent_data1 alone.
                        intent.putExtra("key2", true);
                        mContext.startActivity(intent);
                    } else if ("3".equals(status)){
                        Intent intent = new Intent(mContext, WaitOrderPayNewActivity.class);
                        intent.putExtra("key1",order.getOrder_no());
                        mContext.startActivity(intent);
                    }
                }
            });
            ((DaiGouViewHolder) holder).mLl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the row opens the order details, identified by order
                    // number and type.
                    Intent intent = new Intent(mContext,ShoppingDetailsActivity.class);
                    intent.putExtra("orderno",order.getNo());
                    intent.putExtra("type",order.getType());
                    mContext.startActivity(intent);
                }
            });
        } else if (viewType == ITEM_DAIGOU_MULTIPLE) {//多个代购订单的处理
            ((DaiGouMultipleViewHolder) holder).tvOrderNo.setText(String.format("%s%s", mContext.getString(R.string.daigou_order), order.getNo()));
            ((DaiGouMultipleViewHolder) holder).tvOrderTime.setText(order.getTime());
            ((DaiGouMultipleViewHolder) holder).tvOrderState.setText(getOrderStatus(viewType, order.getStatus()));
            ((DaiGouMultipleViewHolder) holder).tvCount2.setText(String.format(mContext.getString(R.string.product_count), (order.getProductInfoList().size())));
            ((DaiGouMultipleViewHolder) holder).tvTotalPay.setText(String.format("%s%s", mContext.getString(R.string.title_pay), order.getTotal_pay()));
            //处理支付状态
            setPayButtonByStatus(((DaiGouMultipleViewHolder) holder).tvPay, order.getStatus());
            // The multiple layout places every product in one horizontal row: one grid column per
            // product.
            List<ProductInfo> infoList = order.getProductInfoList();

            // Each column is given 124 dp of grid width for a 120 dp image, and the grid is made
            // wide enough for all columns, e.g. 3 products at density 2.0 give a 744 px grid with
            // 240 px columns; the int casts truncate fractional pixels.
            int size = infoList.size();
            int childWidth = (int) (size * 124 * density);
            int childImgWidth = (int) (120 * density);
            // The params class has to match the grid's parent layout in
            // item_daigou_multiple_order; the multiple pay-on-behalf branch uses LinearLayout
            // params for its own layout. The 10 used for horizontal spacing below is in pixels and
            // is not scaled by density.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(childWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            ((DaiGouMultipleViewHolder) holder).photoGridView.setLayoutParams(params);
            ((DaiGouMultipleViewHolder) holder).photoGridView.setColumnWidth(childImgWidth);
            ((DaiGouMultipleViewHolder) holder).photoGridView.setHorizontalSpacing(10);
            ((DaiGouMultipleViewHolder) holder).photoGridView.setStretchMode(GridView.NO_STRETCH);
            ((DaiGouMultipleViewHolder) holder).photoGridView.setNumColumns(size);
            // A new child adapter is built on every bind, given the order's own product list and
            // the per-column image width.
            DaigouChildAdapter adapter = new DaigouChildAdapter(mContext, 0, infoList, childImgWidth);
            ((DaiGouMultipleViewHolder) holder).photoGridView.setAdapter(adapter);
            ((DaiGouMultipleViewHolder) holder).tvPay.setOnClickListener(new OnquickClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Same status routing as the single-product pay button, without the key2
                    // extra.
                    String status = order.getStatus();
                    if ("2".equals(status)) {//待提交
                        Intent intent = new Intent(mContext, DaigouConfirmPaymentNewActivity.class);
                        intent.putExtra("no", order.getNo());
                        intent.putExtra("intent_data1",order.getType());
                        mContext.startActivity(intent);
                    } else if ("3".equals(status)){
                        Intent intent = new Intent(mContext, WaitOrderPayNewActivity.class);
                        intent.putExtra("key1",order.getOrder_no());
                        mContext.startActivity(intent);
                    }
                }
            });
            ((DaiGouMultipleViewHolder) holder).mLl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row tap: same details screen as the single-product row.
                    Intent intent = new Intent(mContext,ShoppingDetailsActivity.class);
                    intent.putExtra("orderno",order.getNo());
                    intent.putExtra("type",order.getType());
                    mContext.startActivity(intent);
                }
            });
            ((DaiGouMultipleViewHolder) holder).GridView_root.setOnClickListener(new View.OnClickListener() {
                // The grid container and each grid cell get their own listeners that open the same
                // details screen, so taps on the product images lead where a tap on the rest of
                // the row does.
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,ShoppingDetailsActivity.class);
                    intent.putExtra("orderno",order.getNo());
                    intent.putExtra("type",order.getType());
                    mContext.startActivity(intent);
                }
            });
            ((DaiGouMultipleViewHolder) holder).photoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // Which cell was tapped is ignored; every cell opens the whole order.
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext,ShoppingDetailsActivity.class);
                    intent.putExtra("orderno",order.getNo());
                    intent.putExtra("type",order.getType());
                    mContext.startActivity(intent);
                }
            });
        } else if (viewType == ITEM_DAIFU) {// 单个代付订单
            ((DaifuViewHolder) holder).tvOrderNo.setText(String.format("%s%s", mContext.getString(R.string.daifu_order), order.getNo()));
            ((DaifuViewHolder) holder).tvOrderTime.setText(order.getTime());
            ((DaifuViewHolder) holder).tvOrderState.setText(getOrderStatus(viewType, order.getStatus()));
            ((DaifuViewHolder) holder).tvCount2.setText(String.format(mContext.getString(R.string.product_count), (order.getProductInfoList().size())));
            ((DaifuViewHolder) holder).tvTotalPay.setText(String.format("%s%s", mContext.getString(R.string.title_pay), order.getTotal_pay()));
            //处理支付状态
            setPayButtonByStatus(((DaifuViewHolder) holder).tvPay, order.getStatus());
            // Again only the first product is used; with a null or empty list the payer and amount
            // views are not updated on this bind.
            ProductInfo userInfo = getUserInfo(order);
            if (userInfo != null){
                // The payer name is the first product's title, falling back to its phone when the
                // title is null or empty; passing null as the unit skips it in setSpannableString.
                String name = TextUtils.isEmpty(userInfo.getTitle()) ? userInfo.getPhone() : userInfo.getTitle();
                ((DaifuViewHolder) holder).tvUser.setText(setSpannableString(mContext.getString(R.string.title_daifu_user), name, null));
                ((DaifuViewHolder) holder).tvPrice.setText(setSpannableString(mContext.getString(R.string.title_apply_price), StringUtils.getTwoDecimal(userInfo.getPrice()), mContext.getString(R.string.yuan_flag)));
            }
            ((DaifuViewHolder) holder).tvPay.setOnClickListener(new OnquickClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Unlike the buy-on-behalf buttons, this one also checks the order type and
                    // acts only for types 2 and 3. It sends intent_data1 as the string "2" rather
                    // than the int type, and key2 as true.
                    int type = order.getType();
                    if (2 == type || 3 == type) {
                        String status = order.getStatus();
                        if ("2".equals(status)) {//待提交
                            Intent intent = new Intent(mContext, DaiFuConfirmPayNewActivity.class);
                            intent.putExtra("no", order.getNo());
                            intent.putExtra("key2",true);
                            intent.putExtra("intent_data1","2");
                            mContext.startActivity(intent);
                        } else if ("3".equals(status)){
                            Intent intent = new Intent(mContext, WaitOrderPayNewActivity.class);
                            intent.putExtra("key1",order.getOrder_no());
                            mContext.startActivity(intent);
                        }
                    }
                }
            });
            ((DaifuViewHolder) holder).mLl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row tap opens the details screen with order number and type, as in the
                    // buy-on-behalf rows.
                    Intent intent = new Intent(mContext,ShoppingDetailsActivity.class);
                    intent.putExtra("orderno",order.getNo());
                    intent.putExtra("type",order.getType());
                    mContext.startActivity(intent);
                }
            });
        } else {//多个代付订单
            ((DaifuMultipleViewHolder) holder).tvOrderNo.setText(String.format("%s%s", mContext.getString(R.string.daifu_order), order.getNo()));
            ((DaifuMultipleViewHolder) holder).tvOrderTime.setText(order.getTime());
            ((DaifuMultipleViewHolder) holder).tvOrderState.setText(getOrderStatus(viewType, order.getStatus()));
            ((DaifuMultipleViewHolder) holder).tvCount2.setText(String.format(mContext.getString(R.string.product_count), (order.getProductInfoList().size())));
            ((DaifuMultipleViewHolder) holder).tvTotalPay.setText(String.format("%s%s", mContext.getString(R.string.title_pay), order.getTotal_pay()));

            //处理支付状态
            setPayButtonByStatus(((DaifuMultipleViewHolder) holder).tvPay, order.getStatus());
            // Same sizing scheme as the buy-on-behalf grid with wider cells: 184 dp per column and
            // 180 dp images, e.g. 2 products at density 3.0 give a 1104 px grid with 540 px
            // columns.
            List<ProductInfo> infoList = order.getProductInfoList();
            int size = infoList.size();
            int childWidth = (int) (size * 184 * density);
            int childImgWidth = (int) (180 * density);
            // LinearLayout params here, so the grid's parent in item_daifu_multiple_order has to
            // be a LinearLayout for these params to apply.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(childWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            ((DaifuMultipleViewHolder) holder).photoGridView.setLayoutParams(params);
            ((DaifuMultipleViewHolder) holder).photoGridView.setColumnWidth(childImgWidth);
            ((DaifuMultipleViewHolder) holder).photoGridView.setHorizontalSpacing(10);
            ((DaifuMultipleViewHolder) holder).photoGridView.setStretchMode(GridView.NO_STRETCH);
            ((DaifuMultipleViewHolder) holder).photoGridView.setNumColumns(size);
            // This child adapter gets the order's product list but no width argument, unlike the
            // buy-on-behalf one.
            DaifuChildAdapter adapter = new DaifuChildAdapter(mContext, 0, infoList);
            ((DaifuMultipleViewHolder) holder).photoGridView.setNumColumns(infoList.size());
            ((DaifuMultipleViewHolder) holder).photoGridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            ((DaifuMultipleViewHolder) holder).tvPay.setOnClickListener(new OnquickClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Same type and status routing as the single pay-on-behalf button.
                    int type = order.getType();
                    if (2 == type || 3 == type) {
                        String status = order.getStatus();
                        if ("2".equals(status)) {//待提交
                            Intent intent = new Intent(mContext, DaiFuConfirmPayNewActivity.class);
                            intent.putExtra("no", order.getNo());
                            intent.putExtra("key2",true);
                            intent.putExtra("intent_data1","2");
                            mContext.startActivity(intent);
                        } else if ("3".equals(status)){
                            Intent intent = new Intent(mContext, WaitOrderPayNewActivity.class);
                            intent.putExtra("key1",order.getOrder_no());
                            mContext.startActivity(intent);
                        }
                    }
                }
            });
            ((DaifuMultipleViewHolder) holder).mLl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row, grid container and grid cell taps below all open the same details
                    // screen for this order.
                    Intent intent = new Intent(mContext,ShoppingDetailsActivity.class);
                    intent.putExtra("orderno",order.getNo());
                    intent.putExtra("type",order.getType());
                    mContext.startActivity(intent);
                }
            });
            ((DaifuMultipleViewHolder) holder).GridView_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,ShoppingDetailsActivity.class);
                    intent.putExtra("orderno",order.getNo());
                    intent.putExtra("type",order.getType());
                    mContext.startActivity(intent);
                }
            });
            ((DaifuMultipleViewHolder) holder).photoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext,ShoppingDetailsActivity.class);
                    intent.putExtra("orderno",order.getNo());
                    intent.putExtra("type",order.getType());
                    mContext.startActivity(intent);
                }
            });
        }

    }
    /**
     * 获取商品信息
     *
     * @param order
     * @return
     */
    private ProductInfo getUserInfo(Order order) {
        // Returns the first product, or null when the list is null or empty; every caller checks
        // for null before use.
        if (order.getProductInfoList() != null && order.getProductInfoList().size() > 0) {
            return order.getProductInfoList().get(0);
        }
        return null;
    }
    /**
     * 拼接备注
     *
     * @param prop   商品属性
     * @param remark 备注
     * @return
     */
    private String getRemark(String prop, String remark) {
        // Joins property and remark with one space, e.g. prop "Red" and remark "Large" give "Red
        // Large"; prop alone gives "Red " with the trailing space, remark alone gives just the
        // remark, and two null or empty inputs give "".
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(prop)) {
            stringBuilder.append(prop);
            stringBuilder.append(" ");
        }
        if (!TextUtils.isEmpty(remark)) {
            stringBuilder.append(remark);
        }
        if (stringBuilder.length() == 0) {
            return "";
        }
        return stringBuilder.toString();
    }
    /**
     * Holder for the single buy-on-behalf row; findViewById casts each view to its declared field
     * type, so a mismatch with item_daigou_order fails when the holder is built.
     */
    class DaiGouViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderNo, tvOrderTime, tvOrderState, tvCount2, tvTotalPay, tvPay;//订单编号，时间，状态，商品数量，总价格，按钮
        ImageView imgPhoto;//商品图片
        TextView tvTitle, tvRemark, tvCount, tvPrice, tvFreightPrice;//商品名称，备注，数量，单价，运费
        /**
         * Row container whose click opens the details screen.
         */
        LinearLayout mLl_root;
        DaiGouViewHolder(View itemView) {
            super(itemView);
            tvOrderNo = itemView.findViewById(R.id.tv_order_no);
            tvOrderTime = itemView.findViewById(R.id.tv_order_time);
            tvOrderState = itemView.findViewById(R.id.tv_order_state);
            tvCount2 = itemView.findViewById(R.id.tv_count2);
            tvTotalPay = itemView.findViewById(R.id.tv_total_pay);
            tvPay = itemView.findViewById(R.id.tv_pay);

            imgPhoto = itemView.findViewById(R.id.img_photo);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            tvCount = itemView.findViewById(R.id.tv_count);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvFreightPrice = itemView.findViewById(R.id.tv_freight_price);
            mLl_root = itemView.findViewById(R.id.ll_root);
        }
    }
    /**
     * 多个代购订单的ViewHolder
     */
    class DaiGouMultipleViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderNo, tvOrderTime, tvOrderState, tvCount2, tvTotalPay, tvPay;
        ExpandGridView photoGridView;
        LinearLayout mLl_root;
        /**
         * Typed RelativeLayout here but LinearLayout in DaifuMultipleViewHolder, each matching its
         * own layout file.
         */
        RelativeLayout GridView_root;
        DaiGouMultipleViewHolder(View itemView) {
            super(itemView);
            tvOrderNo = itemView.findViewById(R.id.tv_order_no);
            tvOrderTime = itemView.findViewById(R.id.tv_order_time);
            tvOrderState = itemView.findViewById(R.id.tv_order_state);
            photoGridView = itemView.findViewById(R.id.photo_grid_view);
            tvCount2 = itemView.findViewById(R.id.tv_count2);
            tvTotalPay = itemView.findViewById(R.id.tv_total_pay);
            tvPay = itemView.findViewById(R.id.tv_pay);
            mLl_root = itemView.findViewById(R.id.ll_root);
            GridView_root = itemView.findViewById(R.id.GridView_root);
        }
    }
    /**
     * 单个代付订单的ViewHolder
     */
    class DaifuViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderNo, tvOrderTime, tvOrderState, tvCount2, tvTotalPay, tvPay;
        TextView tvUser, tvPrice;
        LinearLayout mLl_root;

        DaifuViewHolder(View itemView) {
            super(itemView);
            tvOrderNo = itemView.findViewById(R.id.tv_order_no);
            tvOrderTime = itemView.findViewById(R.id.tv_order_time);
            tvOrderState = itemView.findViewById(R.id.tv_order_state);
            tvCount2 = itemView.findViewById(R.id.tv_count2);
            tvTotalPay = itemView.findViewById(R.id.tv_total_pay);
            tvPay = itemView.findViewById(R.id.tv_pay);

            tvUser = itemView.findViewById(R.id.tv_user);
            tvPrice = itemView.findViewById(R.id.tv_price);
            mLl_root = itemView.findViewById(R.id.ll_root);
        }
    }

    /**
     * 多个代付订单的ViewHolder
     */
    class DaifuMultipleViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderNo, tvOrderTime, tvOrderState, tvCount2, tvTotalPay, tvPay;
        GridView photoGridView;
        /**
         * GridView_root is a LinearLayout in this holder, and setHolderData sizes photoGridView
         * with LinearLayout params to match.
         */
        LinearLayout mLl_root,GridView_root;
        DaifuMultipleViewHolder(View itemView) {
            super(itemView);
            tvOrderNo = itemView.findViewById(R.id.tv_order_no);
            tvOrderTime = itemView.findViewById(R.id.tv_order_time);
            tvOrderState = itemView.findViewById(R.id.tv_order_state);
            photoGridView = itemView.findViewById(R.id.photo_grid_view);
            tvCount2 = itemView.findViewById(R.id.tv_count2);
            tvTotalPay = itemView.findViewById(R.id.tv_total_pay);
            tvPay = itemView.findViewById(R.id.tv_pay);
            mLl_root = itemView.findViewById(R.id.ll_root);
            GridView_root = itemView.findViewById(R.id.GridView_root);
        }
    }

    /**
     * 根据不同类型，返回不同订单状态描述
     *
     * @param type   订单类型
     * @param status 订单状态值
     * @return
     */
    private String getOrderStatus(int type, String status) {
        // Maps the status string to a fixed Chinese label by kind: types 0 and 1 use the
        // buy-on-behalf labels for 1 to 6, every other type the pay-on-behalf labels for 2 to 7,
        // where 6 and 7 share the cancelled label. Unlisted statuses, including 1 for
        // pay-on-behalf and null, return null.
        String orderStatus = null;
        if (type == 0 || type == 1) {//代购
            if ("1".equals(status)) {
                orderStatus = "待算价";
            } else if ("2".equals(status)) {
                orderStatus = "待提交";
            } else if ("3".equals(status)) {
                orderStatus = "等待付款";
            } else if ("4".equals(status)) {
                orderStatus = "付款成功等待购买";
            } else if ("5".equals(status)) {
                orderStatus = "购买成功";
            } else if ("6".equals(status)) {
                orderStatus = "已取消";
            }
        } else {//代付
            if ("2".equals(status)) {
                orderStatus = "待提交";
            } else if ("3".equals(status)) {
                orderStatus = "待支付";
            } else if ("4".equals(status)) {
                orderStatus = "已支付";
            } else if ("5".equals(status)) {
                orderStatus = "异常";
            } else if ("6".equals(status) || "7".equals(status)) {
                orderStatus = "已取消";
            }
        }
        return orderStatus;
    }

    /**
     * 根据订单状态设置支付按钮的文字和显示
     *
     * @param textView
     * @param status
     */
    private void setPayButtonByStatus(TextView textView, String status) {
        // Only statuses 2 and 3 show the button, with commit-order or wait-pay text; every other
        // value, null included, hides it. One mapping serves both order kinds, so a pay-on-behalf
        // status 7 also hides it, and since rows are recycled each branch sets visibility
        // explicitly.
        if ("1".equals(status)) {//待算价--隐藏按钮
            textView.setVisibility(View.GONE);
        } else if ("2".equals(status)) {//待提交
            textView.setText(mContext.getString(R.string.btn_commit_order));
            textView.setVisibility(View.VISIBLE);
        } else if ("3".equals(status)) {//等待付款
            textView.setText(mContext.getString(R.string.btn_wait_pay));
            textView.setVisibility(View.VISIBLE);
        } else if ("4".equals(status)) {//付款成功等待购买
            textView.setVisibility(View.GONE);
        } else if ("5".equals(status)) {//购买成功
            textView.setVisibility(View.GONE);
        } else if ("6".equals(status)) {//已取消
            textView.setVisibility(View.GONE);
        } else {//未知状态
            textView.setVisibility(View.GONE);
        }
    }
    /**
     * 设置spannable数据
     */
    private SpannableStringBuilder setSpannableString(String str1, String str2, String str3) {
        // Builds label, then the optional unit, then the value, e.g. ("Price: ", "12.50", "$")
        // gives "Price: $12.50", and greys only the label: the span runs from 0 to str1.length(),
        // here 0 to 7. A null or empty str3 is left out.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(str1);
        if (!TextUtils.isEmpty(str3)) {
            builder.append(str3);
        }
        builder.append(str2);
        // str1 must be non-null because its length sets the span end; INCLUSIVE_INCLUSIVE means
        // text later inserted at either edge of the label would also turn grey.
        builder.setSpan(new ForegroundColorSpan(Color.rgb(0x66, 0x66, 0x66)), 0, str1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }
    /**
     * 计算所有商品运费之和
     * @param order
     * @return
     */
    private double getMoney(Order order) {
        // Sums every product's freight string as a double, e.g. "5.00" and "3.5" give 8.5, while
        // -1 stands for a null or empty list. An unparsable freight makes Double.parseDouble throw
        // NumberFormatException, and a null one NullPointerException.
        if (order.getProductInfoList() != null && order.getProductInfoList().size() > 0) {
            double price = 0;
            for (int i = 0; i < order.getProductInfoList().size(); i++) {
                price += Double.parseDouble(order.getProductInfoList().get(i).getFreight());
            }
            return price;
        }
        return -1;
    }
}
