package au.com.symevel.torvonex.transportservices.activity.useraddress;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import au.com.symevel.torvonex.adapter.LevelThreeadapter;
import au.com.symevel.torvonex.contronller.network.responsebody.LeveThreeBody;
import au.com.symevel.torvonex.loginregister.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jess.arms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * First level of the address picker: the countries of the region list (res/raw/level_three.json).
 * A country with regions opens LevelThreeLinkage2; the chosen result comes back up the chain.
 */
public class LevelThreeLinkage extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(au.com.symevel.torvonex.R.id.recyc_view)
    SwipeMenuRecyclerView recycView;
    @BindView(au.com.symevel.torvonex.R.id.refresh_smart)
    SmartRefreshLayout refreshSmart;

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public int getContentViewId() {
        return au.com.symevel.torvonex.R.layout.activity_level_three_linkage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        LeveThreeBody.DataBean[] countries = new Gson().fromJson(new InputStreamReader(
                getResources().openRawResource(au.com.symevel.torvonex.R.raw.level_three)), LeveThreeBody.DataBean[].class);
        recycView.setLayoutManager(new LinearLayoutManager(this));
        recycView.setAdapter(new LevelThreeadapter(new ArrayList<>(Arrays.asList(countries)), this, ""));
    }
}
