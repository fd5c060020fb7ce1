/*
 * Shows the first level of the address picker, filled from a bundled JSON resource rather than
 * from the network. initView binds the views, parses the raw resource into an array of country
 * entries and passes them to LevelThreeadapter. recycView comes from the parent class
 * LevelThreeLinkage3.
 */
package au.com.symevel.torvonex.transportservices.activity.useraddress;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import au.com.symevel.torvonex.adapter.LevelThreeadapter;
import au.com.symevel.torvonex.contronller.network.responsebody.LeveThreeBody;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * First level of the address picker: the countries of the region list (res/raw/level_three.json).
 * A country with regions opens LevelThreeLinkage2; the chosen result comes back up the chain.
 */
public class LevelThreeLinkage extends LevelThreeLinkage3 {

    @BindView(au.com.symevel.torvonex.R.id.refresh_smart)
    SmartRefreshLayout refreshSmart;

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Gson maps the whole resource onto an array of DataBean in one call, so the file's top
        // level must be a JSON array.
        LeveThreeBody.DataBean[] countries = new Gson().fromJson(new InputStreamReader(
                getResources().openRawResource(au.com.symevel.torvonex.R.raw.level_three)), LeveThreeBody.DataBean[].class);
        recycView.setLayoutManager(new LinearLayoutManager(this));
        // The array is copied into an ArrayList because Arrays.asList only gives a fixed-size
        // view, and the adapter gets a list it can resize.
        recycView.setAdapter(new LevelThreeadapter(new ArrayList<>(Arrays.asList(countries)), this, ""));
    }
}
