/*
 * Shows the app's version as "V" plus the version name, and opens one of two web pages in an
 * HbcWebViewManager dialog when the user-agreement row or the privacy row is tapped. Both rows
 * share onViewClicked, which picks the page from the tapped view's id.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.os.Bundle;
import android.widget.TextView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.nethttp.ConfigConstants;

import com.test.hybirdweblibrary.HbcWebViewManager;

/** About the app (PersonalDataActivity): its version, the user agreement and the privacy policy. */
public class AboutHbuyActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_about_hbuy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both listeners cast the tapped view to TextView because onViewClicked takes one, so
        // these ids must stay TextViews in the layout.
        findViewById(R.id.tv_user_deal).setOnClickListener(v -> onViewClicked((TextView) v));
        findViewById(R.id.tv_privacy).setOnClickListener(v -> onViewClicked((TextView) v));
        setTitle(getString(R.string.start_about));
        ((TextView) findViewById(R.id.tv_version)).setText(String.format("V%s", AppUtils.getVersionName(this)));
    }

    public void onViewClicked(TextView view) {
        // Only tv_privacy selects PRIVACY_POLICY; any other view, tv_user_deal included, gets the
        // fixed agreement page.
        String url = view.getId() == R.id.tv_privacy ? ConfigConstants.PRIVACY_POLICY : "http://www.shop.example/userxieyi.html";
        new HbcWebViewManager.Builder(this, url, true).create().show();
    }
}
