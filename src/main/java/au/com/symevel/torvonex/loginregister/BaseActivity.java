/*
 * Base activity for this package: after the parent's onCreate it stores itself in mContext and,
 * when the inflated layout has a title_tab view, lets ImmersionBar fit that view under the status
 * bar.
 */
package au.com.symevel.torvonex.loginregister;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import au.com.symevel.torvonex.R;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseViewActivity;

public abstract class BaseActivity extends BaseViewActivity {

    public AppCompatActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        View titleBar = findViewById(R.id.title_tab);
        if (titleBar != null) {
            ImmersionBar.with(this).titleBar(titleBar).init();
        }
    }

    @Override
    public String getTopBarTitle() {
        return null;
    }
}
