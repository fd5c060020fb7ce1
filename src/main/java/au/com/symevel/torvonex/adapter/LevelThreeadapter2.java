/*
 * Shows the second level of the address list, using the same row layout, and carries the country,
 * country code and phone code received from the first level. Tapping an entry that has children
 * opens LevelThreeLinkage3 under request code 2, passing those values plus this entry's English
 * name and id as city and citycode. Tapping a leaf adds city and citycode to the Activity's own
 * launching intent, returns that intent and finishes.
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
import au.com.symevel.torvonex.transportservices.activity.useraddress.LevelThreeLinkage3;

import java.util.ArrayList;

public class LevelThreeadapter2 extends RecyclerView.Adapter<LevelThreeadapter2.ViewHolder> {
    public ArrayList<LeveThreeBody.DataBean.ChildrenBeanX> data = null;
    /**
     * These values are only forwarded to the third level. The leaf branch instead relies on the
     * extras already present on the Activity's launching intent.
     */
    public String country, countrycode, CountryPhoneCode;
    public Activity mContont = null;

    public LevelThreeadapter2(ArrayList<LeveThreeBody.DataBean.ChildrenBeanX> data, Activity mContont, String country, String countrycode, String CountryPhoneCode) {
        this.data = data;
        this.country = country;
        this.countrycode = countrycode;
        this.CountryPhoneCode = CountryPhoneCode;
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
            // An empty or null English name clears the second text view, so a recycled row never
            // keeps an old value.
            if (!TextUtils.isEmpty(data.get(position).getEn())) {
                holder.address_country_english.setText(data.get(position).getEn());
            } else {
                holder.address_country_english.setText("");
            }

            // getChildren() has to be non-null for every entry, and the arrow shows only when a
            // third level exists.
            if (data.get(position).getChildren().size() != 0) {
                holder.selete_other.setVisibility(View.VISIBLE);
            } else {
                holder.selete_other.setVisibility(View.GONE);
            }
            holder.selete_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.get(position).getChildren().size() != 0) {
                        // The cast requires an ArrayList at run time, and the list goes in as a
                        // Serializable extra, so its elements have to be serializable.
                        ArrayList<LeveThreeBody.DataBean.ChildrenBeanX.ChildrenBean> children = (ArrayList<LeveThreeBody.DataBean.ChildrenBeanX.ChildrenBean>) data.get(position).getChildren();
                        Intent addresscontont = new Intent(mContont, LevelThreeLinkage3.class);
                        addresscontont.putExtra("addresscontont", children);//三级列表
                        addresscontont.putExtra("city", data.get(position).getEn());//省
                        addresscontont.putExtra("citycode", data.get(position).getId());//省code
                        addresscontont.putExtra("country", country);//国家
                        addresscontont.putExtra("countrycode", countrycode);//国家code
                        addresscontont.putExtra("countryphonecode", CountryPhoneCode);//国家手机编码
                        // Request code 2 marks this drill-down, while the first level uses 1.
                        mContont.startActivityForResult(addresscontont, 2);
                    } else {
                        // Reusing getIntent() instead of a new Intent keeps every extra already on
                        // it, such as the country keys put there by the screen that opened this
                        // Activity, and adds the city keys alongside them.
                        Intent recity = mContont.getIntent();
                        recity.putExtra("city", data.get(position).getEn());
                        recity.putExtra("citycode", data.get(position).getId());
                        mContont.setResult(Activity.RESULT_OK, recity);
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
