/*
 * Shows the first level of a three-level address list, with each entry's name, its English name
 * and an arrow when it has children. A tap returns the entry's English name, id and phone code
 * through setResult and finishes the hosting Activity. The exception is an entry that has children
 * while the mode string is not "firstaddress": that tap opens LevelThreeLinkage2 with the children
 * list under request code 1. The same three extra keys are used on every path.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.LeveThreeBody;
import au.com.symevel.torvonex.transportservices.activity.useraddress.LevelThreeLinkage2;

import java.util.ArrayList;

public class LevelThreeadapter extends RecyclerView.Adapter<LevelThreeadapter.ViewHolder> {
    public ArrayList<LeveThreeBody.DataBean> data = null;
    public Activity mContont = null;
    /**
     * Mode flag. Only the exact string "firstaddress" makes an entry with children return at once
     * instead of drilling down, and any other value, the default empty string included, drills
     * down.
     */
    public String firstaddress = "";

    public LevelThreeadapter(ArrayList<LeveThreeBody.DataBean> data, Activity mContont, String firstaddress) {
        this.data = data;
        this.mContont = mContont;
        this.firstaddress = firstaddress;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.level_three_address_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (data != null) {
            holder.address_country.setText(data.get(position).getName());
            // An empty or null English name clears the second text view, so a recycled row never
            // keeps an old value.
            if (!TextUtils.isEmpty(data.get(position).getEn())) {
                holder.address_country_english.setText(data.get(position).getEn());
            } else {
                holder.address_country_english.setText("");
            }
            // getChildren() has to be non-null for every entry, and the arrow shows only when a
            // next level exists.
            if (data.get(position).getChildren().size() != 0) {
                holder.selete_other.setVisibility(View.VISIBLE);
            } else {
                holder.selete_other.setVisibility(View.GONE);
            }
            holder.selete_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The branch is chosen at tap time from the children of the position captured
                    // when the row was bound.
                    if (data.get(position).getChildren().size() != 0) {
                        if ("firstaddress".equals(firstaddress)) {
                            Intent countrty = new Intent();
                            countrty.putExtra("country", data.get(position).getEn());//国家
                            countrty.putExtra("countrycode", data.get(position).getId());//国家编码
                            countrty.putExtra("countryphonecode", data.get(position).getPhone_code());//国家手机编码
                            mContont.setResult(Activity.RESULT_OK, countrty);
                            mContont.finish();
                        } else {
                            // The cast requires getChildren() to return an ArrayList at run time.
                            // The list goes in as a Serializable extra, so its element type has to
                            // be serializable for the Intent to be delivered.
                            ArrayList<LeveThreeBody.DataBean.ChildrenBeanX> children = (ArrayList<LeveThreeBody.DataBean.ChildrenBeanX>) data.get(position).getChildren();
                            Intent addresscontont = new Intent(mContont, LevelThreeLinkage2.class);
                            addresscontont.putExtra("country", data.get(position).getEn());//国家
                            addresscontont.putExtra("countrycode", data.get(position).getId());//国家编码
                            addresscontont.putExtra("countryphonecode", data.get(position).getPhone_code());//国家手机编码
                            addresscontont.putExtra("addresscontont", children);//二级列表
                            // Request code 1 marks this drill-down when the result comes back to
                            // the hosting Activity.
                            mContont.startActivityForResult(addresscontont, 1);
                        }
                    } else {
                        // A leaf entry builds a fresh result Intent. The later levels instead add
                        // to the Activity's own launching intent.
                        Intent intent = new Intent();
                        intent.putExtra("country", data.get(position).getEn());//国家
                        intent.putExtra("countrycode", data.get(position).getId());//国家编码
                        intent.putExtra("countryphonecode", data.get(position).getPhone_code());//国家手机编码
                        mContont.setResult(Activity.RESULT_OK, intent);
                        mContont.finish();
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Uses the same view ids as the holders of the second- and third-level adapters, since all
     * three inflate level_three_address_layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView address_country;
        private TextView address_country_english;
        private LinearLayout selete_address;
        public ImageView selete_other;

        public ViewHolder(View view) {
            super(view);
            selete_address = view.findViewById(R.id.selete_address);
            address_country = view.findViewById(R.id.address_country);
            address_country_english = view.findViewById(R.id.address_country_english);
            selete_other = view.findViewById(R.id.selete_other);
        }
    }


}
