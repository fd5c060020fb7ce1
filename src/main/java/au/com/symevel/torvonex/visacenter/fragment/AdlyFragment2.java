/*
 * Shows a visa center page built from the adlyfragment2 layout. onCreateView inflates and binds it
 * with ButterKnife, then tints the tail of the visaCopyUrl text. onViewClicked handles all six
 * clickable views. By view id, it passes a fixed address to StringUtils.copyText with a success
 * toast, swaps the visaLucheng image and flips visaOpen and visaClose, shows one of two dialogs,
 * or starts VisaCommonProblemsActivity. The Unbinder from bind is released in onDestroyView.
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

public class AdlyFragment2 extends Fragment {
    /**
     * Assigned in onCreateView and consumed in onDestroyView; null before the view is first
     * created.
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
        // Passing false for attachToRoot leaves adding the view to the container to the fragment
        // framework.
        View inflate = inflater.inflate(R.layout.adlyfragment2, container, false);
        // Must precede initView, which dereferences visaCopyUrl.
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    private void initView() {
        // Rebuilds the layout's text for visaCopyUrl with a color span over its final seven
        // characters.
        SpannableString spannableString = new SpannableString(visaCopyUrl.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#629ADA"));
        // Start index is length minus seven, so a text shorter than seven characters makes setSpan
        // throw. A 12-character text gets indices 5 to 12 colored.
        spannableString.setSpan(colorSpan,spannableString.length()-7,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        visaCopyUrl.setText(spannableString);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the field references and click listeners. A second call without a new bind
        // throws, so binds and unbinds must pair up.
        unbinder.unbind();
    }

    /**
     * The listeners for these ids are attached by the binding class; any other view never calls
     * this.
     */
    @OnClick({R.id.visa_copy_url, R.id.visa_open, R.id.visa_close, R.id.visa_zhuyishixiang, R.id.visa_yudingxuzhi, R.id.visa_changjhianwenti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.visa_copy_url:
                // Copies the same fixed address whatever visaCopyUrl shows, then always shows the
                // success toast.
                StringUtils.copyText("http://static.visa-shop.example/sign_certificate.zip",getActivity());
                SumeToastUtils.showToastsucces(getActivity(),getString(R.string.hint_copy_success));
                break;
            case R.id.visa_open:
                // Opening shows the second image and the close row. Closing restores the first
                // image and the open row, so the two rows are never both visible after a click.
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
                // Each click creates and shows a fresh dialog instance.
                VisaDialogAttention visaDialogAttention = new VisaDialogAttention();
                visaDialogAttention.show(getFragmentManager(),"");
                break;
            case R.id.visa_yudingxuzhi:
                VisaDialogBookingInformation visaDialogBookingInformation = new VisaDialogBookingInformation();
                visaDialogBookingInformation.show(getFragmentManager(),"");
                break;
            case R.id.visa_changjhianwenti:
                // Launches the activity without extras.
                startActivity(new Intent(getActivity(), VisaCommonProblemsActivity.class));
                break;
        }
    }
}
