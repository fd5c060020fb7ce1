/*
 * Shows orders in a RecyclerView with two row layouts. Orders whose type equals ITEM_DAIFU get a
 * single-product row that shows the applicant and price of the first product. Every other type
 * gets a row with a one-line grid of all its products. The status codes "1" to "6" drive both the
 * status text and the action button. Status "2" opens a confirm screen, "3" opens a payment
 * screen, and taps elsewhere on the row open order details. comeAgain copies an order's products
 * into a per-user cached cart list and opens the cart.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.Order;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductInfo;
import au.com.symevel.torvonex.contronller.status.FileManager;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.helpbuyorpayment.ShoppingDetailsActivity;
import au.com.symevel.torvonex.helpbuyorpayment.activity.DaigouCartActivity;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.DaiFuConfirmPayNewActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitOrderPayNewActivity;
import au.com.symevel.torvonex.voicecalls.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class DaifuOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are values of Order.getType. Only ITEM_DAIFU is compared, so every other type,
     * ITEM_DAIFU_MULTIPLE included, uses the multiple layout.
     */
    public static final int ITEM_DAIFU = 2;
    public static final int ITEM_DAIFU_MULTIPLE = 3;

    /**
     * View-type keys returned by getItemViewType and matched again in onCreateViewHolder.
     */
    public static final int ITEM_TYPE1 = 0;
    public static final int ITEM_TYPE2 = 1;
    private Context mContext;
    private List<Order> mList;
    /**
     * Working buffer used only by comeAgain; it is cleared before each fill.
     */
    private List<ProductInfo> mListCache = new ArrayList<>();

    /**
     * The list is kept by reference, so the caller's later changes show up once it calls a notify
     * method.
     */
    public DaifuOrderAdapter(Context mContext, List<Order> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 maps to ITEM_TYPE1 (single layout). Type 3, or any other value, maps to
        // ITEM_TYPE2.
        return mList.get(position).getType() == ITEM_DAIFU ? ITEM_TYPE1 : ITEM_TYPE2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than ITEM_TYPE1 inflates the multiple-order layout.
        if (viewType == ITEM_TYPE1){
            return new DaifuViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_daifu_order,parent,false));
        }else {
            return new DaifuMultipleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_daifu_multiple_order,parent,false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Order order = mList.get(position);
        // The holder class created in onCreateViewHolder decides which branch binds, so view types
        // and holder classes must stay paired.
        if (holder instanceof DaifuViewHolder){
            DaifuViewHolder daifuHolder = (DaifuViewHolder) holder;
            daifuHolder.tvOrderNo.setText(String.format("%s%s",mContext.getString(R.string.daifu_order),order.getNo()));
            daifuHolder.tvOrderTime.setText(order.getTime());
            daifuHolder.tvOrderState.setText(getOrderStatus(order.getStatus()));
            // The product_count format string is filled with the product count. This calls size()
            // directly, so it needs a non-null product list.
            daifuHolder.tvCount2.setText(String.format(mContext.getString(R.string.product_count),order.getProductInfoList().size()));
            daifuHolder.tvTotalPay.setText(String.format("%s%s",mContext.getString(R.string.title_pay),order.getTotal_pay()));
            setPayButtonByStatus(daifuHolder.tvPay,order.getStatus());
            // The applicant and price come from the first product only; getUserInfo returns null
            // when there are no products.
            ProductInfo info = getUserInfo(order);
            if (info != null){
                // Falls back to the product's phone when its title is empty.
                String name = TextUtils.isEmpty(info.getTitle()) ? info.getPhone() : info.getTitle();
                daifuHolder.tvUser.setText(setSpannableString(mContext.getString(R.string.title_daifu_user),name,null));
                // setSpannableString puts its third argument before the second, so the currency
                // flag comes before the two-decimal price.
                daifuHolder.tvPrice.setText(setSpannableString(mContext.getString(R.string.title_apply_price),StringUtils.getTwoDecimal(info.getPrice()),mContext.getString(R.string.yuan_flag)));
            }
            // A new listener is set on every bind, replacing the one from the row's earlier order.
            // Only statuses "2" and "3" act, and these are the only statuses for which
            // setPayButtonByStatus shows the button.
            daifuHolder.tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (order.getStatus()){
                        case "2"://待提交
                            Intent intent = new Intent(mContext, DaiFuConfirmPayNewActivity.class);
                            intent.putExtra("no",order.getNo());

                            intent.putExtra("key2",true);
                            intent.putExtra("intent_data1","2");
                            mContext.startActivity(intent);
                            break;
                        case "3"://待付款
                            Intent intent2 = new Intent(mContext, WaitOrderPayNewActivity.class);
                            // The payment screen is keyed by order_no, while the confirm and
                            // details screens use no.
                            intent2.putExtra("key1", order.getOrder_no());
                            mContext.startActivity(intent2);
                            break;
                    }
                }
            });

            // Tapping the row opens the details screen with the order number and type.
            daifuHolder.mLl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        Intent intent = new Intent(mContext, ShoppingDetailsActivity.class);
                        intent.putExtra("orderno",order.getNo());
                        intent.putExtra("type",order.getType());
                        mContext.startActivity(intent);
                }
            });
        }else {
            DaifuMultipleViewHolder multipleViewHolder = (DaifuMultipleViewHolder) holder;
            multipleViewHolder.tvOrderNo.setText(String.format("%s%s",mContext.getString(R.string.daifu_order),order.getNo()));
            multipleViewHolder.tvOrderTime.setText(order.getTime());
            multipleViewHolder.tvOrderState.setText(getOrderStatus(order.getStatus()));
            multipleViewHolder.tvCount2.setText(String.format(mContext.getString(R.string.product_count),order.getProductInfoList().size()));
            multipleViewHolder.tvTotalPay.setText(String.format("%s%s",mContext.getString(R.string.title_pay),order.getTotal_pay()));
            setPayButtonByStatus(multipleViewHolder.tvPay,order.getStatus());
            // Sizes the grid so all products sit in one row: 190 dp per column plus 4 dp of slack
            // each. For 3 products at density 2, allWidth is 194*3*2 = 1164 px and itemWidth is
            // 380 px.
            List<ProductInfo> list = order.getProductInfoList();
            int size = list.size();
            int allWidth = (int) (( 194)* size * ScreenUtil.density );//设置GridView总宽度
            int itemWidth = (int) (( 190 ) * ScreenUtil.density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            multipleViewHolder.photoGridView.setLayoutParams(params);
            multipleViewHolder.photoGridView.setColumnWidth(itemWidth);
            // This spacing is in raw pixels and is not scaled by density, unlike the widths above.
            multipleViewHolder.photoGridView.setHorizontalSpacing(10);
            multipleViewHolder.photoGridView.setStretchMode(GridView.NO_STRETCH);//不拉伸
            // One column per product keeps every product on a single horizontal line.
            multipleViewHolder.photoGridView.setNumColumns(size);
            // A new child adapter over this order's product list is built on every bind.
            DaifuChildAdapter adapter = new DaifuChildAdapter(mContext,0,list);
            multipleViewHolder.photoGridView.setNumColumns(list.size());
            multipleViewHolder.photoGridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            multipleViewHolder.tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    switch (order.getStatus()){

                        case "2"://待提交
                            Intent intent = new Intent(mContext, DaiFuConfirmPayNewActivity.class);
                            intent.putExtra("no",order.getNo());
                            intent.putExtra("key2",true);
                            intent.putExtra("intent_data1","2");
                            mContext.startActivity(intent);
                            break;
                        case "3"://待付款
                            Intent intent2 = new Intent(mContext, WaitOrderPayNewActivity.class);
                            intent2.putExtra("key1", order.getOrder_no());
                            mContext.startActivity(intent2);
                            break;
                    }
                }
            });
            multipleViewHolder.mLl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        Intent intent = new Intent(mContext, ShoppingDetailsActivity.class);
                        intent.putExtra("orderno",order.getNo());
                        intent.putExtra("type",order.getType());
                        mContext.startActivity(intent);
                }
            });

            // The row, the grid container and each grid cell all open the same details screen for
            // this order.
            multipleViewHolder.GridView_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        Intent intent = new Intent(mContext, ShoppingDetailsActivity.class);
                        intent.putExtra("orderno",order.getNo());
                        intent.putExtra("type",order.getType());
                        mContext.startActivity(intent);
                }
            });

            multipleViewHolder.photoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        Intent intent = new Intent(mContext, ShoppingDetailsActivity.class);
                        intent.putExtra("orderno",order.getNo());
                        intent.putExtra("type",order.getType());
                        mContext.startActivity(intent);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so the binding methods, which read mList without a
        // null check, are never called for it.
        if (mList == null || mList.size() == 0)
            return 0;
        return mList.size();
    }

    /**
     * Only "2" (commit label) and "3" (pay label) make the button visible. "1", "4", "5", "6" and
     * any unknown code hide it. Each branch sets visibility explicitly, because recycled rows keep
     * the previous state.
     */
    private void setPayButtonByStatus(TextView tv,String status){
        if ("1".equals(status)){//待核算
            tv.setVisibility(View.GONE);
        }else if ("2".equals(status)){//待提交
            tv.setText(mContext.getString(R.string.btn_commit_order));
            tv.setVisibility(View.VISIBLE);
        }else if ("3".equals(status)){//待付款
            tv.setText(mContext.getString(R.string.btn_wait_pay));
            tv.setVisibility(View.VISIBLE);
        }else if ("4".equals(status)){//等待购买
            tv.setVisibility(View.GONE);
        }else if ("5".equals(status)){//购买成功
            tv.setVisibility(View.GONE);
        }else if ("6".equals(status)){//已取消
            tv.setVisibility(View.GONE);
        }else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the status codes "1" to "6" to fixed display labels. Any other code returns null, which
     * TextView.setText shows as empty text.
     */
    private String getOrderStatus(String status){
        if ("1".equals(status)){//待核算
            return  "待核算";
        }else if ("2".equals(status)){//待提交
            return "待提交";
        }else if ("3".equals(status)){//待付款
            return "待付款";
        }else if ("4".equals(status)){//等待购买
            return "等待购买";
        }else if ("5".equals(status)){//购买成功
            return "购买成功";
        }else if ("6".equals(status)){//已取消
            return "已取消";
        }else {
            return null;
        }
    }

    /**
     * Builds str1, then str3 if it is not empty, then str2, and greys only the str1 part with
     * rgb(102,102,102). For example, ("Fee:", "12.50", "X") gives "Fee:X12.50" with only "Fee:"
     * grey. A null str3 is simply skipped.
     */
    private SpannableStringBuilder setSpannableString(String str1,String str2,String str3){
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(str1);
        if(!TextUtils.isEmpty(str3)) stringBuilder.append(str3);
        stringBuilder.append(str2);
        // INCLUSIVE_INCLUSIVE would also grey text inserted at the span's edges, but the builder
        // is not edited after this, so only str1 is coloured.
        stringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(102,102,102)),0,str1.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return stringBuilder;
    }

    /**
     * Returns the first product, or null when the list is null or empty.
     */
    private ProductInfo getUserInfo(Order order){
        if (order.getProductInfoList() != null && order.getProductInfoList().size() > 0){
            return order.getProductInfoList().get(0);
        }
        return null;
    }

    /**
     * Does nothing unless a uid is stored. Otherwise it reads the cached cart list for that user.
     * Any cached items stay first and the order's products are appended after them, with no
     * merging, so reordering an item already in the cart lists it twice. The result is written
     * back and the cart screen opens.
     */
    public void comeAgain(Order order){
        String uid = SharedUtils.getString(mContext,"uid",null);
        if (!TextUtils.isEmpty(uid)){
            List list = FileManager.getInstance(uid).readListCache(".daigou_list");
            if (list != null && list.size() > 0){
                // Clearing is required because mListCache is a field reused across calls. Without
                // it, items from earlier calls would be written to the cache again.
                mListCache.clear();
                mListCache.addAll(list);
                List<ProductInfo> newList = order.getProductInfoList();
                mListCache.addAll(newList);//添加新的list
                FileManager.getInstance(uid).writeCache(mListCache,".daigou_list");
                Intent intent =  new Intent(mContext, DaigouCartActivity.class);
                mContext.startActivity(intent);
            }else {
                // With no cached items, the cart becomes just this order's products.
                List<ProductInfo> newList = order.getProductInfoList();
                mListCache.clear();
                mListCache.addAll(newList);//添加新的list
                FileManager.getInstance(uid).writeCache(mListCache,".daigou_list");
                Intent intent =  new Intent(mContext, DaigouCartActivity.class);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Holder for the single-product layout; each view is looked up once, when the holder is
     * created.
     */
    class DaifuViewHolder extends RecyclerView.ViewHolder{
        TextView tvOrderNo;
        TextView tvOrderTime;
        TextView tvOrderState;
        TextView tvUser;//申请人
        TextView tvPrice;//申请费用
        TextView tvCount2;//商品数量
        TextView tvTotalPay;//总计费用
        TextView tvPay;//操作按钮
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
     * Holder for the multi-product layout. GridView_root is the container around the product grid
     * and has its own click listener.
     */
    class DaifuMultipleViewHolder extends RecyclerView.ViewHolder{
        TextView tvOrderNo;
        TextView tvOrderTime;
        TextView tvOrderState;
        GridView photoGridView;
        TextView tvCount2;
        TextView tvTotalPay;
        TextView tvPay;
        LinearLayout mLl_root;
        LinearLayout GridView_root;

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
}
