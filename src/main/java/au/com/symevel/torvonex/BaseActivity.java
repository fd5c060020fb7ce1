/*
 * Wraps every screen in a shared outer layout (activity_base) that holds a top bar and a content
 * container, and inflates the subclass's own layout from getContentView() into that container.
 * initView looks up the bar's widgets, wires their taps to overridable hooks (onClickLeft,
 * onClickRightImage, onClickRight, loadCurrentUri), and starts with the right text button hidden.
 * Setters that check their widget for null do nothing before initView has run, and getters return
 * null until then.
 */
package au.com.symevel.torvonex;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.contronller.utils.SystemTool;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseViewActivity;

public abstract class BaseActivity extends BaseViewActivity {
    private ImageView base_right_image;
    /**
     * Holds the base_contentview container that initView fills with the subclass layout; it is
     * null before initView.
     */
    public ViewGroup contentView;
    private ImageView finishBtn;
    private View leftBtn;
    private ImageView refreshWebView;
    private TextView rightBtn;
    private View titlebar;
    private TextView titltTv;
    /**
     * Holds the TopBarLayout view, or null if activity_base has no view with that id, which is why
     * both uses check it first.
     */
    View view = null;

    /**
     * The id must name a real layout, because initView inflates it unconditionally into
     * contentView.
     */
    protected abstract int getContentView();

    @Override
    public int getContentViewId() {
        // Every subclass shares this outer layout; a subclass's own content goes through
        // getContentView instead.
        return R.layout.activity_base;
    }

    @Override
    public String getTopBarTitle() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Default back-button behaviour is to close the screen; override it to intercept the tap.
     */
    public void onClickLeft() {
        finish();
    }

    public void finishAllPage(View view) {
        System.out.println("---true");
    }

    /**
     * The argument is a boxed Boolean, so passing null throws NullPointerException once leftBtn
     * has been found.
     */
    public void setLeftBtnVisible(Boolean bool) {
        View view = this.leftBtn;
        if (view != null) {
            if (bool.booleanValue()) {
                view.setVisibility(View.VISIBLE);
            } else {
                this.leftBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * true shows both the refresh and finish buttons and false hides both (GONE); nothing changes
     * until initView has set finishBtn.
     */
    public void showCloseAllPage(boolean z) {
        ImageView imageView = this.finishBtn;
        if (imageView != null) {
            if (z) {
                this.refreshWebView.setVisibility(View.VISIBLE);
                this.finishBtn.setVisibility(View.VISIBLE);
                return;
            }
            this.refreshWebView.setVisibility(View.GONE);
            this.finishBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Empty hook run by the right image's click listener; subclasses override it.
     */
    public void onClickRightImage() {
    }

    protected void onClickRight() {
    }

    public void setRightBtnVisible(Boolean bool) {
        TextView textView = this.rightBtn;
        if (textView != null) {
            if (bool.booleanValue()) {
                this.rightBtn.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the right button and puts the drawable above its text. setCompoundDrawables draws
     * nothing without bounds, so the bounds are set first to the drawable's minimum size.
     */
    public void setRightBtnDrawable(int i) {
        TextView textView = this.rightBtn;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            Drawable drawable = CommonUtil.getDrawable(this, i);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.rightBtn.setCompoundDrawables(null, drawable, null, null);
        }
    }

    public void setRightImageView(int i) {
        ImageView imageView = this.base_right_image;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            this.base_right_image.setImageResource(i);
        }
    }

    public ImageView getRightImageView() {
        return this.base_right_image;
    }

    /**
     * true hides both the title bar and TopBarLayout; false leaves their visibility as it is.
     */
    public void setVisiTitleBar(boolean z) {
        if (z) {
            View view = this.titlebar;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            View view2 = this.view;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Activity.setTitle(CharSequence), as Kotlin's {@code title =} calls it, also writes the bar's title.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // String.valueOf turns a null title into the text "null" in the bar.
        setTitle(String.valueOf(title));
    }

    public void setTitle(String str) {
        TextView textView = this.titltTv;
        if (textView != null) {
            textView.setText(str);
        }
    }

    public TextView getRightButton() {
        return this.rightBtn;
    }

    /**
     * Only the text changes; the button stays hidden (initView sets it GONE) until it is made
     * visible.
     */
    public void setRtTitle(String str) {
        TextView textView = this.rightBtn;
        if (textView != null) {
            textView.setText(str);
        }
    }

    public View getTitleBar() {
        return this.titlebar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The system language is applied before any view is looked up. The top bar is handed to
     * ImmersionBar so it can adjust the bar for the status bar.
     */
    @Override
    public void initView(Bundle bundle) {
        SystemTool.SettingSystemLanguage(this);
        View findViewById = findViewById(R.id.TopBarLayout);
        this.view = findViewById;
        this.titlebar = findViewById(R.id.base_titlebar);
        View view = this.view;
        if (view != null) {
            ImmersionBar.with(this).titleBar(view).init();
        }
        this.finishBtn = (ImageView) findViewById(R.id.finish_btn);
        this.leftBtn = findViewById(R.id.base_back_btn);
        this.refreshWebView = (ImageView) findViewById(R.id.refresh_webView);
        // The left, right-image, right-text and refresh widgets are used without null checks, so
        // activity_base must contain all four or initView throws NullPointerException.
        this.leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BaseActivity.this.onClickLeft();
            }
        });
        ImageView imageView = (ImageView) findViewById(R.id.base_right_image);
        this.base_right_image = imageView;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BaseActivity.this.onClickRightImage();
            }
        });
        TextView textView = (TextView) findViewById(R.id.base_menu_btn);
        this.rightBtn = textView;
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BaseActivity.this.onClickRight();
            }
        });
        this.refreshWebView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // The reload hook runs first; then the refresh icon plays the rotation animation
                // at a constant rate because of the LinearInterpolator.
                BaseActivity.this.loadCurrentUri();
                Animation loadAnimation = AnimationUtils.loadAnimation(BaseActivity.this, R.anim.xuanzhuanone);
                loadAnimation.setInterpolator(new LinearInterpolator());
                BaseActivity.this.refreshWebView.startAnimation(loadAnimation);
            }
        });
        this.titltTv = (TextView) findViewById(R.id.base_title_tv);
        this.contentView = (ViewGroup) findViewById(R.id.base_contentview);
        // Inflating with a null parent drops the root layout parameters of the subclass layout, so
        // the container applies its default parameters in addView.
        this.contentView.addView(View.inflate(this, getContentView(), null));
        // The right text button starts hidden; setRightBtnVisible(true) or setRightBtnDrawable
        // shows it.
        setRightBtnVisible(false);
    }

    /**
     * The default does nothing, so the refresh button only animates unless a subclass overrides
     * this.
     */
    public void loadCurrentUri() {
    }

    private void test(TextView textView) {
    }

    @Override
    public void initData(Bundle bundle) {
    }
}
