package au.com.symevel.torvonex.transportservices.activity.useraddress;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import au.com.symevel.torvonex.adapter.LevelThreeadapter2;
import au.com.symevel.torvonex.contronller.network.responsebody.LeveThreeBody;
import au.com.symevel.torvonex.loginregister.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;

/**
 * Second level of the address picker: the regions of the country passed under "addresscontont"
 * (with "country", "countrycode", "countryphonecode"); a chosen result goes back up the chain.
 */
public class LevelThreeLinkage2 extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(au.com.symevel.torvonex.R.id.recyc_view)
    SwipeMenuRecyclerView recycView;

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
        Intent intent = getIntent();
        ArrayList<LeveThreeBody.DataBean.ChildrenBeanX> children =
                (ArrayList<LeveThreeBody.DataBean.ChildrenBeanX>) intent.getSerializableExtra("addresscontont");
        recycView.setLayoutManager(new LinearLayoutManager(this));
        recycView.setAdapter(new LevelThreeadapter2(children, this, intent.getStringExtra("country"),
                intent.getStringExtra("countrycode"), intent.getStringExtra("countryphonecode")));
    }
}
