/*
 * Shows one packing work order: it reads the order number from the launching Intent, fetches the
 * order detail, and fills the package list, freight list and total, a picture grid, a seven-step
 * progress list and a compact progress bar. Sections are shown or hidden by the order's status
 * string. showPkgProgressByStatus fills progressPkgList, and showPkgProgressBriefByStatus then
 * reads it, so they must run in that order. Users can copy the order number, confirm, cancel, chat
 * with one of two support contacts or reassign one, and open order placement. Pull-to-refresh,
 * event 20000, confirm and reassignment all reload through getPackageDetailInfo.
 */
package au.com.symevel.torvonex.transportservices.activity.packageui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.adapter.GridSpacingItemDecoration;
import au.com.symevel.torvonex.adapter.PackageFreightAdapter;
import au.com.symevel.torvonex.adapter.PkgAdapter;
import au.com.symevel.torvonex.adapter.ProgressPkgAdapter;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.chatui.util.StartChatUtil;
import au.com.symevel.torvonex.contronller.dialogpopup.PkgPJDialogFragment;
import au.com.symevel.torvonex.contronller.network.responsebody.ProgressPkg;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ScreenUtils;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.util.SumeToastUtils;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.widget.ExpandListView;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialog;
import au.com.symevel.torvonex.contronller.widget.supermeview.SelectKFDialog;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.model.CustomerService;
import au.com.symevel.torvonex.model.Mall;
import au.com.symevel.torvonex.model.PackingList;
import au.com.symevel.torvonex.model.PkgsBean;
import au.com.symevel.torvonex.model.TicketInfo;
import au.com.symevel.torvonex.model.TicketResponse;
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitPlaceOrderActivity;
import au.com.symevel.torvonex.widget.MallDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.app.basebean.BaseHttpResponse;
import com.torvonex.app.basebean.BaseResponse;
import com.torvonex.app.basebean.MessageBean;
import com.torvonex.library.ImagePreview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.adapter.BaseImageAdapter;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.bean.BaseEventBusBean;
import com.jess.arms.bean.BaseImageNumberBean;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener so that pulling mefragment_refresh reloads the same order through
 * getPackageDetailInfo.
 */
public class WorkOrderDetailsActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.package_no_textview)
    TextView packageNoTextview;//包裹编号
    @BindView(R.id.timeTextView)
    TextView timeTextView;//包裹创建时间
    @BindView(R.id.mefragment_refresh)
    SmartRefreshLayout mefragment_refresh;

    /**
     * Backs packageOrderListview with the original packages of the order. A tapped row opens
     * PkgDetailsActivity for that package.
     */
    private PkgAdapter pkgAdapter;

    @BindView(R.id.country_text_view)
    TextView country_text_view;//派往国家

    @BindView(R.id.package_order_listview)
    RecyclerView packageOrderListview;//包裹信息列表

    @BindView(R.id.checked_expand_grid_view)
    RecyclerView checkedExpandGridiew;//已打包，照片展示

    /**
     * One adapter feeds both picture grids, checkedExpandGridiew and layoutNineGridLayout.
     * showLayoutViewByStatus decides which of the two is visible.
     */
    private BaseImageAdapter imageAdapter;

    @BindView(R.id.package_freight_list_view)
    RecyclerView packageFreightListView;//运费
    /**
     * Receives the same getPackageResponses list as pkgFreightAdapter on every successful load.
     */
    private PackageFreightAdapter packageFreightAdapter;
    /**
     * Attached to packageFreightListView. Its data size drives the package count in the freight
     * title and whether freight_layout is hidden.
     */
    private PackageFreightAdapter pkgFreightAdapter;

    @BindView(R.id.freight_title_text_view)
    TextView freight_title_text_view;//运费标题

    @BindView(R.id.package_progress_listview)
    ExpandListView packageProgressListview;//包裹进程
    /**
     * Created once in initView(). It is cleared and refilled on each load by
     * showPkgProgressByStatus and read by showPkgProgressBriefByStatus to find the current step.
     */
    private List<ProgressPkg> progressPkgList;
    private ProgressPkgAdapter progressPkgAdapter;

    @BindView(R.id.start_package_customer_service_image)
    ImageView start_package_customer_service_image;//客服图标
    /**
     * Set by dealwithCustomerService from the pack contact of the response. It is used by the
     * start_package icon.
     */
    private CustomerService transferKfResponse;

    @BindView(R.id.transs_package_customer_service_image)
    ImageView transs_package_customer_service_image;//客服图标
    /**
     * Set by dealwithCustomerService from the transfer contact of the response. It is used by the
     * transs_package icon and by both actions of onUpdateService.
     */
    private CustomerService contentObject;
    @BindView(R.id.tv_hint)
    TextView tvHint;//提示消息
    @BindView(R.id.layout_nine_grid)
    RecyclerView layoutNineGridLayout;
    @BindView(R.id.cancel_layout)
    RelativeLayout cancel_layout;
    @BindView(R.id.checked_package_layout)
    LinearLayout checked_package_layout;
    @BindView(R.id.freight_layout)
    LinearLayout freight_layout;

    @BindView(R.id.pack_statue_0)
    LinearLayout packStatue0;
    @BindView(R.id.pack_statue_1)
    LinearLayout packStatue1;
    @BindView(R.id.pack_statue_2)
    LinearLayout packStatue2;
    @BindView(R.id.pack_statue_3)
    LinearLayout packStatue3;
    @BindView(R.id.pack_statue_4)
    LinearLayout packStatue4;
    @BindView(R.id.pack_statue_5)
    LinearLayout packStatue5;
    @BindView(R.id.pack_statue_6)
    LinearLayout packStatue6;
    @BindView(R.id.pack_statue_1_text)
    TextView pack_statue_1_text;
    @BindView(R.id.pack_statue_roundview_0)
    TextView packStatueRoundview0;
    @BindView(R.id.pack_statue_roundview_1)
    TextView packStatueRoundview1;
    @BindView(R.id.pack_statue_roundview_2)
    TextView packStatueRoundview2;
    @BindView(R.id.pack_statue_roundview_3)
    TextView packStatueRoundview3;
    @BindView(R.id.pack_statue_roundview_4)
    TextView packStatueRoundview4;
    @BindView(R.id.pack_statue_roundview_5)
    TextView packStatueRoundview5;
    @BindView(R.id.pack_statue_roundview_6)
    TextView packStatueRoundview6;
    @BindView(R.id.view_white_progrocess)
    LinearLayout view_white_progrocess;
    @BindView(R.id.package_brief_layout)
    LinearLayout packageBriefLayout;
    @BindView(R.id.package_count_text)
    TextView package_count_text;
    @BindView(R.id.confirm_button)
    ImageView confirmButton;
    @BindView(R.id.place_the_order)
    LinearLayout placeTheOrder;
    @BindView(R.id.enheng)
    TextView enheng;
    /**
     * Order number from the Intent extra "no". It is sent as the ticket number by the detail,
     * confirm, cancel and reassignment requests.
     */
    public String no;//工单编号
    /**
     * Full picture list of the last loaded order. The grid shows at most nine of them, but the
     * preview opens this whole list.
     */
    private List<String> ticketImage;//商品图片
    /**
     * Refilled on each load in a fixed order: overall star, comment text, talf star, efficiency
     * star. It stays empty when the order has no comment response.
     */
    public List<String> evaluationdata = new ArrayList<>();

    /**
     * Sets up the package list, freight list, progress list and refresh behaviour. It runs from
     * initView(Bundle) after ButterKnife has bound the views, so the bound fields are not null
     * here.
     */
    private void initView() {

        pkgFreightAdapter = new PackageFreightAdapter();

        pkgAdapter = new PkgAdapter();
        // Uses the tapped row's package id. A null item, such as a position outside the current
        // data, does nothing.
        pkgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PkgsBean item = pkgAdapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent();
                    intent.setClass(getBaseViewActivity(), PkgDetailsActivity.class);
                    intent.putExtra("id", item.getPackageId());
                    intent.putExtra("type", "3");
                    startActivity(intent);
                }
            }
        });
        packageOrderListview.setAdapter(pkgAdapter);
        packageFreightListView.setAdapter(pkgFreightAdapter);

        // The same list object is cleared and refilled later, then notifyDataSetChanged is called
        // on its adapter.
        progressPkgList = new ArrayList<>();
        progressPkgAdapter = new ProgressPkgAdapter(this, 0, progressPkgList);
        packageProgressListview.setAdapter(progressPkgAdapter);

        // Only pull-to-refresh is wanted, because the whole order is one response and has no
        // paging.
        mefragment_refresh.setEnableLoadmore(false);
        mefragment_refresh.setOnRefreshListener(this);

        // The top bar title comes from getTopBarTitle, so changing that method also changes this
        // header.
        getQMUITopBarLayout().setBackgroundColor(getResources().getColor(R.color.theme_color));
        getQMUITopBarLayout().setTitle(getTopBarTitle()).setTextColor(Color.WHITE);

    }


    //点评
    private void showPkgDialog(int type, String no) {
        PkgPJDialogFragment dialog = new PkgPJDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("no", no);//订单编号
        dialog.setArguments(bundle);
        //不保存dialog
        getFragmentManager().beginTransaction().remove(getFragmentManager().findFragmentByTag("PkgPJDialogFragment"));
        //显示dialog
        dialog.show(getFragmentManager(), "PkgPJDialogFragment");
        dialog.setOnDismissListener(new PkgPJDialogFragment.OnDismissListener() {
            @Override
            public void OnDismiss() {
            }
        });
    }

    private void getIntentData() {
        // The value is null when the launcher did not put "no". Every later request then carries a
        // null order number.
        no = getIntent().getStringExtra("no");

    }

    /**
     * 工单详情
     */
    public void getPackageDetailInfo() {
        // Fetches the order on the io scheduler, delivers it on the main thread, and ends the
        // subscription with the activity's lifecycle. Errors go to BaseHttpErrorHandleSubscriber,
        // and only onSuccess touches the views.
        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager();
        repositoryManager.obtainRetrofitService(ApiServier.class).ticketDetail(no)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<TicketInfo>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<TicketInfo> resp) {
                        // A null result returns before any view changes, so the screen keeps
                        // whatever the previous load showed.
                        TicketInfo result = resp.getResult();

                        if (result == null) {
                            return;
                        }

                        // Fills the original package list even when ticketResponse turns out to be
                        // null below.
                        pkgAdapter.setNewInstance(resp.getResult().getOriPackageResponses());

                        TicketResponse ticketResponse = result.getTicketResponse();
                        // Progress, visibility, header text and country are only updated when the
                        // ticket part of the response exists.
                        if (ticketResponse != null) {
                            //显示进度条
                            showPkgProgressByStatus(ticketResponse.getTicketStatus(), ticketResponse);
                            // The order of these three calls matters. showPkgProgressByStatus
                            // rebuilds progressPkgList and makes freight_layout visible at step 5.
                            // showLayoutViewByStatus then hides or shows sections for the status.
                            // The brief bar reads the rebuilt list to find the current step.
                            showLayoutViewByStatus(ticketResponse.getTicketStatus());
                            showPkgProgressBriefByStatus(ticketResponse.getTicketStatus(), resp.getResult().getWaitOrderNum());
                            // With attention entries ["A", "B"], tvHint becomes the prefix
                            // followed by "AB", with no separator. An empty list leaves tvHint as
                            // it was.
                            if (ticketResponse.getAttention().size() > 0) {
                                tvHint.setText("温馨提示:");
                                for (String string : ticketResponse.getAttention()) {
                                    tvHint.append(string);
                                }
                            }
                            // The copy handler removes exactly this package_no prefix, so both
                            // places must use the same string resource.
                            packageNoTextview.setText(String.format("%s%s", getString(R.string.package_no), ticketResponse.getTicketNo()));
                            timeTextView.setText(String.format("%s%s", getString(R.string.order_time), ticketResponse.getTicketCreateTime()));

                            String country = ticketResponse.getChoiceResponse().getCountry();
                            country_text_view.setText(country);
                        }

                        // Stores the two contacts for the click handlers. It does no checks, so
                        // either contact can be null.
                        dealwithCustomerService(result.getPackKfReposne(), result.getTransferKfResponse());

                        packageFreightAdapter.setNewInstance(result.getPackageResponses());

                        //显示商品图片
                        final List<BaseImageNumberBean> imageList = new ArrayList<>();
                        // With no ticket part, ticketImage becomes null. The grid is then emptied
                        // and image taps do nothing.
                        ticketImage = ticketResponse != null ? ticketResponse.getPictures() : null;
                        // Example: with 12 pictures, temp is 12 - 9 = 3, and each of the first
                        // nine cells carries 3 as the count of hidden pictures. With 9 or fewer
                        // pictures, every cell carries 0.
                        if (ticketImage != null && ticketImage.size() > 9) {
                            int temp = ticketImage.size() - 9;
                            for (String item : ticketImage.subList(0, 9)) {
                                imageList.add(new BaseImageNumberBean(temp, item));
                            }

                        } else if (ticketImage != null) {
                            for (String item : ticketImage) {
                                imageList.add(new BaseImageNumberBean(0, item));
                            }
                        }

                        // Hands the adapter its own list instance rather than the local one.
                        imageAdapter.setNewInstance(new ArrayList<>(imageList));


                        //运费
                        double freight = 0.0;
                        // Sums getFreightPay over all packages. For example, 12.5 and 7.5 give
                        // 20.0, which getTwoDecimal then formats for the title.
                        for (PackingList obj : result.getPackageResponses()) {
                            freight = freight + obj.getFreightPay();
                        }

                        pkgFreightAdapter.setNewInstance(result.getPackageResponses());

                        // An empty package list hides the freight block. Nothing in this callback
                        // shows it again, so the next load decides it through the status methods.
                        if (pkgFreightAdapter.getData().size() == 0) {
                            freight_layout.setVisibility(View.GONE);
                        }
                        // Builds a title such as "打包完成2件包裹，总运费￥" followed by the formatted total,
                        // with the currency sign and amount in red.
                        freight_title_text_view.setText(setPackageFrightTitle(pkgFreightAdapter.getData().size(), StringUtils.getTwoDecimal(freight)));


                        /*星级评论*/
                        evaluationdata.clear();
                        // Without a comment response the list stays cleared, so readers must check
                        // its size before indexing 0 to 3.
                        if (result.getTicketCommentResponse() != null) {
                            evaluationdata.add(result.getTicketCommentResponse().getOverallStar());//综合体验
                            evaluationdata.add(result.getTicketCommentResponse().getCommentContent());//留言
                            evaluationdata.add(result.getTicketCommentResponse().getTalfStar());//下单速度
                            evaluationdata.add(result.getTicketCommentResponse().getEfficiencyStar());//处理效率
                        }
                    }
                });
    }


    /***
     * 处理客服相关
     */
    private void dealwithCustomerService(CustomerService pack, CustomerService content) {
        // contentObject receives the transfer contact and transferKfResponse receives the pack
        // contact.
        contentObject = content;
        transferKfResponse = pack;
    }


    /**
     * 根据状态显示不同的视图
     *
     * @param ticketStatus
     */
    private void showLayoutViewByStatus(String ticketStatus) {
        // ticketStatus must not be null, because a switch on a null String throws
        // NullPointerException. Each case only touches some views, so views it skips keep their
        // state from the previous load. For example, "0" leaves layoutNineGridLayout and
        // checked_package_layout unchanged.
        switch (ticketStatus) {
            case "6"://取消打包

                layoutNineGridLayout.setVisibility(View.GONE);
                checked_package_layout.setVisibility(View.GONE);
                cancel_layout.setVisibility(View.GONE);

                break;
            case "5"://已打包待支付

                // Broadcasts a MessageBean whenever an order in status "5" is loaded, including on
                // every refresh.
                EventBusManager.getInstance().post(new MessageBean());

                layoutNineGridLayout.setVisibility(View.GONE);
                checked_package_layout.setVisibility(View.VISIBLE);
                freight_layout.setVisibility(View.VISIBLE);
                cancel_layout.setVisibility(View.GONE);


                break;
            case "4"://打包中
                // Status "4" also hides the brief block, its confirm button and the freight block.
                EventBusManager.getInstance().post(new MessageBean());

                layoutNineGridLayout.setVisibility(View.GONE);
                packageBriefLayout.setVisibility(View.GONE);
                enheng.setVisibility(View.GONE);
                confirmButton.setVisibility(View.GONE);
                checked_package_layout.setVisibility(View.VISIBLE);
                cancel_layout.setVisibility(View.GONE);
                freight_layout.setVisibility(View.GONE);
                break;
            // Status "3" is the only one that shows the nine-picture grid and the confirm button.
            // The picture grid and the confirm action are tied to this state.
            case "3":

                packageBriefLayout.setVisibility(View.VISIBLE);
                enheng.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
                layoutNineGridLayout.setVisibility(View.VISIBLE);
                checked_package_layout.setVisibility(View.GONE);
                cancel_layout.setVisibility(View.GONE);
                freight_layout.setVisibility(View.GONE);
                break;
            case "2"://已确认待打包
            case "1"://待确认

                layoutNineGridLayout.setVisibility(View.GONE);
                cancel_layout.setVisibility(View.GONE);
                checked_package_layout.setVisibility(View.GONE);
                break;
            // Only the draft status "0" shows the cancel area that holds btn_cancel.
            case "0"://草稿

                cancel_layout.setVisibility(View.VISIBLE);
                freight_layout.setVisibility(View.GONE);
                break;
            // Statuses outside "0" to "6", such as "7", show the packed-pictures section and hide
            // the cancel area.
            default:

                layoutNineGridLayout.setVisibility(View.GONE);
                cancel_layout.setVisibility(View.GONE);
                checked_package_layout.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * 显示包裹工单进度
     *
     * @param ticketStatus
     */
    private void showPkgProgressByStatus(String ticketStatus, TicketResponse ticketResponse) {
        // The loop reads express_state_ex and express_state_ex_click at indexes 0 to 5. Each of
        // them needs at least six entries, and express_state sets how many steps are built.
        String[] expressState = getResources().getStringArray(R.array.express_state);
        String[] expressStateEx = getResources().getStringArray(R.array.express_state_ex);
        String[] expressStateExClick = getResources().getStringArray(R.array.express_state_ex_click);
        int xsize = expressState.length;
        progressPkgList.clear();
        //生成进度节点
        for (int a = 0; a < xsize; a++) {
            ProgressPkg progressPkg = new ProgressPkg();
            progressPkg.setId(a);
            progressPkg.setTitle(expressState[a]);
            progressPkg.setIs_comment(ticketResponse.isComment());
            progressPkg.setNo(ticketResponse.getTicketNo());
            if (a == 0) {
                progressPkg.setTime(ticketResponse.getTicketCreateTime());
                progressPkg.setEx(expressStateEx[0]);
                progressPkg.setEx_click(expressStateExClick[0]);
            } else if (a == 1) {
                progressPkg.setTime(ticketResponse.getDealTime());
                progressPkg.setEx(expressStateEx[1]);
                progressPkg.setEx_click(expressStateExClick[1]);
            } else if (a == 2) {
                progressPkg.setTime(ticketResponse.getTakeTime());
                progressPkg.setEx(expressStateEx[2]);
                progressPkg.setEx_click(expressStateExClick[2]);
            } else if (a == 3) {
                progressPkg.setTime(ticketResponse.getPictureTime());
                progressPkg.setEx(expressStateEx[3]);
                progressPkg.setEx_click(expressStateExClick[3]);
            } else if (a == 4) {
                progressPkg.setTime(ticketResponse.getConfirmTime());
                progressPkg.setEx(expressStateEx[4]);
                progressPkg.setEx_click(expressStateExClick[4]);
            } else if (a == 5) {
                progressPkg.setTime(ticketResponse.getPackTime());
                progressPkg.setEx(expressStateEx[5]);
                progressPkg.setEx_click(expressStateExClick[5]);
                // Runs on every load where the array has a sixth step, whatever the status. Later
                // calls in onSuccess can hide the block again.
                freight_layout.setVisibility(View.VISIBLE);
            }
            // For the cancelled status "6", step 0 becomes done (2) and step 1 gets state 3. All
            // other steps keep ProgressPkg's default state.
            if (TextUtils.equals(ticketStatus, "6")) {//取消状态独特数据
                if (a == 0) {
                    progressPkg.setState(2);
                } else if (a == 1) {
                    progressPkg.setState(3);
                }
            } else {
                // Normal rule: the step whose index equals the status is current (1), lower steps
                // are done (2), and higher steps keep the default. For example, status "1" makes
                // step 0 done and step 1 current.
                if (TextUtils.equals(ticketStatus, a + "")) {
                    progressPkg.setState(1);
                } else if (StringUtils.toLong(ticketStatus) > a) {
                    progressPkg.setState(2);
                }
            }
            progressPkgList.add(progressPkg);
        }


        //按状态修正节点状态
        for (int i = 0, size = progressPkgList.size(); i < size; i++) {
            ProgressPkg progressPkg = progressPkgList.get(i);

            if (TextUtils.equals(ticketStatus, "2") && i == 2) {
                progressPkg.setState(2);
            } else if (TextUtils.equals(ticketStatus, "2") && i == 3) {
                progressPkg.setState(1);
            }


            if (TextUtils.equals(ticketStatus, "3") && i == 3) {
                progressPkg.setState(2);
            } else if (TextUtils.equals(ticketStatus, "3") && i == 4) {
                progressPkg.setState(1);
            }


            if (TextUtils.equals(ticketStatus, "4") && i == 4) {
                progressPkg.setState(2);
            } else if (TextUtils.equals(ticketStatus, "4") && i == 5) {
                progressPkg.setState(1);
            }


            // For "5" or any number above 6, step 6 becomes current and step 5 done. For example,
            // "7" first marks steps 0 to 6 done, then step 6 is switched to current.
            if ((StringUtils.toLong(ticketStatus) > 6 || TextUtils.equals(ticketStatus, "5")) && i == 6) {
                progressPkg.setState(1);
            } else if (StringUtils.toLong(ticketStatus) > 6 || TextUtils.equals(ticketStatus, "5")) {
                if (i == 5) {
                    progressPkg.setState(2);
                }
            }
            progressPkgList.set(i, progressPkg);
        }
        // The adapter already holds progressPkgList, so one notify redraws the rebuilt steps.
        progressPkgAdapter.notifyDataSetChanged();
    }

    /**
     * 包裹进度简要
     *
     * @param ticketStatus
     */
    private void showPkgProgressBriefByStatus(String ticketStatus, int waitOrderNum) {
        // Reads the states just built into progressPkgList, so it must run after
        // showPkgProgressByStatus on each load.
        String[] expressState = getResources().getStringArray(R.array.express_state);

        // The bar spans the screen width minus 100 dp, converted to pixels. With a 360 dp screen
        // it is 260 dp, and each of the six gaps is one sixth of that pixel width.
        int all = ScreenUtils.getScreenWidthdp(this) - 100;
        int progressWidthPx = ScreenUtils.dp2px(this, all);
        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) view_white_progrocess.getLayoutParams();

        // 获取当前状态标题
        String barEnd = "";
        // Takes the title of the last step in state 1. If no step is current, barEnd stays empty.
        for (int k = 0; k < progressPkgList.size(); k++) {
            if (1 == progressPkgList.get(k).getState()) {
                barEnd = progressPkgList.get(k).getTitle();
            }
        }

        // Matches by title text against express_state. When nothing matches earlier, the chain
        // reads up to expressState[6], so the array needs seven entries. The step that matches
        // fills the white bar k sixths wide and shows only label k.
        if (barEnd.equals(expressState[0])) {

            // Integer arithmetic multiplies before dividing, so k * width / 6 keeps precision. For
            // example, a 780 px bar at step 3 gives 390 px.
            rp.width = 0 * progressWidthPx / 6;
            view_white_progrocess.setLayoutParams(rp);

            packStatue0.setVisibility(View.VISIBLE);
            packStatue1.setVisibility(View.INVISIBLE);
            packStatue2.setVisibility(View.INVISIBLE);
            packStatue3.setVisibility(View.INVISIBLE);
            packStatue4.setVisibility(View.INVISIBLE);
            packStatue5.setVisibility(View.INVISIBLE);
            packStatue6.setVisibility(View.INVISIBLE);

            // Steps up to and including the current one get the white round background. Later ones
            // only get white text, so the two styles tell reached and pending steps apart.
            packStatueRoundview0.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview1.setTextColor(getResources().getColor(R.color.white));
            packStatueRoundview2.setTextColor(getResources().getColor(R.color.white));
            packStatueRoundview3.setTextColor(getResources().getColor(R.color.white));
            packStatueRoundview4.setTextColor(getResources().getColor(R.color.white));
            packStatueRoundview5.setTextColor(getResources().getColor(R.color.white));
            packStatueRoundview6.setTextColor(getResources().getColor(R.color.white));

        } else if (barEnd.equals(expressState[1])) {
            rp.width = 1 * progressWidthPx / 6;
            view_white_progrocess.setLayoutParams(rp);

            packStatue0.setVisibility(View.INVISIBLE);
            packStatue1.setVisibility(View.VISIBLE);
            packStatue2.setVisibility(View.INVISIBLE);
            packStatue3.setVisibility(View.INVISIBLE);
            packStatue4.setVisibility(View.INVISIBLE);
            packStatue5.setVisibility(View.INVISIBLE);
            packStatue6.setVisibility(View.INVISIBLE);

            packStatueRoundview0.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview1.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview2.setTextColor(getResources().getColor(R.color.white));
            packStatueRoundview3.setTextColor(getResources().getColor(R.color.white));
            packStatueRoundview4.setTextColor(getResources().getColor(R.color.white));
            packStatueRoundview5.setTextColor(getResources().getColor(R.color.white));
            packStatueRoundview6.setTextColor(getResources().getColor(R.color.white));
        } else if (barEnd.equals(expressState[2])) {
            rp.width = 2 * progressWidthPx / 6;
            view_white_progrocess.setLayoutParams(rp);

            packStatue0.setVisibility(View.INVISIBLE);
            packStatue1.setVisibility(View.INVISIBLE);
            packStatue2.setVisibility(View.VISIBLE);
            packStatue3.setVisibility(View.INVISIBLE);
            packStatue4.setVisibility(View.INVISIBLE);
            packStatue5.setVisibility(View.INVISIBLE);
            packStatue6.setVisibility(View.INVISIBLE);

            packStatueRoundview0.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview1.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview2.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview3.setTextColor(getResources().getColor(R.color.white));
            packStatueRoundview4.setTextColor(getResources().getColor(R.color.white));
            packStatueRoundview5.setTextColor(getResources().getColor(R.color.white));
            packStatueRoundview6.setTextColor(getResources().getColor(R.color.white));
        } else if (barEnd.equals(expressState[3])) {
            rp.width = 3 * progressWidthPx / 6;
            view_white_progrocess.setLayoutParams(rp);

            packStatue0.setVisibility(View.INVISIBLE);
            packStatue1.setVisibility(View.INVISIBLE);
            packStatue2.setVisibility(View.INVISIBLE);
            packStatue3.setVisibility(View.VISIBLE);
            packStatue4.setVisibility(View.INVISIBLE);
            packStatue5.setVisibility(View.INVISIBLE);
            packStatue6.setVisibility(View.INVISIBLE);

            packStatueRoundview0.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview1.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview2.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview3.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview4.setTextColor(getResources().getColor(R.color.white));
            packStatueRoundview5.setTextColor(getResources().getColor(R.color.white));
            packStatueRoundview6.setTextColor(getResources().getColor(R.color.white));

        } else if (barEnd.equals(expressState[4])) {
            rp.width = 4 * progressWidthPx / 6;
            view_white_progrocess.setLayoutParams(rp);

            packStatue0.setVisibility(View.INVISIBLE);
            packStatue1.setVisibility(View.INVISIBLE);
            packStatue2.setVisibility(View.INVISIBLE);
            packStatue3.setVisibility(View.INVISIBLE);
            packStatue4.setVisibility(View.VISIBLE);
            packStatue5.setVisibility(View.INVISIBLE);
            packStatue6.setVisibility(View.INVISIBLE);

            packStatueRoundview0.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview1.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview2.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview3.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview4.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview5.setTextColor(getResources().getColor(R.color.white));
            packStatueRoundview6.setTextColor(getResources().getColor(R.color.white));

        } else if (barEnd.equals(expressState[5])) {
            rp.width = 5 * progressWidthPx / 6;
            view_white_progrocess.setLayoutParams(rp);

            packStatue0.setVisibility(View.INVISIBLE);
            packStatue1.setVisibility(View.INVISIBLE);
            packStatue2.setVisibility(View.INVISIBLE);
            packStatue3.setVisibility(View.INVISIBLE);
            packStatue4.setVisibility(View.INVISIBLE);
            packStatue5.setVisibility(View.VISIBLE);
            packStatue6.setVisibility(View.INVISIBLE);

            packStatueRoundview0.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview1.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview2.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview3.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview4.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview5.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview6.setTextColor(getResources().getColor(R.color.white));

        } else if (barEnd.equals(expressState[6])) {
            rp.width = 6 * progressWidthPx / 6;
            view_white_progrocess.setLayoutParams(rp);

            packStatue0.setVisibility(View.INVISIBLE);
            packStatue1.setVisibility(View.INVISIBLE);
            packStatue2.setVisibility(View.INVISIBLE);
            packStatue3.setVisibility(View.INVISIBLE);
            packStatue4.setVisibility(View.INVISIBLE);
            packStatue5.setVisibility(View.INVISIBLE);
            packStatue6.setVisibility(View.VISIBLE);

            packStatueRoundview0.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview1.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview2.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview3.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview4.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview5.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview6.setBackgroundResource(R.drawable.white_round_bg);

        }

        //已取消
        if ("6".equals(ticketStatus)) {
            rp.width = 1 * progressWidthPx / 6;
            view_white_progrocess.setLayoutParams(rp);

            packStatue0.setVisibility(View.INVISIBLE);
            packStatue1.setVisibility(View.VISIBLE);
            pack_statue_1_text.setText("已取消");
            packStatue2.setVisibility(View.INVISIBLE);
            packStatue3.setVisibility(View.INVISIBLE);
            packStatue4.setVisibility(View.INVISIBLE);
            packStatue5.setVisibility(View.INVISIBLE);
            packStatue6.setVisibility(View.INVISIBLE);

            packStatueRoundview0.setBackgroundResource(R.drawable.white_round_bg);
            packStatueRoundview1.setBackgroundResource(R.drawable.white_round_bg);
        }

        // Picks the summary text for statuses "0" to "6". Any other status, such as "7", leaves
        // package_count_text unchanged.
        switch (ticketStatus) {
            case "0":
                package_count_text.setText(getString(R.string.pkg_progress_brief0));
                break;
            case "1":
                package_count_text.setText(getString(R.string.pkg_progress_brief1));
                break;
            case "2":
                package_count_text.setText(getString(R.string.pkg_progress_brief2));
                break;
            case "3":
                package_count_text.setText(getString(R.string.pkg_progress_brief3));
                break;
            case "4":
                package_count_text.setText(getString(R.string.pkg_progress_brief4));
                break;
            case "5":
                package_count_text.setText(getString(R.string.pkg_progress_brief5));
                // The order-placement entry is shown only for status "5" with at least one waiting
                // order. It is never hidden here, so it stays visible across reloads once shown.
                if (waitOrderNum > 0) {
                    placeTheOrder.setVisibility(View.VISIBLE);
                }
                break;
            case "6":
                package_count_text.setText(getString(R.string.pkg_progress_brief6));
                break;
        }

    }

    @OnClick({R.id.place_the_order, R.id.copyTextView, R.id.start_package_customer_service_image, R.id.transs_package_customer_service_image, R.id.btn_cancel, R.id.confirm_button, 2131297124})
    public void onViewClicked(View view) {

        // Routes clicks on the bound ids. Ids without a case are ignored.
        switch (view.getId()) {
            case R.id.copyTextView:
                // Removes the package_no prefix from the header text. For example, a 3-character
                // prefix on "XYZ123" copies "123". trim only removes outer spaces, so the prefix
                // length still lines up.
                String noString = getString(R.string.package_no);
                String substring = packageNoTextview.getText().toString().trim();
                StringUtils.copyText(TextUtils.substring(substring, noString.length(), substring.length()), this);
                SumeToastUtils.showToastinfo(this, getString(R.string.copy_no_success));
                break;
            case R.id.btn_cancel:
                //取消
                showCancelOrderDialog();
                break;
            case R.id.start_package_customer_service_image: {
                //客服离线时提示是否继续聊天
                if (null != transferKfResponse) {
                    if (transferKfResponse.isLogin() == 1) {
                        StartChatUtil.StartChatP2P(this, transferKfResponse.getKfId(), transferKfResponse.getNickName(), transferKfResponse.getAvator(), ""
                                + transferKfResponse.isLogin(),transferKfResponse.getSignature());
                    } else {
                        HbuyDialog sumDialog = new HbuyDialog(this, "温馨提示", "亲~，该客服处于离线，为了及时处理您的需求，是否更换客服？");
                        sumDialog.setButtontext("稍后再说", "继续聊天");
                        sumDialog.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
                            @Override
                            public void OnitemClick(String item) {
                                // Any item other than "1" still opens the chat, with the contact
                                // id prefixed by "-". The dialog is cancelled after either choice.
                                if (!"1".equals(item)) {
                                    StartChatUtil.StartChatP2P(WorkOrderDetailsActivity.this, "-" + transferKfResponse.getKfId(), transferKfResponse.getNickName(), transferKfResponse.getAvator(), "" + transferKfResponse.isLogin()
                                            ,transferKfResponse.getSignature());
                                }
                                sumDialog.cancel();
                            }
                        });
                        sumDialog.show();
                    }

                } else {
                    HbuyMdToast.makeText("暂无客服，请更换其他客户哦~~");
                }
                break;
            }
            case R.id.transs_package_customer_service_image:
                // An online transfer contact opens the chat directly. An offline or missing
                // contact goes through onUpdateService, where the missing case does nothing after
                // the dialog closes.
                if (null != contentObject) {
                    if (contentObject.isLogin() == 1) {
                        StartChatUtil.StartChatP2P(this, contentObject.getKfId(), contentObject.getNickName(), contentObject.getAvator(), "" + contentObject.isLogin(),contentObject.getSignature());
                    } else {
                        onUpdateService();
                    }
                } else {
                    onUpdateService();
                }
                break;
            case R.id.confirm_button:
                //确认
                confirmPackage();
                break;
            case R.id.place_the_order:
                // Opens WaitPlaceOrderActivity. This entry is only made visible for status "5"
                // with waiting orders.
                AppUtils.showActivity(this, WaitPlaceOrderActivity.class);
        }
    }

    /**
     * Sends the order number and the chosen id as ticketNo and kfId. On success the tip dialog's
     * action calls initData(null), which reloads the detail and also repeats the mall config
     * request.
     */
    private void changTicket(String  kfid){
        HashMap<String,Object> map = new HashMap<>(2);
        map.put("ticketNo",this.no);
        map.put("kfId",kfid);
        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager();
        repositoryManager.obtainRetrofitService(ApiServier.class)
                .ticketKfEdit(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseHttpResponse>(this) {
                    @Override
                    protected void onSuccess(BaseHttpResponse response) {
                       showTipDialog("客服更换成功", 1, new QMUIDialogAction.ActionListener() {
                           @Override
                           public void onClick(QMUIDialog dialog, int index) {
                               initData(null);
                           }
                       });
                    }
                });

    }

    /**
     * Offers two actions for an offline or missing transfer contact: choose another one, or leave
     * a message with the current one. Both actions return early when contentObject is null.
     */
    private void onUpdateService() {
        showMessage("提示", "当前客服不在线", "更换客服", "在线留言", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        if (contentObject == null) {
                            return;
                        }
                        // getWhidId selects the SelectKFDialog mode: 1 gives mode 1, 2 gives mode
                        // 2, and 3 gives mode 5. Any other value closes the dialog without showing
                        // a picker.
                        if (contentObject.getWhidId() == 1) {
                            SelectKFDialog selectKFDialog = new SelectKFDialog(mContext, 1);
                            selectKFDialog.show();
                            selectKFDialog.setOnCenterItemClickListener(new SelectKFDialog.OnCenterItemClickListener() {
                                @Override
                                public void OnCenterItemClick(SelectKFDialog dialog, int position) {
                                    // The selected position itself, as a decimal string, is sent
                                    // as kfId to changTicket.
                                    changTicket(String.valueOf(position));
                                }
                            });
                        } else if (contentObject.getWhidId() == 2) {
                            SelectKFDialog selectKFDialog = new SelectKFDialog(mContext, 2);
                            selectKFDialog.show();
                            selectKFDialog.setOnCenterItemClickListener(new SelectKFDialog.OnCenterItemClickListener() {
                                @Override
                                public void OnCenterItemClick(SelectKFDialog dialog, int position) {
                                    changTicket(String.valueOf(position));

                                }
                            });
                        } else if (contentObject.getWhidId() == 3) {
                            SelectKFDialog selectKFDialog = new SelectKFDialog(mContext, 5);
                            selectKFDialog.show();
                            selectKFDialog.setOnCenterItemClickListener(new SelectKFDialog.OnCenterItemClickListener() {
                                @Override
                                public void OnCenterItemClick(SelectKFDialog dialog, int position) {
                                    changTicket(String.valueOf(position));
                                }
                            });
                        }
                    }
                },
                new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        if (contentObject == null) {
                            return;
                        }
                        // Opens the chat with the current transfer contact even while it is
                        // offline.
                        StartChatUtil.StartChatP2P(WorkOrderDetailsActivity.this, contentObject.getKfId(), contentObject.getNickName(), contentObject.getAvator(), "" + contentObject.isLogin()
                                ,contentObject.getSignature());
                    }
                });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes every Enter key event, both down and up, and hides the soft keyboard when it is
        // active and a view has focus. Enter therefore never reaches any view on this screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            //隐藏输入法
            InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
            View focus = mContext.getCurrentFocus();
            if (manager.isActive() && focus != null) {
                manager.hideSoftInputFromWindow(focus
                        .getWindowToken(), 0);
            }
            return true;

        }
        return super.dispatchKeyEvent(event);
    }

    /***
     * 确认
     */
    public void confirmPackage() {
        // Sends only the order number. On success it shows a tip, reloads the order and broadcasts
        // a MessageBean so other screens can react.
        Map<String, Object> packageId = new HashMap<>(1);
        packageId.put("ticketNo", no);

        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager();
        repositoryManager.obtainRetrofitService(ApiServier.class)
                .ticketConfirm(packageId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseHttpResponse>(this) {
                    @Override
                    protected void onSuccess(BaseHttpResponse resp) {
                        showTipDialog(getString(R.string.hint_commit_success), 1);
                        //刷新页面
                        getPackageDetailInfo();
                        EventBusManager.getInstance().post(new MessageBean());
                    }
                });
    }

    /**
     * Asks for confirmation first. Only the dialog's action dismisses it and sends the cancel
     * request.
     */
    private void showCancelOrderDialog() {
        showMessage(getString(R.string.hint_cancel_order), new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                cancelOrderRequest();
            }
        });
    }

    /**
     * On success it hides the cancel area, broadcasts event 11009, and closes the activity once
     * the tip dialog's action is tapped.
     */
    private void cancelOrderRequest() {
        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager();
        repositoryManager.obtainRetrofitService(ApiServier.class)
                .ticketCancel(no)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseHttpResponse>(this) {
                    @Override
                    protected void onSuccess(BaseHttpResponse resp) {
                        cancel_layout.setVisibility(View.GONE);
                        EventBusManager.getInstance().post(new BaseEventBusBean<>(11009));
                        showTipDialog("取消成功", 1, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                finish();
                            }
                        });
                    }
                });
    }

    /**
     * 生成包裹运费标题
     *
     * @param pkgCount   包裹数量
     * @param freightTxt 总运费
     * @return SpannableStringBuilder
     */
    private SpannableStringBuilder setPackageFrightTitle(int pkgCount, String freightTxt) {
        // Example: 2 packages and "20.00" give "打包完成2件包裹，总运费￥20.00". freightTxt must not be null,
        // because its length sets the span.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("打包完成").append(String.valueOf(pkgCount)).append("件包裹，");
        builder.append("总运费￥").append(freightTxt);

        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        // The span starts one character before the amount, so it covers the "￥" sign plus the
        // amount. It ends at the builder's end.
        builder.setSpan(redSpan, builder.length() - freightTxt.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getPackageDetailInfo();
        // Closes the indicator after 2000 ms whether or not the request has finished or failed.
        refreshLayout.finishRefresh(2000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(BaseEventBusBean<String> bean) {
        if (bean == null)
            return;

        switch (bean.getEventType()) {
            case 20000:
                getPackageDetailInfo();
                break;
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this);
        packageFreightAdapter = new PackageFreightAdapter();
        // packageFreightAdapter is created here so that setNewInstance in the load callback has a
        // target.
        packageOrderListview.setAdapter(packageFreightAdapter);

        imageAdapter = new BaseImageAdapter(R.layout.base_numger_image_item);
        // Both grids use three columns with 3 dp spacing and no outer edge spacing, so nine
        // pictures fill three rows.
        checkedExpandGridiew.setLayoutManager(new GridLayoutManager(this, 3));
        checkedExpandGridiew.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(this, 3), false));

        layoutNineGridLayout.setLayoutManager(new GridLayoutManager(this, 3));
        layoutNineGridLayout.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(this, 3), false));

        checkedExpandGridiew.setAdapter(imageAdapter);
        layoutNineGridLayout.setAdapter(imageAdapter);
        // The position indexes into ticketImage directly. This lines up because the grid shows the
        // first nine pictures of that same list in order.
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (ticketImage != null)
                    ImagePreview.getInstance()
                            .setContext(WorkOrderDetailsActivity.this)
                            .setImageList(ticketImage)
                            .setIndex(position)
                            .start();
            }
        });
        initView();
        // The order number must be read before initData starts the detail request.
        getIntentData();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getPackageDetailInfo();
        getMallData();
    }

    /**
     * Requests the commodity config and, when it carries a non-empty value, shows
     * MallDialogFragment with that value under the "key" argument. Since changTicket also calls
     * initData, this request runs again after a reassignment.
     */
    private void getMallData() {
        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager();
        repositoryManager.obtainRetrofitService(ApiServier.class)
                .getCommodityConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<Mall>>() {
                    @Override
                    protected void onSuccess(BaseResponse<Mall> response) {
                        // A null response, a null result or an empty value shows nothing.
                        if (response != null && response.getResult() != null && !TextUtils.isEmpty(response.getResult().getValue())) {
                            MallDialogFragment dialogFragment = new MallDialogFragment();
                            Bundle bundle = new Bundle();
                            //参数为anroid.os.Bundle类型
                            bundle.putString("key", response.getResult().getValue());
                            dialogFragment.setArguments(bundle);
                            // Shown with a null tag, so each qualifying response adds a new dialog
                            // instance.
                            dialogFragment.show(getSupportFragmentManager(), null);
                        }
                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_work_order_detail;
    }

    @Override
    public String getTopBarTitle() {
        return "打包详情";
    }
}
