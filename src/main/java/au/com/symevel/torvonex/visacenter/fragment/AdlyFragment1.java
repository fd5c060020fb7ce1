/*
 * Shows one visa center page. onCreateView inflates the page's layout, binds its views through
 * ButterKnife and then recolors the end of the visaCopyUrl text. Clicks on the six bound clickable
 * views all land in onViewClicked. Depending on the clicked view's id, it hands a fixed address to
 * StringUtils.copyText, swaps the visaLucheng image while flipping visaOpen and visaClose, shows
 * one of two dialogs, or starts VisaCommonProblemsActivity. The Unbinder taken at bind time is
 * released in onDestroyView.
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

public class AdlyFragment1 extends Fragment {
    /**
     * Set by ButterKnife.bind in onCreateView and used once in onDestroyView; it stays null until
     * the first onCreateView runs.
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching here as well would fail.
        View inflate = inflater.inflate(R.layout.adlyfragment1, container, false);
        // Binding has to come before initView, because initView reads visaCopyUrl and would hit a
        // null field otherwise.
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    private void initView() {
        // Reads the text the layout gave visaCopyUrl and writes it back with its last seven
        // characters colored.
        SpannableString spannableString = new SpannableString(visaCopyUrl.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#629ADA"));
        // The text must hold at least seven characters or setSpan throws. For a 20-character text
        // the span runs from index 13 to 20. With EXCLUSIVE_EXCLUSIVE, text later inserted at
        // either edge stays uncolored.
        spannableString.setSpan(colorSpan,spannableString.length()-7,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        visaCopyUrl.setText(spannableString);
    }

    @Override
    public void onDestroyView() {
        // unbind nulls every bound field and removes the click listeners. Each onCreateView must
        // be matched by exactly one onDestroyView, because a second unbind throws.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Only these six ids reach this method, through listeners the binding class installs;
     * visaLucheng has no listener.
     */
    @OnClick({R.id.visa_copy_url, R.id.visa_open, R.id.visa_close, R.id.visa_zhuyishixiang, R.id.visa_yudingxuzhi, R.id.visa_changjhianwenti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.visa_copy_url:
                // The address passed is fixed and does not depend on the visible text; the success
                // toast follows without checking the copy.
                StringUtils.copyText("http://static.visa-shop.example/sign_certificate.zip",getActivity());
                SumeToastUtils.showToastsucces(getActivity(),getString(R.string.hint_copy_success));
                break;
            case R.id.visa_open:
                // visa_open and visa_close form a toggle: each click hides the clicked row and
                // shows the other, so afterwards exactly one of the two is visible, and the image
                // matches that state.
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
                // A new dialog instance is built on each click and shown through the fragment
                // manager.
                VisaDialogAttention visaDialogAttention = new VisaDialogAttention();
                visaDialogAttention.show(getFragmentManager(),"");
                break;
            case R.id.visa_yudingxuzhi:
                VisaDialogBookingInformation visaDialogBookingInformation = new VisaDialogBookingInformation();
                visaDialogBookingInformation.show(getFragmentManager(),"");
                break;
            case R.id.visa_changjhianwenti:
                // Starts the activity with no extras, so it gets nothing from this page.
                startActivity(new Intent(getActivity(), VisaCommonProblemsActivity.class));
                break;
        }
    }
}
