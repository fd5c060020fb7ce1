/*
 * Shows one of three warehouse addresses and lets the user switch between them or copy the shown
 * one. onCreateView binds the views, starts an asynchronous fetch in getData that fills mData, and
 * then wires the check boxes. Both the check boxes and the clickable layouts go through setData.
 * setData restyles the three choices and copies into the text views the mData entry whose id
 * matches the chosen index. Until the fetch succeeds, mData is null, so setData only changes the
 * styling.
 */
package au.com.symevel.torvonex.contronller.widget.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.StoreHouseAddress;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.loginregister.GetAddressRepoActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;

import java.util.List;

public class RepoFragment extends Fragment {

    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_phone)
    TextView mPhone;
    @BindView(R.id.tv_address)
    TextView mAddress;
    @BindView(R.id.tv_zip)
    TextView mZip;
    @BindView(R.id.bg_hint)
    ImageView bgHint;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.GZ_Image)
    ImageView GZImage;
    @BindView(R.id.check_guangzhou)
    CheckBox checkGuangzhou;
    @BindView(R.id.guangzhou_layout)
    LinearLayout guangzhouLayout;
    @BindView(R.id.cd_Image)
    ImageView cdImage;
    @BindView(R.id.check_cd)
    CheckBox checkCd;
    @BindView(R.id.cd_layout)
    LinearLayout cdLayout;
    @BindView(R.id.SH_Image)
    ImageView SHImage;
    @BindView(R.id.check_sahnghai)
    CheckBox checkSahnghai;
    @BindView(R.id.shanghai_layout)
    LinearLayout shanghaiLayout;
    @BindView(R.id.ll_choose_cang)
    LinearLayout llChooseCang;
    /**
     * Only setActivity sets this field. The network check in getData and the copy action both read
     * it, so setActivity has to be called before the view is created.
     */
    private FragmentActivity mContext;
    /**
     * Holds the entries from the last successful fetch. It stays null until then, and setData
     * reads it to choose which address to show.
     */
    private List<StoreHouseAddress.DataBean> mData;

    public static RepoFragment newInstance() {
        return new RepoFragment();
    }

    public void setActivity(FragmentActivity activity){
        this.mContext = activity;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_repo, container, false);
        // Binding must come first, because getData's callback and initView both write to the bound
        // views.
        ButterKnife.bind(this, view);
        getData();
        initView();
        return view;
    }

    /**
     * 选中事件
     */
    private void initView() {
        checkSahnghai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This runs on every toggle, checked or unchecked, so unticking the box also
                // selects index 0. Clicking a layout in onClick reaches the same setData call.
                setData(0);

            }
        });
        checkGuangzhou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setData(1);
            }
        });
        checkCd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setData(2);
            }
        });
    }

    /**
     * If a network is available, fetches the address list once. On success with status 1 and more
     * than one entry, it stores the list and fills the text views from the entry whose id is "3",
     * without changing which choice is highlighted.
     */
    private void getData() {
        if (NetstatueUtils.hasAvailableNet(mContext)) {
            RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity()).requestAsyn(
                    "user/getinfo", 3, null, new RequestManager.ReqCallBack<String>() {
                        @Override
                        public void onReqSuccess(String data) {
                            // An empty reply is ignored, and the fields keep whatever text the
                            // layout gave them.
                            if(!TextUtils.isEmpty(data)) {
                                StoreHouseAddress storeHouseAddress = new Gson().fromJson(data, StoreHouseAddress.class);
                                // Any status other than 1 is ignored without a message. Only
                                // onReqFailed and a missing network show one.
                                if (1 == storeHouseAddress.getStatus()) {

                                    mData = storeHouseAddress.getData();
                                    if (mData != null) {
                                        // A list with zero or one entry is still kept in mData,
                                        // but nothing is shown. setData applies the same size
                                        // check, so such a list never reaches the text views.
                                        if (mData.size() > 1) {
                                            for (int i = 0; i < mData.size(); i++) {
                                                StoreHouseAddress.DataBean dataBean = mData.get(i);
                                                // This stores the first entry through AppUtils on
                                                // each pass of the loop, whatever the id of the
                                                // current entry.
                                                AppUtils.saveUserAddressT(getActivity(), mData.get(0));
                                                if (dataBean != null && !TextUtils.isEmpty(dataBean.getId())) {
                                                    // For example, with entries whose ids are "1", "2"
                                                    // and "3", the third one is shown first. Entries
                                                    // with a null or empty id are skipped.
                                                    if ("3".equals(dataBean.getId())) {
                                                        mName.setText(dataBean.getName());
                                                        mAddress.setText(dataBean.getAddress());
                                                        mZip.setText(dataBean.getZip());
                                                        mPhone.setText(dataBean.getPhone());
                                                    }
                                                }
                                            }

                                        }
                                    }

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

    @OnClick({R.id.tv_copy,R.id.guangzhou_layout, R.id.cd_layout, R.id.shanghai_layout})
    public void onClick(View view) {
        // The three layouts give the same indexes as their check boxes: Shanghai 0, Guangzhou 1
        // and Chengdu (cd) 2.
        switch (view.getId()) {
            case R.id.guangzhou_layout:
                setData(1);
                break;
            case R.id.cd_layout:
                setData(2);
                break;
            case R.id.shanghai_layout:
                setData(0);
                break;
            case R.id.tv_copy:

                // Joins name, phone, address and zip, each trimmed, on separate lines. The text is
                // taken from the views, so it is whatever address is currently shown.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                String TextCopy = mName.getText().toString().trim() + "\n" +mPhone.getText().toString().trim() + "\n" +
                        mAddress.getText().toString().trim()  + "\n" + mZip.getText().toString().trim();
                ClipData clip = ClipData.newPlainText("text", TextCopy);
                // After copying, the host activity is cast to GetAddressRepoActivity to show its
                // toast. Hosting this fragment in any other activity would throw a
                // ClassCastException here.
                cmb.setPrimaryClip(clip);
                ((GetAddressRepoActivity)getActivity()).showToast();
                break;

        }
    }

    /**
     * Takes index 0 (Shanghai), 1 (Guangzhou) or 2 (cd). The chosen entry gets its "click" image,
     * the write colour and a juxing19kaobei background. The other two get their "link" images,
     * white text and a background of #00000000, which has zero alpha. For example, setData(1)
     * highlights Guangzhou and then shows the entry with id "2". An index outside 0 to 2 changes
     * no styling but still runs the address lookup, which matches nothing.
     */
    public void setData(int index) {
        switch (index) {
            case 0:
                SHImage.setImageResource(R.mipmap.shanghai_click);
                checkSahnghai.setTextColor(getResources().getColor(R.color.write));
                shanghaiLayout.setBackgroundResource(R.mipmap.juxing19kaobei2);
                GZImage.setImageResource(R.mipmap.guangzhou_link);
                checkGuangzhou.setTextColor(getResources().getColor(R.color.white));
                guangzhouLayout.setBackgroundColor(Color.parseColor("#00000000"));
                cdImage.setImageResource(R.mipmap.cd_link);
                checkCd.setTextColor(getResources().getColor(R.color.white));
                cdLayout.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case 1:
                SHImage.setImageResource(R.mipmap.shanghai_link);
                checkSahnghai.setTextColor(getResources().getColor(R.color.white));
                shanghaiLayout.setBackgroundColor(Color.parseColor("#00000000"));
                GZImage.setImageResource(R.mipmap.guangzhou_click);
                checkGuangzhou.setTextColor(getResources().getColor(R.color.write));
                guangzhouLayout.setBackgroundResource(R.mipmap.juxing19kaobei3);
                cdImage.setImageResource(R.mipmap.cd_link);
                checkCd.setTextColor(getResources().getColor(R.color.white));
                cdLayout.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case 2:
                SHImage.setImageResource(R.mipmap.shanghai_link);
                checkSahnghai.setTextColor(getResources().getColor(R.color.white));
                shanghaiLayout.setBackgroundColor(Color.parseColor("#00000000"));
                GZImage.setImageResource(R.mipmap.guangzhou_link);
                checkGuangzhou.setTextColor(getResources().getColor(R.color.white));
                guangzhouLayout.setBackgroundColor(Color.parseColor("#00000000"));
                cdImage.setImageResource(R.mipmap.cd_click);
                checkCd.setTextColor(getResources().getColor(R.color.write));
                cdLayout.setBackgroundResource(R.mipmap.juxing19kaobei4);
                break;
        }

        // The index maps to an id one higher, so 0 matches "1", 1 matches "2" and 2 matches "3".
        // If several entries share that id, the last one in the list is what stays on screen.
        if (mData != null) {
            if (mData.size() > 1) {
                if (mData != null) {
                    for (int i = 0; i < mData.size(); i++) {
                        StoreHouseAddress.DataBean dataBean = mData.get(i);
                        if (dataBean != null && !TextUtils.isEmpty(dataBean.getId())) {
                            if (index == 0 && "1".equals(dataBean.getId())) {
                                mName.setText(dataBean.getName());
                                mAddress.setText(dataBean.getAddress());
                                mZip.setText(dataBean.getZip());
                                mPhone.setText(dataBean.getPhone());
                            } else if (index == 1 && "2".equals(dataBean.getId())) {
                                mName.setText(dataBean.getName());
                                mAddress.setText(dataBean.getAddress());
                                mZip.setText(dataBean.getZip());
                                mPhone.setText(dataBean.getPhone());
                            } else if (index == 2 && "3".equals(dataBean.getId())) {
                                mName.setText(dataBean.getName());
                                mAddress.setText(dataBean.getAddress());
                                mZip.setText(dataBean.getZip());
                                mPhone.setText(dataBean.getPhone());
                            }

                        }
                    }
                }

            }
        }

    }

}
