/*
 * Binds the splash layout's image, countdown text and countdown container to SplashActivity
 * fields. Taps on the container and on the iv_splash view go to onViewClicked. unbind clears the
 * three fields and both listeners, and a second call throws IllegalStateException.
 */
package au.com.symevel.torvonex.loginregister.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View viewLlCountdown;

    private View viewIvSplash;

    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step; it is used for views that only
        // display and take no taps.
        target.imageView1 = Utils.findRequiredViewAsType(source, R.id.iv_splash1, "field 'imageView1'", ImageView.class);
        target.tvCountdownt = Utils.findRequiredViewAsType(source, R.id.tv_countdownt, "field 'tvCountdownt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_countdown, "field 'llCountdown' and method 'onViewClicked'");
        target.llCountdown = Utils.castView(view, R.id.ll_countdown, "field 'llCountdown'", LinearLayout.class);
        viewLlCountdown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_splash is a different id from iv_splash1, which was bound to imageView1 above. This
        // view is kept only for its listener.
        view = Utils.findRequiredView(source, R.id.iv_splash, "method 'onViewClicked'");
        viewIvSplash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView1 = null;
        target.tvCountdownt = null;
        target.llCountdown = null;

        viewLlCountdown.setOnClickListener(null);
        viewLlCountdown = null;
        viewIvSplash.setOnClickListener(null);
        viewIvSplash = null;
    }
}
