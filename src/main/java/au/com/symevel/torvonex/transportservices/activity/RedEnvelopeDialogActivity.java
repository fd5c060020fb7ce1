/*
 * Shows a red-envelope dialog as a card sized from the screen width, with two panels of equal
 * height stacked inside a scroll view: the unopened envelope on top and the opened one below it.
 * onCreate binds the views, and initView sizes them, picks a greeting and fills in the saved
 * avatar and user name. Tapping the open button builds the frame animation and posts a grab
 * request. A reply with money fills in the amount and scrolls the lower panel into view, and
 * stopAnim clears the animation afterwards. mFrameAnimation is the shared state that decides
 * whether a tap on the open button does anything.
 */
package au.com.symevel.torvonex.transportservices.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.RedDataBody;
import au.com.symevel.torvonex.contronller.util.FrameAnimation;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.PlatformShare;
import au.com.symevel.torvonex.contronller.util.ScreenUtils;
import au.com.symevel.torvonex.contronller.util.ValueUtil;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.widget.NOScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.test.hybirdweblibrary.HbcWebViewManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * 拆红包弹窗
 */
public class RedEnvelopeDialogActivity extends AppCompatActivity {

    /**
     * Card whose width and height initView sets to the dialog size, so every other height is a
     * fraction of it.
     */
    @BindView(R.id.cv_root)
    CardView cvRoot;
    @BindView(R.id.rl_top_2)
    RelativeLayout rlTop2;
    @BindView(R.id.ll_top_1)
    LinearLayout llTop1;
    @BindView(R.id.ll_content_root)
    LinearLayout llContentRoot;
    /**
     * Viewport one dialog tall over llContentRoot, which is two dialogs tall; the animators move
     * between the panels by scrolling it by tv1Height.
     */
    @BindView(R.id.scrollView)
    NOScrollView scrollView;
    /**
     * tv1 and tv2 are the two stacked panels, each set to one dialog height in initView.
     */
    @BindView(R.id.ll_1)
    RelativeLayout tv1;
    @BindView(R.id.ll_2)
    RelativeLayout tv2;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R.id.iv_icon_top)
    CircleImageView ivIconTop;
    @BindView(R.id.tv_name_top)
    TextView tvNameTop;
    @BindView(R.id.tv_hint_text_top)
    TextView tvHintTextTop;
    @BindView(R.id.tv_top_text)
    TextView tvTopText;
    @BindView(R.id.ll_button_1)
    LinearLayout llButton1;
    @BindView(R.id.tv_yuan_bottom)
    TextView tvYuanBottom;
    @BindView(R.id.iv_icon_bottom)
    CircleImageView ivIconBottom;
    @BindView(R.id.tv_name_bottom)
    TextView tvNameBottom;
    @BindView(R.id.tv_hint_text_bottom)
    TextView tvHintTextBottom;
    @BindView(R.id.tv_bottom_text)
    TextView tvBottomText;
    @BindView(R.id.ll_button_2)
    LinearLayout llButton2;
    @BindView(R.id.bt_fenxiang)
    Button btFenxiang;
    @BindView(R.id.iv_open)
    ImageView mIvOpen;
    private Activity mContext;
    /**
     * Package id read from the launching intent's "id" extra and sent as pkg_id in reqData.
     */
    private String id;
    private FrameAnimation mFrameAnimation;
    /**
     * Measured height of tv1, which is the scroll distance between the panels; it holds 0 until
     * the posted measurement runs.
     */
    private int tv1Height;
    /**
     * content, icon, money, title and url are filled only by a grab reply with status "1"; sharing
     * waits until content is non-empty.
     */
    private String content;
    private String icon;
    private String money;
    private String title;
    private String url;
    /**
     * Frame drawables handed to FrameAnimation in this order; some of them appear twice in the
     * sequence.
     */
    private int[] mImgResIds = {R.mipmap.icon_open_red_packet1, R.mipmap.icon_open_red_packet2,
            R.mipmap.icon_open_red_packet3, R.mipmap.icon_open_red_packet4, R.mipmap.icon_open_red_packet5, R.mipmap.icon_open_red_packet6,
            R.mipmap.icon_open_red_packet7, R.mipmap.icon_open_red_packet7, R.mipmap.icon_open_red_packet8, R.mipmap.icon_open_red_packet9,
            R.mipmap.icon_open_red_packet4, R.mipmap.icon_open_red_packet10, R.mipmap.icon_open_red_packet11
    };
    private int index = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_envelope_dialog_layout);
        mContext = this;


        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        // Worked example: a 1080 px wide screen gives dialogWidth 864 and dialogHeight (int)(864 ×
        // 1.47) = 1270.
        int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        //根据图片比例,定义高度大小
        final int dialogHeight = (int) (dialogWidth * 1.47);

        final ViewGroup.LayoutParams params = cvRoot.getLayoutParams();
        final LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) tv1.getLayoutParams();
        final LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) tv2.getLayoutParams();
        final FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) llContentRoot.getLayoutParams();
        final FrameLayout.LayoutParams params4 = (FrameLayout.LayoutParams) scrollView.getLayoutParams();


        params.width = dialogWidth;
        params.height = dialogHeight;

        params1.height = dialogHeight;
        params2.height = dialogHeight;

        // The content root holds both panels, so it is twice the dialog height, for example 2540
        // px, while the scroll view shows only one 1270 px panel at a time.
        params3.height = dialogHeight * 2;
        params4.height = dialogHeight;


        cvRoot.setLayoutParams(params);
        tv1.setLayoutParams(params1);
        tv2.setLayoutParams(params2);
        llContentRoot.setLayoutParams(params3);
        scrollView.setLayoutParams(params4);


        final RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) rlTop2.getLayoutParams();
        final RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) llTop1.getLayoutParams();
        final RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) tvYuan.getLayoutParams();
        final RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) llButton1.getLayoutParams();
        final RelativeLayout.LayoutParams params9 = (RelativeLayout.LayoutParams) llButton2.getLayoutParams();
        final RelativeLayout.LayoutParams params10 = (RelativeLayout.LayoutParams) tvYuanBottom.getLayoutParams();

        //上半部分
        params5.height = (int) (0.532 * dialogHeight);
        // With dialogHeight 1270 the two top sections get 675 and 594 px; the 0.532 and 0.468
        // fractions add up to the whole panel.
        params6.height = (int) (0.468 * dialogHeight);

        rlTop2.setLayoutParams(params5);
        llTop1.setLayoutParams(params6);


        // Posted so that it runs after the view has been laid out; getHeight still returns 0 while
        // onCreate is running.
        tvYuan.post(new Runnable() {
            @Override
            public void run() {
                int height = tvYuan.getHeight();
                params7.topMargin = (int) (dialogHeight * 0.468 - height / 2);
                tvYuan.setLayoutParams(params7);
            }
        });

        // The lower panel splits 0.4 and 0.6, giving 508 and 762 px for a 1270 px dialog.
        params8.height = (int) (0.4 * dialogHeight);
        params9.height = (int) (dialogHeight * 0.6);


        llButton1.setLayoutParams(params8);
        llButton2.setLayoutParams(params9);


        tvYuanBottom.post(new Runnable() {
            @Override
            public void run() {

                int height = tvYuanBottom.getHeight();
                // Centres tvYuanBottom on the 0.4 line; height / 2 is integer division, so an odd
                // height such as 101 subtracts 50.
                params10.topMargin = (int) (dialogHeight * 0.4) - height / 2;
                tvYuanBottom.setLayoutParams(params10);

            }
        });


        final RelativeLayout.LayoutParams ivOpenParams = (RelativeLayout.LayoutParams) mIvOpen.getLayoutParams();
        mIvOpen.post(new Runnable() {
            @Override
            public void run() {
                int imgHeight = mIvOpen.getHeight();
                int topHeight = ScreenUtils.dp2px(mContext, 110);
                // Worked example: for dialogHeight 1270, a 330 px topHeight and a 200 px image,
                // (int)(675.64 − 165 − 200) = 310, halved to 155, plus 25 gives 180.
                ivOpenParams.bottomMargin = (int) (dialogHeight * 0.532 - topHeight / 2 - imgHeight) / 2 + 25;

            }
        });

        // Measured after layout because the panel height is only known then; the scroll animators
        // read the value later.
        tv1.post(new Runnable() {
            @Override
            public void run() {

                //获得动画移动的距离
                tv1Height = tv1.getHeight();

            }
        });

        //随机加载一句话
        ArrayList<String> mDatas = new ArrayList<>();

        mDatas.add("对你的好，不知不觉攒了这么多");
        mDatas.add("终于等到你，期待再和你相见");
        mDatas.add("寻得你，感觉拥有了全世界的花开颜色");
        mDatas.add("你不仅长的好看，还是我喜欢的样子");
        mDatas.add("最幸福的事情是，等你、遇见你！");
        mDatas.add("你在没有我的地方疯狂，我在没有你的世界坚强");
        mDatas.add("你微笑起来好美，祝你好运!");
        Random rm = new Random();
        // 获得随机数
        int pos = rm.nextInt(6);
        final int ran = pos % 7;
        String s = "对你的好，不知不觉攒了这么多";
        // If the lookup throws, the greeting stays the first phrase, and the same text goes into
        // both panels.
        try {
            s = mDatas.get(ran);

        }catch (Exception e){}
        tvHintTextTop.setText(s);
        tvHintTextBottom.setText(s);

        // Avatar URI and user name come from saved preferences; when either is empty, the layout's
        // own image or text stays in place.
        String uri = SharedUtils.getString(mContext, "avatar", "");
        String username = SharedUtils.getString(mContext, "username", "");
        if (!TextUtils.isEmpty(uri)) {
            Glide.with(mContext).load(uri).error(R.drawable.default_avator_iv).into(ivIconTop);
            Glide.with(mContext).load(uri).error(R.drawable.default_avator_iv).into(ivIconBottom);
        }
        if (!TextUtils.isEmpty(username)) {

            tvNameTop.setText(username);
            tvNameBottom.setText(username);
        }



    }

    /**
     * 自动下滑
     */
    private void startAnimatorDown() {

        // The int range is not read; only the animated fraction from 0 to 1 drives the scroll
        // position over 800 ms.
        ValueAnimator animator = ValueAnimator.ofInt(1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();  //获取当前动画的进度值,0-1之间
                // ValueUtil.evalute is called with tv1Height as the start and 0 as the end; adding
                // 0.5 before the int cast rounds the result to the nearest pixel.
                int y = (int) (ValueUtil.evalute(fraction, tv1Height, 0) + 0.5f);
                scrollView.scrollTo(0, y);

            }
        });
        animator.setDuration(800);
        animator.start();

    }

    /**
     * 自动上滑
     */

    private void startAnimatorUp() {

        ValueAnimator animator = ValueAnimator.ofInt(1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();  //获取当前动画的进度值,0-1之间
                // The arguments are reversed compared with startAnimatorDown, so the scroll runs
                // from the top panel to the opened panel.
                int y = (int) (ValueUtil.evalute(fraction, 0, tv1Height) + 0.5f);
                scrollView.scrollTo(0, y);
            }
        });
        animator.setDuration(800);
        animator.start();
        // The fade from 1 to 0 lasts 800 ms, like the scroll; with fillAfter false the views do
        // not keep the faded state when the animation ends.
        AlphaAnimation aa = new AlphaAnimation(1, 0);
        aa.setDuration(800);
        aa.setFillAfter(false);

        mIvOpen.setAnimation(aa);
        tvTopText.setAnimation(aa);

    }

    public void startAnim() {

        // Each call builds a new FrameAnimation over mIvOpen from mImgResIds, and a non-null field
        // is what blocks further grab taps.
        mFrameAnimation = new FrameAnimation(mIvOpen, mImgResIds, 125, true);
        mFrameAnimation.setAnimationListener(new FrameAnimation.AnimationListener() {
            @Override
            public void onAnimationStart() {
                Log.i("", "start");
            }

            @Override
            public void onAnimationEnd() {
                Log.i("", "end");
            }

            @Override
            public void onAnimationRepeat() {
                Log.i("", "repeat");
            }
            // On pause the button background goes back to the first closed-envelope frame.
            @Override
            public void onAnimationPause() {
                mIvOpen.setBackgroundResource(R.mipmap.icon_open_red_packet1);
            }
        });


    }

    public void stopAnim() {
        // Releases the animation and nulls the field so that a later tap on the open button can
        // start again; extra calls do nothing.
        if (null != mFrameAnimation) {
            mFrameAnimation.release();
            mFrameAnimation = null;
        }
    }

    /**
     * The annotation lists raw resource ids, and the switch then matches view.getId() against the
     * R.id constants.
     */
    @OnClick({2131297596, 2131297775, 2131297776, 2131297525, 2131296601, 2131299132, 2131299553})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dismiss://关闭
                // Stops the frame animation before closing so that it is released along with the
                // activity.
                stopAnim();
                finish();
                break;

            case R.id.iv_open://点击打开红包

                // A non-null mFrameAnimation means a grab has started, so repeated taps send no
                // second request. It is cleared only in stopAnim, which runs on close, when a grab
                // fails, and 800 ms after a grab that returns money.
                if (null != mFrameAnimation) {
                    return;
                } else
                    startAnim();

                // The request is sent only after startAnim has set mFrameAnimation, so a second
                // tap made while waiting returns early.
                reqData();
                break;

            case R.id.bt_fenxiang:
                // content is empty until a grab reply with status "1" has been received, so a
                // share tapped before that does nothing.
                if (!TextUtils.isEmpty(content)) {
                    PlatformShare.share(mContext, title, content, url, icon);
                }
                break;

            case R.id.tv_top_text:
                // Both text links open the same fixed web page in an HbcWebViewManager dialog.
                HbcWebViewManager.Builder builder1 = new HbcWebViewManager.Builder(mContext, "https://mp.weixin.qq.com/s/-kIlXQFe2i8W_Nry9VvEuw", true);
                builder1.create().show();
                break;

            case R.id.tv_bottom_text:
                HbcWebViewManager.Builder builder2= new HbcWebViewManager.Builder(mContext, "https://mp.weixin.qq.com/s/-kIlXQFe2i8W_Nry9VvEuw", true);
                builder2.create().show();
                break;
        }
    }

    /**
     * 网络请求
     */

    private void reqData() {

        HashMap<String, String> paramet = new HashMap<>();
        // id can be null when the intent had no "id" extra, and it is put into the map as it is.
        paramet.put("pkg_id", id);
        RequestManager.getInstance(this).requestAsyn("package/grab_package_redpack", 1, paramet, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                // An empty reply body changes nothing, so mFrameAnimation stays set.
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();

                    RedDataBody body = gson.fromJson(result, RedDataBody.class);
                    String status = body.getStatus();
                    // Only status "1" counts as success; any other status releases the animation
                    // and shows a retry message.
                    if ("1".equals(status)) {
                        content = body.getData().getContent();
                        icon = body.getData().getIcon();
                        money = body.getData().getMoney();
                        title = body.getData().getTitle();
                        url = body.getData().getUrl();

                        if (!TextUtils.isEmpty(money)) {
                            tvMoney.setText(money);
                            startAnimatorUp();
                            // The delay matches the 800 ms scroll, so the animation is released
                            // only once the opened panel has finished scrolling into view.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    stopAnim();
                                }
                            }, 800);
                        }

                    } else {
                        stopAnim();
                        HbuyMdToast.makeText("请求失败,请重试");
                    }
                }


            }

            @Override
            public void onReqFailed(String errorMsg) {
                // A network failure releases the animation so the user can tap again, and shows
                // the error text from RequestManager.
                stopAnim();
                HbuyMdToast.makeText(errorMsg);

            }
        });
    }


}
