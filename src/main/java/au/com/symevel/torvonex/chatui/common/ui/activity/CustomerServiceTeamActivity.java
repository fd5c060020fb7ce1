/*
 * Lists customer-service agents fetched from the server and opens a one-to-one chat or an
 * evaluation screen from a row. onCreate builds the views first and then loads data, so the
 * adapter exists before any response arrives; pull-to-refresh reruns the same load. The launching
 * Intent supplies the title under "titleString" and the list type under "type". Row taps and the
 * start-chat button share one path that may store the agent id locally and then starts the chat.
 */
package au.com.symevel.torvonex.chatui.common.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.chatui.common.adapter.CustomerTeamAdapter;
import au.com.symevel.torvonex.chatui.util.StartChatUtil;
import au.com.symevel.torvonex.model.KeFuListResponse;

import com.torvonex.app.basebean.BaseResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.MmkvUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CustomerServiceTeamActivity extends BaseActivity implements OnRefreshListener {

  /**
   * Created in initView and filled by each initData response; it must exist before initData runs
   * because onSuccess writes to it.
   */
  private CustomerTeamAdapter customerTeamAdapter;
    @Override
    protected int getContentView() {
        return R.layout.activity_customer_service_team;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        setTitle(getIntent().getStringExtra("titleString"));
        SmartRefreshLayout smartRefreshLayout=findViewById(R.id.customerteam_samrt);
        // Only pull-to-refresh is used: loading more is switched off and marked finished, since
        // the whole list arrives in one response.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setLoadmoreFinished(true);
        smartRefreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView=findViewById(R.id.customerteam_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        customerTeamAdapter=new CustomerTeamAdapter();
        customerTeamAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                KeFuListResponse item = customerTeamAdapter.getItem(position);
                if (item == null)return;
                // For role 1, whId values 1, 2 and 3 each save the agent id under their own MMKV
                // key, e.g. whId 2 writes kfId to "kf_location_sz"; any other combination saves
                // nothing.
                if (item.getWhId()==1&&item.getRoleId()==1){
                    MmkvUtils.encode("kf_location_sh",item.getKfId());
                }else if(item.getWhId()==2&&item.getRoleId()==1){
                    MmkvUtils.encode("kf_location_sz",item.getKfId());
                }
                else if(item.getWhId()==3&&item.getRoleId()==1){
                    MmkvUtils.encode("kf_location_cd",item.getKfId());
                }
                // The chat account is the agent id prefixed with a minus sign, so kfId 12 becomes
                // "-12", and the numeric status is passed as text.
                StartChatUtil.StartChatP2P(CustomerServiceTeamActivity.this,"-"+item.getKfId(),item.getKfName(),item.getAvatars(),""+item.getStatus(),item.getSignature());

            }
        });
        customerTeamAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                KeFuListResponse item = customerTeamAdapter.getItem(position);
                if (item == null)return;
                // Only gotoFeedback and kefuStartChat are registered as child views, so the else
                // branch handles the start-chat button with the same logic as a row tap.
                if (view.getId()==R.id.gotoFeedback){
                  Intent intent=new Intent(CustomerServiceTeamActivity.this,KFEvaluationActivity.class);
                  // The agent id is handed over under the "uid" extra.
                  intent.putExtra("uid",item.getKfId());
                  startActivity(intent);
                }else {
                    if (item.getWhId()==1&&item.getRoleId()==1){
                        MmkvUtils.encode("kf_location_sh",item.getKfId());
                    }else if(item.getWhId()==2&&item.getRoleId()==1){
                        MmkvUtils.encode("kf_location_sz",item.getKfId());
                    }
                    else if(item.getWhId()==3&&item.getRoleId()==1){
                        MmkvUtils.encode("kf_location_cd",item.getKfId());
                    }
                    StartChatUtil.StartChatP2P(CustomerServiceTeamActivity.this,"-"+item.getKfId(),item.getKfName(),item.getAvatars(),""+item.getStatus(),item.getSignature());
                }

            }
        });
        recyclerView.setAdapter(customerTeamAdapter);

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

        initData();
        // The spinner closes after 500 ms whatever the request outcome, because the request runs
        // asynchronously and is not awaited here.
        refreshlayout.finishRefresh(500);
    }

    private void initData() {
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiServier.class)
                .kefuList(getIntent().getIntExtra("type",0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<List<KeFuListResponse>>>(CustomerServiceTeamActivity.this) {
                    @Override
                    protected void onSuccess(BaseResponse<List<KeFuListResponse>> listBaseResponse) {
                            // Replaces the whole list rather than appending, so a refresh never
                            // duplicates rows.
                            customerTeamAdapter.setNewInstance(listBaseResponse.getResult());
                    }
                });

    }
}
