/*
 * Drives a fragment, inflated from its own layout, whose rows copy a fixed address, toggle a pair
 * of images, open two dialogs and launch a help activity. onCreateView inflates the layout and
 * binds it through NewXilanFragment1_ViewBinding, then tints the end of the copy-link text. Clicks
 * from all six bound rows reach onViewClicked, which picks an action by view id. onDestroyView
 * hands the stored unbinder back to release the bindings.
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

public class NewXilanFragment1 extends Fragment {
    /**
     * Created by ButterKnife.bind in onCreateView and used once, in onDestroyView; it is null
     * before the first onCreateView.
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
        // attachToRoot is false; the container is passed only for layout parameters, and the
        // fragment machinery attaches the view.
        View view = inflater.inflate(R.layout.newxlfragment1, container, false);
        // Must run before initView, which reads visaCopyUrl and would get null without this
        // binding.
        unbinder = ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initView() {

        // The text comes from the layout as inflated, so the colouring below depends on the
        // layout's string having at least seven characters.
        SpannableString spannableString = new SpannableString(visaCopyUrl.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#629ADA"));
        // The span starts at length minus seven, so a 25-character text is coloured from index 18
        // to 25; a text under seven characters makes setSpan throw.
        spannableString.setSpan(span,spannableString.length()-7,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        visaCopyUrl.setText(spannableString);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound field is null; it is filled again only by the next onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.visa_copy_url, R.id.visa_open, R.id.visa_close, R.id.visa_zhuyishixiang, R.id.visa_yudingxuzhi, R.id.visa_changjhianwenti})
    public void onViewClicked(View view) {
        // The switch has one case per id named in the annotation; an unmatched id does nothing.
        switch (view.getId()) {
            case R.id.visa_copy_url:
                // The clipboard receives a fixed string, independent of the text shown in
                // visaCopyUrl; the toast follows the copy.
                StringUtils.copyText("http://static.shop.example/sign_certificate.zip", getActivity());
                SumeToastUtils.showToastsucces(getActivity(), getString(R.string.hint_copy_success));
                break;
            case R.id.visa_open:
                // The open and close rows mirror each other: each swaps the image and makes the
                // other row the visible one, so at most one of them shows after the first tap.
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
                // Each tap builds a new dialog and shows it with an empty tag through the fragment
                // manager.
                VisaDialogAttention visaDialogAttention = new VisaDialogAttention();
                visaDialogAttention.show(getFragmentManager(), "");
                break;
            case R.id.visa_yudingxuzhi:
                VisaDialogBookingInformation bookingInformation = new VisaDialogBookingInformation();
                bookingInformation.show(getFragmentManager(), "");
                break;
            case R.id.visa_changjhianwenti:
                // Opens the help activity using the hosting activity as context.
                startActivity(new Intent(getActivity(), VisaCommonProblemsActivity.class));
                break;
        }
    }



}
