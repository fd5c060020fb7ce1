/*
 * Shows the visa center screen: a four-column grid of countries and a list of recommended visas
 * inside a zooming scroll view, with a title bar that fades in as the page scrolls. onCreate binds
 * the views, starts the list request in initData and then builds both adapters in initView. On
 * success the request callback swaps the four shared lists and refreshes both adapters, which read
 * those lists on every bind. Tapping a country opens a visa type dialog with the matching list,
 * tapping a recommendation starts VisaDetailActivity with that item, and the back image finishes
 * the activity.
 */
package au.com.symevel.torvonex.visacenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.VisaListBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.util.NavigationBarUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.widget.HeadZoomScrollView;
import au.com.symevel.torvonex.utils.LogUtil;
import au.com.symevel.torvonex.visacenter.dialog.VisatypeDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VisaCenterActivity extends Activity {
    @BindView(R.id.statue_view)
    View statueView;
    @BindView(R.id.statue_view_2)
    View statueView2;
    @BindView(R.id.hot_destination)
    RecyclerView hotDestination;
    @BindView(R.id.hot_recommended)
    RecyclerView hotRecommended;
    @BindView(R.id.back_imageview)
    ImageView backImageview;
    @BindView(R.id.home_scrollview)
    HeadZoomScrollView homeScrollview;
    private VisaCenterAdapter1 adapter1;
    private VisaCenterAdapter2 adapter2;
    @BindView(R.id.base_titlebar)
    RelativeLayout baseTitlebar;
    @BindView(R.id.banner)
    ImageView banner;
    /**
     * The lists start empty, so both adapters report zero rows until the request succeeds. The
     * callback replaces these references instead of filling them, and the adapters read the
     * current field each time.
     */
    private List<VisaListBody.DataBean.CountryBean> country = new ArrayList<>();
    private List<VisaListBody.DataBean.AustraliaBean> australia = new ArrayList<>();
    private List<VisaListBody.DataBean.NewZealandBean> new_zealand = new ArrayList<>();
    private List<VisaListBody.DataBean.RecommendBean> recommend = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        NavigationBarUtil.setStatueheight(this, statueView, true);
        NavigationBarUtil.setStatueheight(this, statueView2, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visa_center);
        // Binding has to come before initData and initView, because both use the annotated fields.
        ButterKnife.bind(this);
        // initData runs first, yet its success callback uses adapter1 and adapter2, which only
        // initView assigns. The callback therefore has to arrive after onCreate has returned.
        initData();
        initView();
    }

    private void initData() {
        RequestManager manager = RequestManager.getInstance(this);
        manager.showDialog(true);
        // Sends the request with no parameters and gets the reply as a raw JSON string in one of
        // the two callbacks.
        manager.requestAsyn("visa/get_list", 3, null, new RequestManager.ReqCallBack<String>() {

            @Override
            public void onReqSuccess(String result) {
                LogUtil.json(result);
                VisaListBody visaListBody = new Gson().fromJson(result, VisaListBody.class);
                // Only a status of 1 counts as success. Any other value leaves the lists as they
                // were and shows a fixed failure toast.
                if (1 == visaListBody.getStatus()) {
                    country = visaListBody.getData().getCountry();
                    australia = visaListBody.getData().getAustralia();
                    new_zealand = visaListBody.getData().getNew_zealand();
                    recommend = visaListBody.getData().getRecommend();
                    // Both adapters are refreshed because the grid reads country and the list
                    // reads recommend. The australia and new_zealand lists are only read when a
                    // country row is tapped.
                    adapter1.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();
                } else {
                    HbuyMdToast.makeText("数据获取失败");
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // The error text is shown as it comes, and the lists are left unchanged.
                HbuyMdToast.makeText(errorMsg);
            }
        });
    }

    private void initView() {
        // Starting fully transparent matches the top scroll position. The scroll listener raises
        // the alpha from here.
        baseTitlebar.getBackground().setAlpha(0);
        // Vertical scrolling is turned off in both layout managers, so the two RecyclerViews never
        // scroll on their own and only the outer scroll view moves.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(VisaCenterActivity.this, 4) {
            @Override
            public boolean canScrollVertically() {
                //拒绝滑动
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(VisaCenterActivity.this) {
            @Override
            public boolean canScrollVertically() {
                //拒绝滑动
                return false;
            }
        };
        hotDestination.setLayoutManager(gridLayoutManager);
        hotRecommended.setLayoutManager(linearLayoutManager);
        adapter1 = new VisaCenterAdapter1();
        hotDestination.setAdapter(adapter1);
        adapter2 = new VisaCenterAdapter2();
        hotRecommended.setAdapter(adapter2);
        homeScrollview.setOnScrollChangeListener(
                new View.OnScrollChangeListener() {

                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX,
                            int oldScrollY) {
                        // At or above the top, the bar goes fully transparent and the status bar
                        // icons are set to non-dark.
                        if (scrollY <= 0) {
                            baseTitlebar.getBackground().setAlpha(0);
                            AppUtils.setDarkStatusIcon(false, getWindow());
                        } else if (scrollY > 0) {
                            // Fade the title bar in while scrolling; keep the last alpha past the threshold
                            if (765 > scrollY) {
                                // Dividing by 3 maps scrollY 1..764 onto alpha 0..254, so the bar
                                // is almost opaque just before the threshold. For example, scrollY
                                // 300 gives alpha 100, and integer division keeps scrollY 1 and 2
                                // at alpha 0.
                                int scrollY2 = scrollY / 3;
                                baseTitlebar.getBackground().setAlpha(scrollY2);
                                // The status bar icons switch to dark as soon as the page leaves
                                // the top.
                                AppUtils.setDarkStatusIcon(true, getWindow());
                            }
                        } else {
                            baseTitlebar.getBackground().setAlpha(0);
                        }
                    }
                });
    }


    @OnClick(R.id.back_imageview)
    public void onViewClicked(View view) {
        // Only the back image is wired to this handler, so any other id passes through the switch
        // without effect.
        switch (view.getId()) {
            case R.id.back_imageview:
                finish();
                break;
        }
    }

    /**
     * Feeds the country grid with one cell per entry of the country list.
     */
    class VisaCenterAdapter1 extends RecyclerView.Adapter<VisaCenterAdapter1.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(VisaCenterActivity.this)
                    .inflate(R.layout.visa_item_layout_1, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int i) {
            // Position i indexes the current country list. The click listener below captures the
            // same i and looks the entry up again at tap time.
            final VisaListBody.DataBean.CountryBean countryBean = country.get(i);
            viewHolder.visaList1Text.setText(countryBean.getName());
            // An empty or null URL skips loading, so nothing new is put into that image view.
            if (!TextUtils.isEmpty(countryBean.getBackground())) {
                ImageViewUtil.LoadGlideRoundTransform(VisaCenterActivity.this, countryBean.getBackground(),
                        viewHolder.visaList1Bg);
            }
            if (!TextUtils.isEmpty(countryBean.getIcon())) {
                ImageViewUtil.LoadGlideRoundTransform(VisaCenterActivity.this, countryBean.getIcon(),
                        viewHolder.visaList1Icon);
            }
            viewHolder.visa_item_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Names are matched by substring. A name containing the first literal opens
                    // the dialog with the australia list, a name containing the second opens it
                    // with new_zealand plus an extra 1, and any other country does nothing on tap.
                    if (country.get(i).getName().contains("澳大利亚")) {
                        new VisatypeDialog(VisaCenterActivity.this, australia).show();
                    } else if (country.get(i).getName().contains("新西兰")) {
                        new VisatypeDialog(VisaCenterActivity.this, new_zealand, 1).show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return country.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.visa_list_1_bg)
            ImageView visaList1Bg;
            @BindView(R.id.visa_list_1_icon)
            ImageView visaList1Icon;
            @BindView(R.id.visa_list_1_text)
            TextView visaList1Text;
            @BindView(R.id.visa_item_image)
            RelativeLayout visa_item_image;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the four annotated fields from the inflated row view; a missing id throws
                // at this point.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Feeds the recommendation list with one row per entry of the recommend list.
     */
    class VisaCenterAdapter2 extends RecyclerView.Adapter<VisaCenterAdapter2.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(VisaCenterActivity.this)
                    .inflate(R.layout.visa_item_layout_2, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int i) {
            VisaListBody.DataBean.RecommendBean recommendBean = recommend.get(i);
            if (!TextUtils.isEmpty(recommendBean.getS_icon())) {
                ImageViewUtil.LoadGlideRoundTransform(VisaCenterActivity.this, recommendBean.getS_icon(),
                        viewHolder.visaItemImage);
            }
            // The title joins country and type with a hyphen, so country A with type B reads
            // "A-B". The price only gets a currency sign in front and is not formatted.
            viewHolder.visaItemTitle.setText(recommendBean.getCountry() + "-" + recommendBean.getType());
            viewHolder.visaItemPrice.setText("￥" + recommendBean.getPrice());
            viewHolder.visa_item_onclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(VisaCenterActivity.this, VisaDetailActivity.class);
                    // The entry is passed as a Serializable extra under the key data3, which the
                    // detail screen has to read. The cast throws at runtime if the bean is not
                    // Serializable.
                    intent.putExtra("data3", (Serializable) recommend.get(i));
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return recommend.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.visa_item_image)
            ImageView visaItemImage;
            @BindView(R.id.visa_item_title)
            TextView visaItemTitle;
            @BindView(R.id.visa_item_price)
            TextView visaItemPrice;
            @BindView(R.id.visa_item_onclick)
            LinearLayout visa_item_onclick;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
