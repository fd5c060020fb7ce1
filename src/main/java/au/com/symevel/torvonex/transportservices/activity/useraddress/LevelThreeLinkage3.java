/*
 * Shows a list of third-level children passed in by the previous screen and relays a selection
 * back up. initView binds views, reads the serializable extra "addresscontont" into children and
 * hands it to a LevelThreeadapter3 in a vertical list. When a result arrives with RESULT_OK and
 * non-null data, that same intent becomes this screen's result and the screen closes, so a pick
 * made further down reaches the caller.
 */
package au.com.symevel.torvonex.transportservices.activity.useraddress;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import au.com.symevel.torvonex.adapter.LevelThreeadapter3;
import au.com.symevel.torvonex.contronller.network.responsebody.LeveThreeBody;
import au.com.symevel.torvonex.loginregister.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LevelThreeLinkage3 extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(au.com.symevel.torvonex.R.id.recyc_view)
    SwipeMenuRecyclerView recycView;

    private List<LeveThreeBody.DataBean> data;
    private LevelThreeadapter3 threeadapter;
    private ArrayList<LeveThreeBody.DataBean.ChildrenBeanX.ChildrenBean> children;
    private ArrayList<LeveThreeBody.DataBean> dataBeen=new ArrayList<>();
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Closing via back sets no result, so the caller receives RESULT_CANCELED and no
                // data.
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
         super.onActivityResult(requestCode, resultCode, data);
         if (data!=null&&resultCode==RESULT_OK){
             setResult(Activity.RESULT_OK,data);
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
        // Binding must come first, because recycView stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        // Unchecked cast: the extra has to be an ArrayList of ChildrenBean, or this throws
        // ClassCastException.
        children = (ArrayList<LeveThreeBody.DataBean.ChildrenBeanX.ChildrenBean>) getIntent().getSerializableExtra("addresscontont");
        threeadapter = new LevelThreeadapter3(children, this);
        recycView.setLayoutManager(new LinearLayoutManager(this));
        recycView.setAdapter(threeadapter);
    }

}
