/*
 * Shows a product list in a RecyclerView and opens ProductDetailsActivity with the product id when
 * a row is tapped. Each row gets a title, an image loaded with Glide, a price split into whole and
 * fractional parts, an optional stock count, a warehouse label taken from shop_id, and a
 * recommendation score with a read-only star bar. The list passed to the constructor is used as it
 * is, and every binding reads from it by position. Each entry's price, original price, sale price
 * and proposal strings must therefore parse as numbers.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductListBean;
import au.com.symevel.torvonex.contronller.widget.StarBar;
import au.com.symevel.torvonex.proprietarymall.activity.ProductDetailsActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> {
    private Context mContext;
    private List<ProductListBean.DataBeanX.DataBean> mShowItems = new ArrayList<>();
    /**
     * Holds the most recently inflated row view.
     */
    private View mView;
    public ProductListAdapter(  List<ProductListBean.DataBeanX.DataBean> list, Activity activity) {
        this.mShowItems = list;
        this.mContext = activity;
    }
    
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        mView = LayoutInflater.from(mContext).inflate(R.layout.item_product_list_new, viewGroup, false);
        MyViewHolder mHolder = new MyViewHolder(mView);
        return mHolder;
    }
    
    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        String shop_id;
        myViewHolder.mTv_title_name.setText(mShowItems.get(position).getTitle());
        Glide.with(mContext).load(mShowItems.get(position).getImg().getPath()).into(myViewHolder.mIv_img);
        String[] price;
        // All three prices are parsed up front, so a null or non-numeric value in any of them
        // throws during binding.
        double price1 = Double.parseDouble(mShowItems.get(position).getPrice());
        double ori_price = Double.parseDouble(mShowItems.get(position).getOri_price());
        double sale_price = Double.parseDouble(mShowItems.get(position).getSale_price());
        // The shown price is the sale price when that is positive. Otherwise it is the regular
        // price when the sale price is zero and the price is positive. In every other case,
        // including a negative sale price, it is the original price.
        if (sale_price > 0) {
            price = mShowItems.get(position).getSale_price().split("\\.");
        } else if (sale_price == 0 && price1 > 0) {
            price = mShowItems.get(position).getPrice().split("\\.");
        } else {
            price = mShowItems.get(position).getOri_price().split("\\.");
        }

        // Stock is shown only for a non-empty value above zero, and such a value must parse as an
        // int.
        String total_stock = mShowItems.get(position)
                .getTotal_stock();
        String residue_stock = mShowItems.get(
                position).getResidue_stock();
        //库存
        if (!TextUtils.isEmpty(total_stock) && Integer.parseInt(total_stock) > 0) {
            myViewHolder.mTvKucuun.setVisibility(View.VISIBLE);
            myViewHolder.mTvKucuun.setText("库存: " + total_stock);
        }else {
            myViewHolder.mTvKucuun.setVisibility(View.GONE);
        }

        // The divider line is hidden only on the last row; it is set in both cases because holders
        // are recycled.
        if (mShowItems.size() >= 1) {
            if (position == mShowItems.size() - 1) {
                myViewHolder.mTv_line.setVisibility(View.GONE);
            }else {
                myViewHolder.mTv_line.setVisibility(View.VISIBLE);
            }
        }

        // The label is cleared first so a recycled row does not keep an earlier warehouse name.
        // Shop ids other than 1, 2 and 3 leave it empty. A padded id such as 01 parses to 1 but
        // fails the string match, so it also stays empty.
        myViewHolder.mTvCity.setText("");
        if (!TextUtils.isEmpty(mShowItems.get(position).getShop_id())) {
             shop_id = mShowItems.get(position).getShop_id();
            if (Integer.parseInt(shop_id) >= 1) {
                if (shop_id.equals("1")) {
                    myViewHolder.mTvCity.setText("上海仓商品");
                } else if (shop_id.equals("2")) {
                    myViewHolder.mTvCity.setText("广东仓商品");
                } else if (shop_id.equals("3")) {
                    myViewHolder.mTvCity.setText("成都仓商品");
                }
            }
        }
        // The display uses the chosen string, not the parsed number: 12.5 shows 12 and .5, while
        // 12 with no dot shows 12 and .00.
        if (price.length > 0 && price != null) {
            myViewHolder.mTv_price.setText(price[0]);
            if (price.length > 1) {
                myViewHolder.mTv_xiaoshu.setText("." + price[1]);
            } else {
                myViewHolder.mTv_xiaoshu.setText(".00");
            }
        }
        myViewHolder.mProdect_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is looked up when the tap happens, using the position captured at bind
                // time.
                String id = mShowItems.get(position).getId();
                Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                intent.putExtra("id", id);
                mContext.startActivity(intent);
            }
        });

        // The same float drives both the label and the star bar, so 4 gives text ending in 4.0;
        // touch is turned off so the bar only displays.
        float proposal = Float.parseFloat(mShowItems.get(position).getProposal());
        myViewHolder.mTv_tuijian.setText("推荐指数" + proposal);
        myViewHolder.mStarBar.setStarMark(proposal);
        myViewHolder.mStarBar.setCanTouch(false);
    }
    
    @Override
    public int getItemCount() {
        return mShowItems.size();
    }

    /**
     * Looks up each row view once by id, so that binding does not search the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mProdect_view;
        ImageView mIv_img;
        TextView mTv_title_name;
        TextView mTv_price;
        TextView mTv_xiaoshu;
        TextView mTvCity;
        TextView mTvKucuun;
        TextView mTv_line;
        StarBar mStarBar;
        TextView mTv_tuijian;
        
        public MyViewHolder(View itemView) {
            super(itemView);
            mProdect_view = itemView.findViewById(R.id.prodect_view);
            mIv_img = itemView.findViewById(R.id.iv_img);
            mTv_title_name = itemView.findViewById(R.id.tv_title_name);
            mTv_price = itemView.findViewById(R.id.tv_price);
            mTv_xiaoshu = itemView.findViewById(R.id.tv_xiaoshu);
            mTv_line = itemView.findViewById(R.id.tv_line);
            mStarBar = itemView.findViewById(R.id.starBar);
            mTv_tuijian = itemView.findViewById(R.id.tv_tuijian);
            mTvCity = itemView.findViewById(R.id.tv_city);
            mTvKucuun = itemView.findViewById(R.id.tv_kucuun);
        }
    }
}
