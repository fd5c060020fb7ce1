/*
 * Runs a further visa guide page, inflated from newxlfragment4, wired the same way as its sibling
 * pages. ButterKnife.bind fills the annotated fields and routes clicks to onViewClicked, and
 * initView then recolours the end of the link label. onViewClicked sends each click to a clipboard
 * copy, an image and button toggle, one of two dialogs, or the common-problems activity. The
 * bindings are released in onDestroyView, after which the view fields must not be used.
 */
package au.com.symevel.torvonex.visacenter.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class NewXilanFragment4 extends Fragment {


    /**
     * Result of ButterKnife.bind, kept only so onDestroyView can unbind it once.
     */
    Unbinder unbinder;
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

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the view to the container.
        View view = inflater.inflate(R.layout.newxlfragment4, container,false);
        unbinder = ButterKnife.bind(this, view);
        // Needs the fields that bind has just filled, so it cannot move above that call.
        initView();
        return view;
    }

    /**
     * With a 12-character label the coloured span runs from index 5 to 12. A label of fewer than
     * seven characters makes the start negative, and setSpan throws.
     */
    private void initView() {
        //创建了一个SpannableString对象
        SpannableString spannableString = new SpannableString(visaCopyUrl.getText().toString());
        //设置文字颜色，给最后7个字符设置颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#629ADA")),spannableString.length()-7, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        visaCopyUrl.setText(spannableString);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields and listeners, because the fragment can persist after its view
        // is destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.visa_copy_url, R.id.visa_close, R.id.visa_open, R.id.visa_yudingxuzhi, R.id.visa_zhuyishixiang, R.id.visa_changjhianwenti})
    public void onViewClicked(View view) {
        // The switch covers exactly the ids listed in @OnClick, so each bound click hits one case.
        switch (view.getId()) {
            case R.id.visa_copy_url:
                // The copied link is fixed and does not depend on the label text; a toast reports
                // the copy.
                StringUtils.copyText("http://static.visa-shop.example/sign_certificate.zip",getActivity());
                SumeToastUtils.showToastsucces(getActivity(), getString(R.string.hint_copy_success));
                break;
            case R.id.visa_close:
                // Open and close toggle each other: one becomes visible as the other is hidden,
                // and the image changes with them.
                visaLucheng.setImageResource(R.mipmap.visa_liucheng1);
                visaOpen.setVisibility(View.VISIBLE);
                visaClose.setVisibility(View.GONE);

                break;
            case R.id.visa_open:
                visaLucheng.setImageResource(R.mipmap.visa_liucheng2);
                visaOpen.setVisibility(View.GONE);
                visaClose.setVisibility(View.VISIBLE);

                break;
            case R.id.visa_yudingxuzhi:
                // A fresh dialog is created and shown on every click, through the host's fragment
                // manager.
                VisaDialogBookingInformation visaDialogBookingInformation=new VisaDialogBookingInformation();
                visaDialogBookingInformation.show(getFragmentManager(),"");

                break;
            case R.id.visa_zhuyishixiang:
                VisaDialogAttention visaDialogAttention=new VisaDialogAttention();
                visaDialogAttention.show(getFragmentManager(),"");

                break;
            case R.id.visa_changjhianwenti:
                // Starts the common-problems activity with no extras.
                startActivity(new Intent(getActivity(), VisaCommonProblemsActivity.class));

                break;
        }
    }
}
