/*
 * Shows a screen whose six clickable views each lead to one action: copying a fixed link,
 * expanding or collapsing a flow image, opening one of two dialogs, or starting an activity.
 * onCreateView inflates the layout, binds the annotated fields through Butter Knife, and then
 * colours part of the link label. onDestroyView releases those bindings. Every click on a bound
 * view arrives in onViewClicked, which picks the action by view id.
 */
package au.com.symevel.torvonex.visacenter.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.util.SumeToastUtils;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;
import au.com.symevel.torvonex.visacenter.activity.VisaCommonProblemsActivity;
import au.com.symevel.torvonex.visacenter.dialog.VisaDialogAttention;
import au.com.symevel.torvonex.visacenter.dialog.VisaDialogBookingInformation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class NewXilanFragment5 extends Fragment {

    @BindView(R.id.visa_copy_url)
    TextView visaCopyUrl;
    @BindView(R.id.visa_lucheng)
    SumeFitImage visaLucheng;
    @BindView(R.id.visa_open)
    LinearLayout visaOpen;
    @BindView(R.id.visa_close)
    LinearLayout visaClose;
    @BindView(R.id.visa_zhuyishixiang)
    RelativeLayout visaZhuyishixiang;
    @BindView(R.id.visa_yudingxuzhi)
    RelativeLayout visaYudingxuzhi;
    @BindView(R.id.visa_changjhianwenti)
    RelativeLayout visaChangjhianwenti;

    /**
     * Set by ButterKnife.bind in onCreateView and used by onDestroyView, so onCreateView must have
     * run before the view is destroyed.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.newxlfragment5,container,false);
        // Binding must happen before initView, which reads visaCopyUrl; until bind runs, every
        // @BindView field is null.
        unbinder=ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initView() {
        // Highlight the last 7 characters of the link text
        SpannableString sbs=new SpannableString(visaCopyUrl.getText().toString());
        ForegroundColorSpan colorSpan=new ForegroundColorSpan(Color.parseColor("#629ADA"));
        // The label must have at least 7 characters. For a 20-character label the span covers
        // indices 13 to 20, and the exclusive flags leave text inserted at either edge uncoloured.
        sbs.setSpan(colorSpan,sbs.length()-7,sbs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        visaCopyUrl.setText(sbs);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the view fields are null and the listeners are gone, so no annotated field
        // may be used past this point.
        unbinder.unbind();
    }

    @OnClick({R.id.visa_copy_url, R.id.visa_open, R.id.visa_close, R.id.visa_zhuyishixiang, R.id.visa_yudingxuzhi, R.id.visa_changjhianwenti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.visa_copy_url:
                // The success toast below is shown right after this call, without checking any
                // result from it.
                StringUtils.copyText("http://static.visa-center.example/sign_certificate.zip",getActivity());
                SumeToastUtils.showToastsucces(getActivity(),getString(R.string.hint_copy_success));
                break;
            case R.id.visa_open:
                // Open and close are swapped together: after a click only the opposite control
                // stays visible, and the image switches between its two versions.
                visaLucheng.setImageResource(R.mipmap.visa_liucheng2);
                visaOpen.setVisibility(View.GONE);
                visaClose.setVisibility(View.VISIBLE);
                break;
            case R.id.visa_close:
                visaLucheng.setImageResource(R.mipmap.visa_liucheng1);
                visaOpen.setVisibility(View.VISIBLE);
                visaClose.setVisibility(View.GONE);
                break;
            case R.id.visa_zhuyishixiang:
                // Each click creates and shows a fresh dialog, using an empty tag.
                VisaDialogAttention visaDialogAttention=new VisaDialogAttention();
                visaDialogAttention.show(getFragmentManager(),"");
                break;
            case R.id.visa_yudingxuzhi:
                VisaDialogBookingInformation visaDialogBookingInformation=new VisaDialogBookingInformation();
                visaDialogBookingInformation.show(getFragmentManager(),"");
                break;
            case R.id.visa_changjhianwenti:
                startActivity(new Intent(getActivity(), VisaCommonProblemsActivity.class));
                break;
        }
    }
}
