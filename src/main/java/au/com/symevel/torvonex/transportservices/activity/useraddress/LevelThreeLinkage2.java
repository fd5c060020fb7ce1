/*
 * Shows the second level of the picker from data that the previous level put into the Intent, with
 * no file or network read. The list of children is handed to LevelThreeadapter2 together with the
 * country name, country code and phone code, so those values can go forward with the final choice.
 */
package au.com.symevel.torvonex.transportservices.activity.useraddress;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import au.com.symevel.torvonex.adapter.LevelThreeadapter2;
import au.com.symevel.torvonex.contronller.network.responsebody.LeveThreeBody;

import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * Second level of the address picker: the regions of the country passed under "addresscontont"
 * (with "country", "countrycode", "countryphonecode"); a chosen result goes back up the chain.
 */
public class LevelThreeLinkage2 extends LevelThreeLinkage3 {
    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The cast is unchecked. If "addresscontont" is absent, children is null and the adapter
        // receives null.
        ArrayList<LeveThreeBody.DataBean.ChildrenBeanX> children =
                (ArrayList<LeveThreeBody.DataBean.ChildrenBeanX>) intent.getSerializableExtra("addresscontont");
        recycView.setLayoutManager(new LinearLayoutManager(this));
        // All three strings are read straight from the Intent. Any extra that was not set arrives
        // at the adapter as null.
        recycView.setAdapter(new LevelThreeadapter2(children, this, intent.getStringExtra("country"),
                intent.getStringExtra("countrycode"), intent.getStringExtra("countryphonecode")));
    }
}
