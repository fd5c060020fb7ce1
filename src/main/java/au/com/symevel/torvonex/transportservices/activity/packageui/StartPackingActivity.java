/*
 * Lists the packages fetched from package/all with status 7, filters them to one of three
 * warehouses, lets the user tick rows and turns the ticked ids into a packing ticket. mOrders
 * holds the whole fetched list, while the adapter holds only the current warehouse's share, and
 * selectCount mirrors that share's checked flags. Submitting runs a chain: getlastkfid opens an
 * agent dialog, then bindKeFu stores kefuId and opens SelectDetailAddress. onActivityResult then
 * passes the returned address and note, with the checkPackageList saved at the submit tap, to
 * toSave. initView(Bundle) must run before initData, whose requests and listeners use the adapter
 * and RequestManager it creates.
 */
package au.com.symevel.torvonex.transportservices.activity.packageui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.GuideActivity;
import au.com.symevel.torvonex.adapter.TransferRecyclerAdapter;
import au.com.symevel.torvonex.chatui.common.bean.CustomerTeamBody;
import au.com.symevel.torvonex.chatui.common.ui.activity.ChatListFraActivity;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.LastKeFuBody;
import au.com.symevel.torvonex.contronller.network.responsebody.ToPayBean;
import au.com.symevel.torvonex.contronller.network.responsebody.WaitPlacePrderBody;
import au.com.symevel.torvonex.contronller.network.responsebody.WorkOrderBean;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.OnquickClickListener;
import au.com.symevel.torvonex.contronller.utils.AnimationUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialog;
import au.com.symevel.torvonex.contronller.widget.supermeview.SelectKFDialog;
import au.com.symevel.torvonex.contronller.widget.supermeview.SelectLastKFDialog;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.ConfirmPaymentNewActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitOrderPayNewActivity;
import au.com.symevel.torvonex.transportservices.activity.useraddress.SelectDetailAddress;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StartPackingActivity extends BaseActivity implements View.OnClickListener {


    public static final int REQUESTCODE_DABAO = 0x01;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.Check_out_more)
    TextView CheckOutMore;
    /**
     * 转运单列表
     */
    @BindView(R.id.rv_transfer)
    RecyclerView mRecyclerView;


    @BindView(R.id.rl_chat)
    RelativeLayout mRlChat;

    @BindView(R.id.iv_message)
    TextView mIvMessage;
    /**
     * 上海
     */
    @BindView(R.id.shanghai_bg)
    LinearLayout shanghaiBg;
    /**
     * 广州
     */
    @BindView(R.id.guangzhou_bg)
    LinearLayout guangzhouBg;
    /**
     * 成都
     */
    @BindView(R.id.cd_layout)
    LinearLayout cdLayout;
    /**
     * 核选框 默认选择成都
     */
    @BindView(R.id.check_sahnghai)
    TextView checkSahnghai;

    @BindView(R.id.check_guangzhou)
    TextView checkGuangzhou;
    @BindView(R.id.check_cd)
    TextView checkCd;


    @BindView(R.id.SH_Image)
    ImageView SHImage;
    @BindView(R.id.GZ_Image)
    ImageView GZImage;
    @BindView(R.id.cd_Image)
    ImageView cdImage;
    /**
     * 选中的仓库
     */
    private int whid = 3;
    /**
     * whid selects the warehouse as 1, 2 or 3 and starts at 3. Currentaddress is the matching
     * label sent to SelectDetailAddress, and each tile handler in onClick sets both together so
     * they stay paired.
     */
    private String Currentaddress = "成都";
    @BindView(R.id.goto_chat)
    ImageView gotoChat;


    @BindView(R.id.lookService)
    LinearLayout lookService;
    /**
     * mContext is this activity, used as the context for dialogs and intents that are built inside
     * anonymous callbacks.
     */
    private Activity mContext = this;
    /**
     * 组织好的数据
     */
    private List<WaitPlacePrderBody.DataBeanX.DataBean> mOrders;
    /**
     * The adapter holds only the current warehouse's subset of mOrders. Its items are the same
     * objects as in mOrders, so a checked flag set on a row stays on the order itself.
     */
    private TransferRecyclerAdapter mSlideAdapter;
    private Gson gson;
    /**
     * The shared RequestManager is obtained in initView(Bundle). getOrder and toSave both use it,
     * so that method must have run first.
     */
    private RequestManager instance;


    @BindView(R.id.ll_choose_cang)
    LinearLayout llChooseCang;
    @BindView(R.id.selectedTextView)
    TextView selectedTextView;
    @BindView(R.id.selectedView)
    TextView selectedView;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * These are per-warehouse agent team beans. getlastkfid offers the last-agent dialog only when
     * the matching last* agent or this bean has a non-zero id, and it passes this bean into that
     * dialog.
     */
    private CustomerTeamBody.DataBean mShKf, mSzKf, mCdKf;
    /**
     * Holds the raw JSON text of the last-agent response and stays empty until requestLastData
     * gets status 1. It is handed unparsed to SelectLastKFDialog.
     */
    private String dataBean = "";

    /**
     * bindKeFu writes this and toSave reads it. It becomes 0 when the last-agent dialog returns an
     * empty team id.
     */
    private int kefuId;
    /**
     * requestLastData fills these on status 1. In getlastkfid, a null bean or a db_id of 0 means
     * the user has no previous agent for that warehouse.
     */
    private LastKeFuBody.DataBean.KfBean lastShKf, lastSzKf, lastCdKf;

    /**
     * Holds the string ids of the ticked rows and is rebuilt on each submit tap. onActivityResult
     * and getIntentData pass it to toSave, so it must be set before the address screen returns.
     */
    private List<String> checkPackageList;

    /**
     * checkPackageList is assigned only in the submit branch of onClick, and this method runs from
     * initData. addressId must also be numeric, because toSave parses it with Integer.valueOf.
     */
    private void getIntentData() {
        //地址选择返回的地址id和备注
        String addressId = getIntent().getStringExtra("addressId");
        String note = getIntent().getStringExtra("note");
        // An immediate submit only happens when both the address id and the note are non-empty
        // and packages have been chosen. Otherwise the screen waits for user input.
        if(!TextUtils.isEmpty(addressId)&&!TextUtils.isEmpty(note)&&checkPackageList!=null)
            toSave(checkPackageList, addressId, note);
    }

    /**
     * 请求解析kefu接口,缓存上次服务的客服信息
     */
    private void requestLastData() {
        RequestManager requestManager = RequestManager.getInstance(this);
        requestManager.showDialog(true);
        // Fetches, for each warehouse, the agent who last served the user. An empty response
        // leaves the last* fields and dataBean unchanged, and a response that is not a JSON object
        // is logged and otherwise ignored.
        requestManager.requestAsyn("ticket/get_last_ticket_kf", 3, null, new RequestManager.ReqCallBack<String>() {

            @Override
            public void onReqSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        int status = new JSONObject(result).optInt("status");
                        if (1 == status) {
                            LastKeFuBody body = new Gson().fromJson(result, LastKeFuBody.class);
                            lastShKf = body.getData().getLast_sh_kf();
                            lastSzKf = body.getData().getLast_sz_kf();
                            lastCdKf = body.getData().getLast_cd_kf();
                            // The raw text is kept alongside the three parsed beans because
                            // getlastkfid passes it to SelectLastKFDialog.
                            dataBean = result;
                        } else {
                            HbuyMdToast.makeText(getString(R.string.hint_request_error));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText("请求失败,请联系客服");
            }
        });
    }


    /**
     * This no-argument overload is called at the end of initView(Bundle), after ButterKnife
     * binding, so the bound views it touches are already set. The chat icon opens
     * ChatListFraActivity through OnquickClickListener's onMultiClick.
     */
    private void initView() {
        //设置下划线
        CheckOutMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        gotoChat.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(StartPackingActivity.this, ChatListFraActivity.class));
            }
        });

        AnimationUtil.tada(mRlChat).start();
        AppUtils.initNewMessage(mIvMessage);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The message badge is set once at setup and refreshed on every onResume, so returning
        // from another screen updates it.
        AppUtils.initNewMessage(mIvMessage);
    }

    /**
     * 根据选择的仓库设置view的状态
     */
    private void showTransferAddress() {

        // Each branch restyles all three tiles. The selected tile gets its *_click image,
        // R.color.write text and a mipmap background, and the other two get their *_link images
        // and R.color.white text. A whid outside 1 to 3 leaves the tiles unchanged.
        if (whid == 1) {//上海
            SHImage.setImageResource(R.mipmap.shanghai_click);
            checkSahnghai.setTextColor(getResources().getColor(R.color.write));
            shanghaiBg.setBackgroundResource(R.mipmap.juxing19kaobei2);

            GZImage.setImageResource(R.mipmap.guangzhou_link);
            checkGuangzhou.setTextColor(getResources().getColor(R.color.white));
            guangzhouBg.setBackgroundColor(getResources().getColor(R.color.theme_color));

            cdImage.setImageResource(R.mipmap.cd_link);
            checkCd.setTextColor(getResources().getColor(R.color.white));
            cdLayout.setBackgroundColor(getResources().getColor(R.color.write));

        } else if (whid == 2) {//深圳
            SHImage.setImageResource(R.mipmap.shanghai_link);
            checkSahnghai.setTextColor(getResources().getColor(R.color.white));
            shanghaiBg.setBackgroundColor(getResources().getColor(R.color.write));

            GZImage.setImageResource(R.mipmap.guangzhou_click);
            checkGuangzhou.setTextColor(getResources().getColor(R.color.write));
            guangzhouBg.setBackgroundResource(R.mipmap.juxing19kaobei3);

            cdImage.setImageResource(R.mipmap.cd_link);
            checkCd.setTextColor(getResources().getColor(R.color.white));
            cdLayout.setBackgroundColor(getResources().getColor(R.color.write));
        } else if (whid == 3) {//成都

            cdImage.setImageResource(R.mipmap.cd_click);
            checkCd.setTextColor(getResources().getColor(R.color.write));
            cdLayout.setBackgroundResource(R.mipmap.juxing19kaobei4);

            SHImage.setImageResource(R.mipmap.shanghai_link);
            checkSahnghai.setTextColor(getResources().getColor(R.color.white));
            shanghaiBg.setBackgroundColor(getResources().getColor(R.color.write));

            GZImage.setImageResource(R.mipmap.guangzhou_link);
            checkGuangzhou.setTextColor(getResources().getColor(R.color.white));
            guangzhouBg.setBackgroundColor(getResources().getColor(R.color.write));
        }

    }

    /**
     * Toggles one row. isChecked() is read before the flag is flipped, so it decides whether to
     * count down or up. For example, with 3 rows and 2 ticked, tapping the unticked row raises
     * selectCount to 3, which equals getItemCount(), so the header becomes selected with "全不选" and
     * the button reads "提交打包 (3)".
     */
    private void setOnItemClick() {
        mSlideAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                WaitPlacePrderBody.DataBeanX.DataBean dataBean = mSlideAdapter.getItem(position);
                TextView selectedView = (TextView) mSlideAdapter.getViewByPosition(position, R.id.selectedView);
                // The row's check view is set straight to the new state (!isChecked) before
                // setChecked updates the bean, so the row shows the change without a rebind.
                selectedView.setSelected(!dataBean.isChecked());

                if (dataBean.isChecked()) {
                    selectCount -= 1;
                } else selectCount += 1;
                dataBean.setChecked(!dataBean.isChecked());
                if (selectCount == mSlideAdapter.getItemCount()) {
                    StartPackingActivity.this.selectedView.setSelected(true);
                    selectedTextView.setText("全不选");
                } else {
                    StartPackingActivity.this.selectedView.setSelected(false);
                    selectedTextView.setText("全选");
                }
                // The count is shown in the button only while at least one row is ticked.
                if (selectCount > 0) {
                    btNext.setText("提交打包 (" + selectCount + ")");
                } else btNext.setText("提交打包");
            }
        });
    }

    /**
     * 获取可以打包的列表
     */
    private void getOrder() {
        // Loads only the first page (p=1). The button label doubles as a mode flag: "我要寄包裹" makes
        // the submit button open AddPkgTransActivity instead of submitting. It is set when the
        // list is empty or the status is not 1, while a null data list leaves both the label and
        // mOrders untouched.
        if (NetstatueUtils.hasAvailableNet(this)) {
            instance.showDialog(true);
            instance.requestAsyn("package/all?p=1&status=7", 3, null, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        WaitPlacePrderBody waitPlacePrderBody = gson.fromJson(result, WaitPlacePrderBody.class);
                        if (1 == waitPlacePrderBody.getStatus()) {
                            List<WaitPlacePrderBody.DataBeanX.DataBean> data = waitPlacePrderBody.getData().getData();
                            if (data != null)
                                if (data.size() <= 0) {
                                    btNext.setText("我要寄包裹");
                                } else if (data.size() > 0) {
                                    btNext.setText("开始打包");
                                    // mOrders is cleared before adding, so a repeated load
                                    // replaces the list rather than appending. showDataByType then
                                    // filters it by the current whid.
                                    mOrders.clear();
                                    mOrders.addAll(data);

                                    showDataByType();
                                    mSlideAdapter.notifyDataSetChanged();

                                }
                        } else {
                            btNext.setText("我要寄包裹");
                            HbuyMdToast.makeText("暂无包裹");
                        }
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    HbuyMdToast.makeText("提交失败,请联系客服");

                }
            });
        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }

    }

    /**
     * 根据仓库类型 获取数据
     */
    private void showDataByType() {
        // Builds a fresh list of the orders whose whid string parses to the selected whid. For
        // example, orders with whid "1", "3" and "3" under whid 3 give a two-row list.
        // Integer.parseInt throws NumberFormatException on a non-numeric whid.
        List<WaitPlacePrderBody.DataBeanX.DataBean> list = new ArrayList<>();
        //处理数据
        int size = mOrders.size();
        for (int i = 0; i < size; i++) {
            //获取item
            WaitPlacePrderBody.DataBeanX.DataBean dataBean = mOrders.get(i);
            if (whid == 1) {
                if (Integer.parseInt(dataBean.getWhid()) == 1) {
                    list.add(dataBean);
                }
            } else if (whid == 2) {
                if (Integer.parseInt(dataBean.getWhid()) == 2) {
                    list.add(dataBean);
                }
            } else if (whid == 3) {
                if (Integer.parseInt(dataBean.getWhid()) == 3) {
                    list.add(dataBean);
                }
            }
            // tvHint is made visible inside the loop, so it appears as soon as mOrders has any
            // entry from any warehouse. It is never hidden here.
            tvHint.setVisibility(View.VISIBLE);
        }
        // setNewInstance swaps the adapter's backing list for the filtered one. The rows are the
        // same objects as in mOrders, so their old checked flags come with them, which is why the
        // tile handlers call selectAllData(false) right after this.
        mSlideAdapter.setNewInstance(list);
        mSlideAdapter.notifyDataSetChanged();
        // Scrolls to the top so the newly chosen warehouse's list starts at its first row.
        mRecyclerView.smoothScrollToPosition(0);
    }


    /**
     * ButterKnife routes clicks on the nine listed ids to this single method, which branches on
     * the view id.
     */
    @OnClick({R.id.Check_out_more, R.id.bt_next, R.id.shanghai_bg, R.id.cd_layout,
            R.id.iv_back, R.id.lookService, R.id.ll_choose_cang, R.id.selectedView, R.id.guangzhou_bg})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.lookService:
            case R.id.Check_out_more:
                Intent intent = new Intent(this, GuideActivity.class).putExtra("type", "9");
                startActivity(intent);
                break;
            //点击上海
            case R.id.shanghai_bg:
                //判断当前选择的是否是上海 相同不做任何操作
                if (whid == 1) return;
                // Order matters here. whid must change before showTransferAddress and
                // showDataByType read it, and selectAllData(false) runs after the list swap so it
                // clears the flags of the newly shown rows. initSelectView then zeroes selectCount
                // to match.
                whid = 1;
                showTransferAddress();
                showDataByType();
                Currentaddress = "上海";
                selectAllData(false);
                initSelectView();
                break;
            //点击广州
            case R.id.guangzhou_bg:

                if (whid == 2) return;
                // Same sequence as the first tile, with whid 2 and the label "深圳".
                whid = 2;
                showTransferAddress();
                showDataByType();
                Currentaddress = "深圳";
                selectAllData(false);
                initSelectView();
                break;
            //点击成都
            case R.id.cd_layout:
                if (whid == 3) return;
                // Same sequence again, with whid 3 and the label "成都".
                whid = 3;
                showTransferAddress();
                showDataByType();
                Currentaddress = "成都";
                selectAllData(false);
                initSelectView();
                break;

            case R.id.bt_next:
                //点击提交按钮
                if ("我要寄包裹".equals(btNext.getText().toString().trim())) {
                    AppUtils.showActivity(this, AddPkgTransActivity.class);
                    return;
                }
                // Only the current warehouse's rows are in the adapter, so only their ticked ids
                // can be submitted.
                List<WaitPlacePrderBody.DataBeanX.DataBean> data = mSlideAdapter.getData();
                if (mSlideAdapter == null || data.size() == 0) {
                    HbuyMdToast.makeText("你当前没有转运包裹");
                    return;
                }
                //获取选中的转运单列表
                checkPackageList = new ArrayList<>();
                // Ids are collected as strings so toSave can join them with commas. For example,
                // ticked ids 12 and 15 become "12,15".
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    WaitPlacePrderBody.DataBeanX.DataBean dataBean = data.get(i);
                    if (dataBean.isChecked()) {
                        checkPackageList.add(dataBean.getId() + "");
                    }
                }

                if (checkPackageList.size() == 0) {
                    HbuyMdToast.makeText(getString(R.string.place_add_pack));
                    return;
                }

                // With at least one id chosen, agent selection starts. The address step and the
                // submission follow from the dialog callbacks and onActivityResult.
                getlastkfid();
                break;

            case R.id.selectedView:
                if (mSlideAdapter.getData().size() == 0) {
                    HbuyMdToast.makeText("暂无包裹");
                    return;
                }
                // The header's selected state decides the direction. A selected header means every
                // row is ticked, so a tap clears them all; otherwise the tap ticks them all.
                if (selectedView.isSelected()) {
                    removeAll();
                } else {
                    addAll();
                }
                break;
        }
    }
    /**
     * 获取上次服务的kfid
     */
    private void getlastkfid() {
        // Each warehouse branch follows the same rule. If there is no previous agent (null or
        // db_id 0) and no team bean with a non-zero id, it opens SelectKFDialog directly.
        // Otherwise it opens SelectLastKFDialog with the warehouse code, the raw dataBean JSON and
        // the team bean. Every chosen agent ends in bindKeFu.
        if (whid == 1) {
            if (lastShKf == null || lastShKf.getDb_id() == 0) {
                //没有上次服务的客服 选择客服

                if (mShKf == null || TextUtils.isEmpty(mShKf.getId()) || (Integer.parseInt(mShKf.getId()) == 0)) {

                    SelectKFDialog selectKFDialog = new SelectKFDialog(mContext, 1);
                    selectKFDialog.show();
                    selectKFDialog.setOnCenterItemClickListener(new SelectKFDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(SelectKFDialog dialog, int kf_id) {
                            bindKeFu(kf_id);
                        }
                    });

                    return;
                }
            }

            SelectLastKFDialog selectLastKFDialog = new SelectLastKFDialog(mContext, 1, dataBean, mShKf);
            selectLastKFDialog.show();
            selectLastKFDialog.setOnCenterItemClickListener(new SelectLastKFDialog.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(SelectLastKFDialog dialog, String customer_team_id, int kf_back_id) {
                    // kf_back_id 1 binds the team id returned by the dialog, or 0 when that id is
                    // empty. kf_back_id 2 opens SelectKFDialog so another agent can be picked. Any
                    // other value does nothing.
                    if (kf_back_id == 1) {
                        if (!TextUtils.isEmpty(customer_team_id)) {
                            bindKeFu(Integer.parseInt(customer_team_id));
                        } else {
                            bindKeFu(0);
                        }
                    } else if (kf_back_id == 2) {
                        SelectKFDialog selectKFDialog = new SelectKFDialog(mContext, 1);
                        selectKFDialog.show();
                        selectKFDialog.setOnCenterItemClickListener(new SelectKFDialog.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(SelectKFDialog dialog, int kf_id) {
                                bindKeFu(kf_id);
                            }
                        });
                    }
                }
            });
        } else if (whid == 2) {
            // Same rule for whid 2, which passes code 2 to both dialogs.
            if (lastSzKf == null || lastSzKf.getDb_id() == 0) {
                if (mSzKf == null || TextUtils.isEmpty(mSzKf.getId()) || (Integer.parseInt(mSzKf.getId()) == 0)) {
                    //没有上次服务的客服 选择客服
                    SelectKFDialog selectKFDialog = new SelectKFDialog(mContext, 2);
                    selectKFDialog.show();
                    selectKFDialog.setOnCenterItemClickListener(new SelectKFDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(SelectKFDialog dialog, int kf_id) {
                            bindKeFu(kf_id);
                        }
                    });
                    return;
                }
            }
            SelectLastKFDialog selectLastKFDialog = new SelectLastKFDialog(mContext, 2, dataBean, mSzKf);
            selectLastKFDialog.show();
            selectLastKFDialog.setOnCenterItemClickListener(new SelectLastKFDialog.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(SelectLastKFDialog dialog, String customer_team_id, int kf_back_id) {
                    if (kf_back_id == 1) {
                        if (!TextUtils.isEmpty(customer_team_id)) {
                            bindKeFu(Integer.parseInt(customer_team_id));
                        } else {
                            bindKeFu(0);
                        }
                    } else if (kf_back_id == 2) {
                        SelectKFDialog selectKFDialog = new SelectKFDialog(mContext, 2);
                        selectKFDialog.show();
                        selectKFDialog.setOnCenterItemClickListener(new SelectKFDialog.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(SelectKFDialog dialog, int kf_id) {
                                bindKeFu(kf_id);
                            }
                        });
                    }
                }
            });

        } else if (whid == 3) {
            // The third warehouse passes 5 to SelectKFDialog but 3 to SelectLastKFDialog, while
            // the other two warehouses use the same code for both dialogs.
            if (lastCdKf == null || lastCdKf.getDb_id() == 0) {
                if (mCdKf == null || TextUtils.isEmpty(mCdKf.getId()) || (Integer.parseInt(mCdKf.getId()) == 0)) {
                    //没有上次服务的客服 选择客服
                    SelectKFDialog selectKFDialog = new SelectKFDialog(mContext, 5);
                    selectKFDialog.show();
                    selectKFDialog.setOnCenterItemClickListener(new SelectKFDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(SelectKFDialog dialog, int kf_id) {
                            bindKeFu(kf_id);
                        }
                    });
                    return;
                }
            }
            SelectLastKFDialog selectLastKFDialog = new SelectLastKFDialog(mContext, 3, dataBean, mCdKf);
            selectLastKFDialog.show();
            selectLastKFDialog.setOnCenterItemClickListener(new SelectLastKFDialog.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(SelectLastKFDialog dialog, String customer_team_id, int kf_back_id) {

                    if (kf_back_id == 1) {
                        if (!TextUtils.isEmpty(customer_team_id)) {
                            bindKeFu(Integer.parseInt(customer_team_id));
                        } else {
                            bindKeFu(0);
                        }
                    } else if (kf_back_id == 2) {
                        SelectKFDialog selectKFDialog = new SelectKFDialog(mContext, 5);
                        selectKFDialog.show();
                        selectKFDialog.setOnCenterItemClickListener(new SelectKFDialog.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(SelectKFDialog dialog, int kf_id) {
                                bindKeFu(kf_id);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Stores the chosen agent for toSave and asks SelectDetailAddress for a destination, passing
     * Currentaddress. Request code 1 is what onActivityResult matches to call toSave with the
     * returned addressId and note.
     */
    private void bindKeFu(int kf_id) {
        kefuId = kf_id;

        Intent intent = new Intent(mContext, SelectDetailAddress.class);
        intent.putExtra("currentAddress", Currentaddress);
        startActivityForResult(intent, 1);

    }

    //全选/取消全选
    private void selectAllData(boolean check) {
        // Sets every row's flag and reinstalls the same list so the adapter redraws. It does not
        // touch selectCount or the header, so callers pair it with initSelectView.
        List<WaitPlacePrderBody.DataBeanX.DataBean> data = mSlideAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setChecked(check);
        }
        mSlideAdapter.setNewInstance(data);
    }

    //保存提交数据 然后跳转至工单详情页面
    private void toSave(final List<String> ids, final String addressId, String note) {
        // Sends the ticket to ticket/save. addressId goes through Integer.valueOf, so a
        // non-numeric id throws NumberFormatException and a value such as "007" is sent as "7".
        // The progress dialog is shown by onActivityResult before this call, and only the status-1
        // path hides it here.
        if (NetstatueUtils.hasAvailableNet(this)) {
            HashMap<String, String> body = new HashMap<>(8);
            // 选中的包裹 id,用逗号隔开
            body.put("ids", TextUtils.join(",", ids));
            //目的地，数据库地址id
            body.put("address", String.valueOf(Integer.valueOf(addressId)));
            //是否新版本请求
            body.put("new_version", "1");
            //客服id
            final int kfId = kefuId;
            // kfId copies kefuId when the request is built, so the payment dialog below forwards
            // the agent that was actually submitted even if kefuId changes later.
            body.put("kf_id", String.valueOf(kfId));
            //单据备注
            body.put("note", note);


            instance.requestAsyn("ticket/save", 1, body, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.optInt("status");
                            // Status 1 opens WorkOrderDetailsActivity with the new ticket number,
                            // and status -3 means payments are outstanding. Any other status only
                            // shows a toast.
                            if (1 == status) {
                                WorkOrderBean workOrderBean = gson.fromJson(result, WorkOrderBean.class);
                                Intent intent = new Intent(mContext, WorkOrderDetailsActivity.class);
                                intent.putExtra("no", workOrderBean.getData().getNo());
                                RequestManager.getInstance(StartPackingActivity.this).showDialog(false);

                                startActivity(intent);
                                // RESULT_OK is set before finish, so a caller that started this
                                // screen for a result receives success.
                                setResult(Activity.RESULT_OK);
                                finish();

                            } else if (status == -3) {//存在待支付
                                ToPayBean toPayBean = gson.fromJson(result, ToPayBean.class);
                                List<String> not_pay = toPayBean.getData().getNot_pay();
                                List<ToPayBean.DataBean.WaitingPayBean> waiting_pay = toPayBean.getData().getWaiting_pay();
                                // not_pay is checked first. The waiting_pay branch runs only when
                                // not_pay is null or empty, and if both are empty nothing is
                                // shown.
                                if (not_pay != null && not_pay.size() > 0) {
                                    HbuyDialog dialogIos = new HbuyDialog(StartPackingActivity.this, "提交失败", "亲，您提交的包裹中有到付包裹尚未支付哦，需先支持到付才能提交打包哒！");
                                    dialogIos.setButtonSingle(1, "去支付");
                                    dialogIos.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
                                        @Override
                                        public void OnitemClick(String type) {

                                            if ("1".equals(type)) {

                                                StringBuilder stringBuilder = new StringBuilder();
                                                for (String s : not_pay) {
                                                    stringBuilder.append(s).append(",");
                                                }
                                                String ids1 = TextUtils.join(",", ids);
                                                // Each not_pay number is appended with a trailing
                                                // comma, and then the last character is cut off. For
                                                // example, ["A1","B2"] becomes "A1,B2," and then
                                                // "A1,B2". The list is non-empty here, so length - 1
                                                // is never negative.
                                                stringBuilder = new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 1));
                                                Intent intent1 = new Intent(StartPackingActivity.this, ConfirmPaymentNewActivity.class);
                                                intent1.putExtra("no", stringBuilder.toString());
                                                intent1.putExtra("ids", ids1);
                                                intent1.putExtra("address", addressId);
                                                // The payment screen gets the raw addressId string
                                                // rather than the Integer.valueOf form used in the
                                                // request body, together with kfId as an int extra.
                                                intent1.putExtra("kf_id", kfId);
                                                intent1.putExtra("intent_data1", "5");

                                                startActivity(intent1);
                                                dialogIos.cancel();
                                            }

                                        }
                                    });
                                    dialogIos.show();
                                } else if (waiting_pay != null && waiting_pay.size() > 0) {
                                    HbuyDialog dialogIos = new HbuyDialog(StartPackingActivity.this, "提交失败", "亲，您提交的包裹中有到付包裹尚未支付哦，需先支持到付才能提交打包哒！");
                                    dialogIos.setButtonSingle(1, "去支付");
                                    dialogIos.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
                                        @Override
                                        public void OnitemClick(String type) {
                                            if ("1".equals(type)) {
                                                // Only the first waiting order's arrive_order_id is
                                                // passed on, even when several orders are waiting.
                                                String order_id = waiting_pay.get(0).getArrive_order_id();
                                                Intent intent1 = new Intent(StartPackingActivity.this, WaitOrderPayNewActivity.class);
                                                intent1.putExtra("key1", order_id);
                                                startActivity(intent1);
                                                dialogIos.cancel();

                                            }
                                        }
                                    });
                                    dialogIos.show();
                                }
                            } else {
                                HbuyMdToast.makeText(getString(R.string.hint_request_error));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }

    }

    /**
     * Handles three cases. Request 1 with RESULT_OK, returned by SelectDetailAddress, submits.
     * Request 101 with RESULT_OK restarts the agent choice. Result code 10001 from any request
     * also submits, using the extras in data. Each submit reuses the checkPackageList built at the
     * last submit tap.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1 && resultCode == RESULT_OK) {
                //创建工单
                RequestManager instance = RequestManager.getInstance(StartPackingActivity.this);
                // The dialog is shown here rather than in toSave, which hides it only on success.
                instance.showDialog(true);
                String addressId = data.getStringExtra("addressId");
               String note = data.getStringExtra("note");
                toSave(checkPackageList, addressId, note);
            }
        }
        if (requestCode == 101 && resultCode == RESULT_OK) {
            getlastkfid();
        }
        if (resultCode == 10001) {
            RequestManager instance = RequestManager.getInstance(StartPackingActivity.this);
            instance.showDialog(true);
            String addressId = data.getStringExtra("addressId");
            String note = data.getStringExtra("note");
            toSave(checkPackageList, addressId, note);
        }
    }


    /**
     * 选中的包裹数量
     */

    private int selectCount = 0;

    /**
     * Resets the counter and header to the nothing-ticked state. selectCount must equal the number
     * of ticked rows in the adapter, and every path that changes flags (row taps, addAll,
     * removeAll and tile switches) updates it.
     */
    private void initSelectView() {
        selectCount = 0;
        selectedView.setSelected(false);
        selectedTextView.setText("全选");
        btNext.setText("提交打包");
    }

    private void addAll() {
        // The count is set to the full size up front because every row is about to be ticked.
        selectCount = mSlideAdapter.getData().size();
        for (int i = 0; i < mSlideAdapter.getData().size(); i++) {
            WaitPlacePrderBody.DataBeanX.DataBean dataBean = mSlideAdapter.getItem(i);
            TextView selectedView = (TextView) mSlideAdapter.getViewByPosition(i, R.id.selectedView);
            // A row that is not currently bound may have no view, so the flag is set on the bean
            // and notifyDataSetChanged redraws the rest from those flags.
            if (selectedView != null) {
                selectedView.setSelected(true);
            }
            dataBean.setChecked(true);
        }
        btNext.setText("提交打包 (" + selectCount + ")");
        selectedTextView.setText("全不选");
        selectedView.setSelected(true);
        mSlideAdapter.notifyDataSetChanged();
    }

    private void removeAll() {
        // Mirror of addAll: the count goes to zero first, and then each bean and any bound row
        // view is cleared.
        selectCount = 0;
        for (int i = 0; i < mSlideAdapter.getData().size(); i++) {
            WaitPlacePrderBody.DataBeanX.DataBean dataBean = mSlideAdapter.getItem(i);
            TextView selectedView = (TextView) mSlideAdapter.getViewByPosition(i, R.id.selectedView);
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            dataBean.setChecked(false);
        }
        btNext.setText("提交打包 ");
        selectedTextView.setText("全选");
        selectedView.setSelected(false);
        mSlideAdapter.notifyDataSetChanged();
    }

    /**
     * Binds the views with ButterKnife before anything reads them. It then creates the request
     * manager, Gson, the order list and an adapter with no data, which shows the empty layout
     * until rows arrive, and finishes with the no-argument initView.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        instance = RequestManager.getInstance(this);
        gson = new Gson();
        mOrders = new ArrayList<>();
        mSlideAdapter = new TransferRecyclerAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mSlideAdapter);
        mSlideAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.emptylayout,null));
        initView();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_transfer;
    }

    /**
     * getOrder and requestLastData are asynchronous, so the list and the last-agent fields fill in
     * later. setOnItemClick only needs the adapter, and getIntentData runs last.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //获取数据
        getOrder();
        //设置点击事件
        setOnItemClick();
        //获取上次呼叫的客服
        requestLastData();
        //获取返回值
        getIntentData();
    }
}
