/*
 * Shows the third and last level of the address list. Tapping a leaf entry adds its English name
 * and id under "eare" and "earecode" to the Activity's launching intent, sets that intent as the
 * result and finishes. Entries that still have children show the arrow, but a tap on them does
 * nothing, because no further level is opened.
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

import java.util.ArrayList;

public class LevelThreeadapter3 extends RecyclerView.Adapter<LevelThreeadapter3.ViewHolder> {
    /**
     * Last-level entries. getItemCount reads the size directly, so the list has to be non-null.
     */
    public ArrayList<LeveThreeBody.DataBean.ChildrenBeanX.ChildrenBean> data = null;
    public Activity mContont = null;

    public LevelThreeadapter3(ArrayList<LeveThreeBody.DataBean.ChildrenBeanX.ChildrenBean> data, Activity mContont) {
        this.data = data;
        this.mContont = mContont;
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
            if (!TextUtils.isEmpty(data.get(position).getEn())) {
                holder.address_country_english.setText(data.get(position).getEn());
            } else {
                holder.address_country_english.setText("");
            }
            // getChildren() has to be non-null here as well, or binding fails before the click
            // listener is set.
            if (data.get(position).getChildren().size() != 0) {
                holder.selete_other.setVisibility(View.VISIBLE);
            } else {
                holder.selete_other.setVisibility(View.GONE);
            }
            holder.selete_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only leaf entries respond to a tap.
                    if (data.get(position).getChildren().size() == 0) {
                        // When opened by LevelThreeadapter2, the launching intent already holds
                        // the city and country keys, so the result carries the whole chain plus
                        // the area keys.
                        Intent area = mContont.getIntent();
                        area.putExtra("eare", data.get(position).getEn());
                        area.putExtra("earecode", data.get(position).getId());
                        mContont.setResult(Activity.RESULT_OK, area);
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

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView address_country;
        private TextView address_country_english;
        public ImageView selete_other;
        private LinearLayout selete_address;

        public ViewHolder(View view) {
            super(view);
            selete_address = view.findViewById(R.id.selete_address);
            address_country = view.findViewById(R.id.address_country);
            address_country_english = view.findViewById(R.id.address_country_english);
            selete_other = view.findViewById(R.id.selete_other);
        }
    }


}
