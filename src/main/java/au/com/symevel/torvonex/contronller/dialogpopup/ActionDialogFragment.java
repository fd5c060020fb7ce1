/*
 * Builds the body of a QMUI dialog from an OpenAlertBean: an image, plus a row of generated
 * buttons when there is not exactly one button. setVersionBuindle must store the bean before the
 * builder creates its content, because onCreateContent reads it at once through initView. Each
 * button's style decides whether it becomes a coloured rounded TextView or an image. Every tap
 * goes to initOnItemClick, which acts on the button's event string and closes the dialog once that
 * action has gone through. All views, Glide loads and activity launches use the activity that
 * AppManager reports as current.
 */
package au.com.symevel.torvonex.contronller.dialogpopup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.OpenAlertBean;
import au.com.symevel.torvonex.contronller.util.ScreenUtils;
import au.com.symevel.torvonex.contronller.utils.InMyAppStartUtils;
import au.com.symevel.torvonex.loginregister.LoginDialog;
import au.com.symevel.torvonex.shop.ProductDetailActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.LogUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;
import com.test.hybirdweblibrary.HbcWebViewManager;

import java.util.List;

public class ActionDialogFragment extends QMUIDialogBuilder<ActionDialogFragment> {
    /**
     * Set by setVersionBuindle; initView, initOnItemClick and both drawable helpers look up
     * buttons in it by index.
     */
    private OpenAlertBean mData;
    /**
     * The click listeners treat child i of this row as button i of the bean.
     */
    private LinearLayout mFl_parent_view;
    private ImageView mLook;

    public ActionDialogFragment(Context context) {
        super(context);
    }

    @Override
    protected View onCreateContent(QMUIDialog dialog, QMUIDialogView parent, Context context) {
        //创建一个view 并把我们需要展示的view 放到里面
        View view = LayoutInflater.from(dialog.getContext()).inflate(R.layout.action_dialog_layout, null);
        // Looked up before initView, because initView loads the image into it and may attach the
        // single-button listener to it.
        mLook = (ImageView) view.findViewById(R.id.look_shopping);
        //初始化其余组件，加载数据等
        initView(dialog, view);

        return view;
    }

    /**
     * 初始化其余组件
     */
    private void initView(QMUIDialog dialog, View view) {
        view.findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mFl_parent_view = view.findViewById(R.id.fl_parent_view);

        //加载网络图片，404 时关闭弹窗
        String img = mData.getImg();
        // With an empty image URL no load starts, and the image view keeps whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(img)) {
            Glide.with(AppManager.getAppManager().getCurrentActivity()).load(img).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            LogUtils.e("---------------------" + e.getMessage());
                            String s = e.getMessage();
                            if (!TextUtils.isEmpty(s)) {
                                // Only a failure whose message mentions 404 closes the dialog; any
                                // other failure leaves it open without the image.
                                if (s.contains("404")) {
                                    dialog.dismiss();
                                }
                            }

                            // Returning false lets Glide carry on with its usual failure handling
                            // on the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            return false;
                        }
                    }
            ).into(mLook);
        }

        List<OpenAlertBean.ButtonsBean> buttons = mData.getButtons();
        //判断按钮的个数，选择性布局
        if (buttons.size() == 1) {
            mFl_parent_view.setVisibility(View.GONE);
            //布置点击事件
            mLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initOnItemClick(dialog, mData.getButtons().get(0).getEvent(), mData.getButtons().get(0).getShopId(), 0);
                }
            });
        } else {//initButton
            mFl_parent_view.setVisibility(View.VISIBLE);
            for (int i = 0; i < buttons.size(); i++) {
                // Only the style background is passed; initButton reads the text and border values
                // from mData by the same index.
                initButton(i, buttons.get(i).getStyle().getBg());
            }
        }

        if (mFl_parent_view.getChildCount() > 0) {
            for (int i = 0; i < mFl_parent_view.getChildCount(); i++) {
                // Copied into a local that is effectively final, so each listener keeps its own
                // index; for example, the third child dispatches button 2.
                int position = i;
                mFl_parent_view.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String event = mData.getButtons().get(position).getEvent();
                        initOnItemClick(dialog, event, mData.getButtons().get(position).getShopId(), position);

                    }
                });
            }
        }
    }

    /**
     * 按事件类型处理按钮点击：apppage、share、webpage
     *
     * @param event
     * @param shopId
     * @param i
     */

    private void initOnItemClick(QMUIDialog dialog, String event, String shopId, int i) {

        // Event strings other than webpage, apppage and share reach default, do nothing and leave
        // the dialog open.
        switch (event) {
            case "webpage":
                String webpage = mData.getButtons().get(i).getData().getWebpage();
                new HbcWebViewManager.Builder(AppManager.getAppManager().getCurrentActivity(),
                        webpage, true)
                        .create().show();
                dialog.dismiss();
                break;
            case "apppage":
                String apppage = mData.getButtons().get(i).getData().getApppage();
                //有商品id则打开商品详情，否则按apppage跳转
                if (!TextUtils.isEmpty(shopId)) {
                    // The shop id is parsed with Long.valueOf and passed as a long extra named
                    // shopId; a non-numeric id throws NumberFormatException.
                    AppManager.getAppManager().getCurrentActivity().startActivity(new Intent(AppManager.getAppManager().getCurrentActivity(), ProductDetailActivity.class).putExtra("shopId", Long.valueOf(shopId)));
                    dialog.dismiss();
                } else {
                    // The dialog closes only when checkString returns true; otherwise it stays
                    // open.
                    if (InMyAppStartUtils.checkString(AppManager.getAppManager().getCurrentActivity(), apppage)) {
                        dialog.dismiss();
                    }
                }
                break;
            case "share":
                // Sharing needs a login token. With an empty token the login dialog opens instead.
                // Neither path closes this dialog.
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                } else {
                    OpenAlertBean.ButtonsBean.DataBean.ShareBean share = mData.getButtons().get(i).getData().getShare();
                    Glide.with(AppManager.getAppManager().getCurrentActivity()).asBitmap().load(share.getImg()).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        }
                    });

                }
                break;
            default:
                break;

        }
    }

    /**
     * Creates one view for button i, gives it weight 1 and appends it to the row. A bg that starts
     * with # is treated as a colour and gives a white-text TextView on a rounded drawable. Any
     * other non-empty bg is loaded by Glide as an image. An empty bg adds nothing.
     */
    private void initButton(int i, String bg) {

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textParams.weight = 1;
        if (i == 0) {
            // The non-empty check guards substring(0, 1) below, which would throw on an empty
            // string.
            if (!TextUtils.isEmpty(bg) && bg.length() > 0) {
                //判断否是颜色
                if ("#".equals(bg.substring(0, 1))) {
                    TextView view = new TextView(AppManager.getAppManager().getCurrentActivity());
                    view.setTextColor(Color.parseColor("#ffffff"));
                    view.setLayoutParams(textParams);
                    view.setGravity(Gravity.CENTER);
                    view.setText(mData.getButtons().get(i).getText());
                    //动态加载，设置控件的圆角背景、边框颜色，边框大小
                    GradientDrawable drawable = getGradientDrawable(i, bg);
                    //设置控件的圆角背景、边框颜色，边框大小
                    GradientDrawable drawableSelect = getGradientDrawableSelect(i);

                    // The pressed state must be added first. A StateListDrawable uses the first
                    // entry that matches, and the empty state set matches every state, so in the
                    // other order the pressed style would never show.
                    StateListDrawable listDrawable = new StateListDrawable();
                    listDrawable.addState(new int[]{android.R.attr.state_pressed}, drawableSelect);
                    listDrawable.addState(new int[]{}, drawable);
                    view.setBackground(listDrawable);
                    mFl_parent_view.addView(view);
                } else {
                    ImageView view = new ImageView(AppManager.getAppManager().getCurrentActivity());
                    Glide.with(AppManager.getAppManager().getCurrentActivity()).load(bg).into(view);
                    view.setLayoutParams(textParams);
                    mFl_parent_view.addView(view);
                }
            }
        } else {  //并列按钮判断，需要不同形态
            if (!TextUtils.isEmpty(bg) && bg.length() > 0) {
                if ("#".equals(bg.substring(0, 1))) {
                    TextView view = new TextView(AppManager.getAppManager().getCurrentActivity());
                    view.setTextColor(Color.parseColor("#ffffff"));

                    //动态加载，设置控件的圆角背景、边框颜色，边框大小
                    GradientDrawable drawable = getGradientDrawable(i, bg);

                    //设置控件的圆角背景、边框颜色，边框大小
                    GradientDrawable drawableSelect = getGradientDrawableSelect(i);

                    StateListDrawable listDrawable = new StateListDrawable();

                    listDrawable.addState(new int[]{android.R.attr.state_pressed}, drawableSelect);

                    listDrawable.addState(new int[]{}, drawable);

                    view.setBackground(drawable);
                    view.setText(mData.getButtons().get(i).getText());
                    // The gap is 20 raw pixels, so it does not scale with screen density; the
                    // first button gets no margin.
                    textParams.leftMargin = 20;
                    view.setGravity(Gravity.CENTER);
                    view.setLayoutParams(textParams);
                    mFl_parent_view.addView(view);
                } else {
                    ImageView view = new ImageView(AppManager.getAppManager().getCurrentActivity());
                    Glide.with(AppManager.getAppManager().getCurrentActivity()).load(bg).into(view);
                    textParams.leftMargin = 20;
                    view.setLayoutParams(textParams);
                    mFl_parent_view.addView(view);
                }
            }
        }
    }

    /**
     * The normal-state background is a rectangle with 5 dp corners, filled with bg and stroked
     * from the button's style. The border width goes through Integer.parseInt, so "1.5" or an
     * empty value throws NumberFormatException. A malformed colour makes Color.parseColor throw
     * IllegalArgumentException.
     */
    private GradientDrawable getGradientDrawable(int i, String bg) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        //设置控件的圆角背景、边框颜色，边框大小
        drawable.setCornerRadius(ScreenUtils.dp2px(AppManager.getAppManager().getCurrentActivity(), 5));
        //设置！！！最底层边框的颜色和新边框的宽度 ---用于实心边框
        drawable.setStroke(Integer.parseInt(mData.getButtons().get(i).getStyle().getBorderwidth()), Color.parseColor(mData.getButtons().get(i).getStyle().getBordercolor()));
        //设置控件内部颜色--（背景色）
        drawable.setColor(Color.parseColor(bg));
        return drawable;
    }

    /**
     * The pressed-state version of getGradientDrawable, with every value, the fill included, taken
     * from the button's touchstyle, so a colour button needs a touchstyle.
     */
    private GradientDrawable getGradientDrawableSelect(int i) {
        GradientDrawable drawableSelect = new GradientDrawable();
        drawableSelect.setShape(GradientDrawable.RECTANGLE);
        //设置控件的圆角背景、边框颜色，边框大小
        drawableSelect.setCornerRadius(ScreenUtils.dp2px(AppManager.getAppManager().getCurrentActivity(), 5));
        //设置！！！最底层边框的颜色和新边框的宽度 ---用于实心边框
        drawableSelect.setStroke(Integer.parseInt(mData.getButtons().get(i).getTouchstyle().getBorderwidth()), Color.parseColor(mData.getButtons().get(i).getTouchstyle().getBordercolor()));
        //设置控件内部颜色--（背景色）
        drawableSelect.setColor(Color.parseColor(mData.getButtons().get(i).getTouchstyle().getBg()));
        return drawableSelect;
    }

    /**
     * Stores the alert bean and returns this for chaining; call it before the dialog content is
     * created.
     */
    public ActionDialogFragment setVersionBuindle(OpenAlertBean mData) {

        this.mData = mData;

        return this;
    }
}
