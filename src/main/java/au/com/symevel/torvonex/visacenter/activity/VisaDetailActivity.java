/*
 * Shows one visa product passed in through the intent and lets the user contact support or start
 * an order for it. initView(Bundle) binds the views and reads up to three serialized beans under
 * "data", "data2" and "data3", then calls the private initView. That method wires the buttons,
 * fills the header from the beans that are present and attaches a tabbed pager. The shared field
 * id is set from the beans, then read by the pager adapter to choose its pages. The submit handler
 * also reads it when sending the order preview request; on status 1 that request opens
 * VisaOrderTofillActivity with the parsed data and the same id.
 */
package au.com.symevel.torvonex.visacenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.VisaDetailBody;
import au.com.symevel.torvonex.contronller.network.responsebody.VisaListBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.loginregister.LoginDialog;
import au.com.symevel.torvonex.utils.LogUtil;
import au.com.symevel.torvonex.visacenter.fragment.AdlyFragment1;
import au.com.symevel.torvonex.visacenter.fragment.AdlyFragment2;
import au.com.symevel.torvonex.visacenter.fragment.AdlyFragment3;
import au.com.symevel.torvonex.visacenter.fragment.AdlyFragment4;
import au.com.symevel.torvonex.visacenter.fragment.NewXilanFragment1;
import au.com.symevel.torvonex.visacenter.fragment.NewXilanFragment2;
import au.com.symevel.torvonex.visacenter.fragment.NewXilanFragment3;
import au.com.symevel.torvonex.visacenter.fragment.NewXilanFragment4;
import au.com.symevel.torvonex.visacenter.fragment.NewXilanFragment5;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jess.arms.bean.LoginTokenBean;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VisaDetailActivity extends BaseActivity {


    @BindView(R.id.back_imageview)
    ImageView back_imageview;
    @BindView(R.id.pin_list_tablayout)
    TabLayout pinListTablayout;
    @BindView(R.id.pin_list_viewpager)
    ViewPager pinListViewpager;

    @BindView(R.id.order_title_image)
    SumeFitImage orderTitleImage;
    @BindView(R.id.order_country)
    TextView orderCountry;
    @BindView(R.id.order_type_tv)
    TextView orderTypeTv;
    @BindView(R.id.order_title)
    TextView orderTitle;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.order_type)
    TextView orderType;

    @BindView(R.id.chat_kefu)
    LinearLayout chatKefu;
    @BindView(R.id.summit_order)
    TextView summitOrder;


    /**
     * Stays "0" when no bean is passed. The adapter then falls into its final branch, giving one
     * tab with NewXilanFragment5, and submit sends "0" as the value.
     */
    private String id = "0";
    /**
     * Each of these stays null when its intent extra is absent; initView(Bundle) assigns them
     * before the header is filled.
     */
    private VisaListBody.DataBean.AustraliaBean data;
    private VisaListBody.DataBean.NewZealandBean data2;
    private VisaListBody.DataBean.RecommendBean data3;

    /**
     * Left empty; all setup happens in initView(Bundle).
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Page layout depends on id. "1" gives two pages and "4" gives three; "2", "3", "5" and any
     * other value each give one page.
     */
    class VisaAdapterAdly extends FragmentStatePagerAdapter {
        /**
         * getCount returns these array lengths and getPageTitle indexes them by position. Each
         * array's length must therefore match the number of distinct pages getItem can return for
         * that id.
         */
        private String mTitleAdly1[] = {"在职人员", "退休人员"};
        private String mTitleAdly2[] = {"所需材料"};
        private String mTitleAdly3[] = {"所需材料"};

        private String mTitleNewxl4[] = {"在职人员", "在校学生", "退休人员"};
        private String mTitleNewxl5[] = {"所需材料"};
        private String mTitleNewxl6[] = {"所需材料"};

        public VisaAdapterAdly(FragmentManager fm, Activity act) {
            super(fm);
        }

        /**
         * Returns a new fragment for each call. For example, with id "4", position 0 gives
         * NewXilanFragment1, 1 gives NewXilanFragment2 and 2 gives NewXilanFragment3.
         */
        @Override
        public Fragment getItem(int position) {
            // Comparing with the literal on the left means a null id falls through to the final
            // branch instead of throwing.
            if ("1".equals(id)) {
                if (1 == position) {
                    return new AdlyFragment2();
                } else {
                    return new AdlyFragment1();
                }
            } else if ("2".equals(id)) {
                return new AdlyFragment3();
            } else if ("3".equals(id)) {
                return new AdlyFragment4();
            } else if ("4".equals(id)) {
                if (1 == position) {
                    return new NewXilanFragment2();
                } else if (2 == position) {
                    return new NewXilanFragment3();
                } else {
                    return new NewXilanFragment1();
                }
            } else if ("5".equals(id)) {
                return new NewXilanFragment4();
            } else {
                return new NewXilanFragment5();
            }
        }

        /**
         * For example, id "1" gives 2 and id "4" gives 3. Any id outside "1" to "5" gives 1.
         */
        @Override
        public int getCount() {
            if ("1".equals(id)) {
                return mTitleAdly1.length;
            } else if ("2".equals(id)) {
                return mTitleAdly2.length;
            } else if ("3".equals(id)) {
                return mTitleAdly3.length;
            } else if ("4".equals(id)) {
                return mTitleNewxl4.length;
            } else if ("5".equals(id)) {
                return mTitleNewxl5.length;
            } else {
                return mTitleNewxl6.length;
            }
        }

        /**
         * position is assumed to stay below getCount; a larger index would throw
         * ArrayIndexOutOfBoundsException.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            if ("1".equals(id)) {
                return mTitleAdly1[position];
            } else if ("2".equals(id)) {
                return mTitleAdly2[position];
            } else if ("3".equals(id)) {
                return mTitleAdly3[position];
            } else if ("4".equals(id)) {
                return mTitleNewxl4[position];
            } else if ("5".equals(id)) {
                return mTitleNewxl5[position];
            } else {
                return mTitleNewxl6[position];
            }
        }
    }

    /**
     * Must run after ButterKnife.bind and after the three beans are read, because it dereferences
     * bound views and copies id from the beans.
     */
    private void initView() {
        back_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        chatKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored login token the user is sent to the login dialog instead of the
                // support chat.
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                } else {
                    AppUtils.goChatByTicket(VisaDetailActivity.this, "签证咨询客服");//签证咨询客服
                }
            }
        });

        summitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestManager mRequestManager = RequestManager.getInstance(VisaDetailActivity.this);
                mRequestManager.showDialog(true);
                HashMap<String, String> map = new HashMap<>();
                // id is read when the button is clicked, so it reflects the value chosen from the
                // beans below.
                map.put("value", id);
                map.put("type", "8");
                mRequestManager.requestAsyn("order/preview_latest", 1, map, new RequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        LogUtil.json(result);
                        try {
                            JSONObject object = new JSONObject(result);
                            // optInt returns 0 for a missing status, so a response without one is
                            // handled as a failure and its msg, or an empty string, is shown.
                            int status = object.optInt("status");
                            if (1 == status) {
                                //成功
                                VisaDetailBody body = new Gson().fromJson(result, VisaDetailBody.class);
                                Intent it = new Intent(VisaDetailActivity.this, VisaOrderTofillActivity.class);
                                it.putExtra("data", body.getData());
                                it.putExtra("id", id);
                                startActivity(it);
                            } else {
                                HbuyMdToast.makeText(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        HbuyMdToast.makeText(errorMsg);
                    }
                });
            }
        });

        // The three beans are applied in order and each one overwrites the text and id set before
        // it. For example, data with id "2" and data3 with id "5" leave id as "5" and the header
        // showing data3.
        if (null != data) {
            id = data.getId();
            if (!TextUtils.isEmpty(data.getIcon())) {
                ImageViewUtil.LoadPlaceImage(this, data.getIcon(), R.mipmap.visaadlyitem, R.mipmap.visaadlyitem, orderTitleImage);
            }
            orderCountry.setText(data.getCountry());
            orderType.setText(data.getType());
            orderTypeTv.setText(data.getType());
            // Country and type are joined with no separator.
            orderTitle.setText(data.getCountry() + data.getType());
            // The price is shown with a "￥" prefix.
            orderPrice.setText("￥" + data.getPrice());
        }
        if (null != data2) {
            id = data2.getId();
            if (!TextUtils.isEmpty(data2.getIcon())) {
                ImageViewUtil.LoadPlaceImage(this, data2.getIcon(), R.mipmap.visaadlyitem, R.mipmap.visaadlyitem, orderTitleImage);
            }
            orderCountry.setText(data2.getCountry());
            orderType.setText(data2.getType());
            orderTypeTv.setText(data2.getType());
            orderTitle.setText(data2.getCountry() + data2.getType());
            orderPrice.setText("￥" + data2.getPrice());
        }
        if (null != data3) {
            id = data3.getId();
            if (!TextUtils.isEmpty(data3.getS_icon())) {
                ImageViewUtil.LoadPlaceImage(this, data3.getIcon(), R.mipmap.visaadlyitem, R.mipmap.visaadlyitem, orderTitleImage);
            }
            orderCountry.setText(data3.getCountry());
            orderType.setText(data3.getType());
            orderTypeTv.setText(data3.getType());
            orderTitle.setText(data3.getCountry() + data3.getType());
            orderPrice.setText("￥" + data3.getPrice());
        }
        // Created only after id has its final value, because getCount and getItem read id.
        // setupWithViewPager then builds the tabs from the adapter's page titles.
        VisaAdapterAdly adapter = new VisaAdapterAdly(getSupportFragmentManager(), this);
        pinListViewpager.setAdapter(adapter);
        pinListTablayout.setupWithViewPager(pinListViewpager);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding must come first, because the private initView uses every bound field.
        ButterKnife.bind(this);
        // getSerializableExtra returns null for a missing key, and casting null succeeds, so
        // absent beans simply stay null.
        data = (VisaListBody.DataBean.AustraliaBean) getIntent().getSerializableExtra("data");
        data2 = (VisaListBody.DataBean.NewZealandBean) getIntent().getSerializableExtra("data2");
        data3 = (VisaListBody.DataBean.RecommendBean) getIntent().getSerializableExtra("data3");

        initView();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_visa_detail;
    }
}
