/*
 * Shows a read-only summary of a customer's rating for either a parcel or a ticket, and lets the
 * user share to WeChat. onCreate binds the views and reads three intent extras into fields.
 * initView then picks a branch from the type extra: "0" fills the parcel ratings from a
 * PkgInfoBean, and any other value fills the ticket ratings from a string list. Each branch hides
 * the other branch's rows and sets its own background image. Both share buttons go through one
 * click handler, which builds the same web-page share content and differs only in the share type
 * passed to WechatShareManager.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.StarBar;
import au.com.symevel.torvonex.contronller.widget.supermeview.ScrollingTextView;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;
import au.com.symevel.torvonex.model.PkgInfoBean;
import au.com.symevel.torvonex.utils.WechatShareManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

/**
 * 用户的评论
 */

public class NewCustomerEvaluationActivity extends BaseActivity {
    @BindView(R.id.custome_evaluation_bg)
    SumeFitImage custome_evaluation_bg;
    @BindView(R.id.starBar_all)
    StarBar starBarAll;
    @BindView(R.id.evaluation_contont)
    ScrollingTextView evaluationContont;
    @BindView(R.id.starBar_WLsudu)
    StarBar starBarWLsudu;
    @BindView(R.id.tv_WLsudu)
    TextView tvWLsudu;
    @BindView(R.id.starBar_BGbaozhuang)
    StarBar starBarBGbaozhuang;
    @BindView(R.id.tv_BGbaozhuang)
    TextView tvBGbaozhuang;
    @BindView(R.id.share_evaluation)
    LinearLayout shareEvaluation;
    @BindView(R.id.share_evaluationTwe)
    LinearLayout shareEvaluationTwe;

    @BindView(R.id.starBar_BZ)
    StarBar starBarBZ;
    @BindView(R.id.tv_BZ)
    TextView tvBZ;

    @BindView(R.id.starBar_KF)
    StarBar starBarKF;
    @BindView(R.id.tv_KF)
    TextView tvKF;
    @BindView(R.id.pack_linear1)
    LinearLayout packLinear1;
    @BindView(R.id.pack_linear2)
    LinearLayout packLinear2;
    @BindView(R.id.ticker_linear1)
    LinearLayout tickerLinear1;
    @BindView(R.id.ticker_linear2)
    LinearLayout tickerLinear2;
    /**
     * Chooses the branch in initView. Only "0" means parcel; null or any other value falls to the
     * ticket branch.
     */
    private String type_evaluation;
    /**
     * Read on every launch, but only used when the type is "0".
     */
    private PkgInfoBean dataEvalustion;//包裹的评价

    /**
     * Ticket ratings by position: index 0 is the overall star count, 1 the comment text, 2 the
     * customer service stars and 3 the packaging stars. The ticket branch reads all four, so the
     * list must hold at least four entries.
     */
    private List<String> dataEvalustionlist;//机票评价

    @Override
    protected int getContentView() {
        return R.layout.activity_customer_evaluation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, because initView uses the bound views straight
        // away.
        ButterKnife.bind(this);
        setTitle("分享评价");
        dataEvalustion = getIntent().getParcelableExtra("dataEvalustion");
        dataEvalustionlist = (List<String>)getIntent().getSerializableExtra("dataEvalustionlist");
        // All extras are read before initView, since it branches on type_evaluation and then reads
        // the matching data field.
        type_evaluation = getIntent().getStringExtra("type_evaluation");

        initView();

    }

    private void initView() {
        // Putting the literal first means a null type does not throw, and null goes to the ticket
        // branch.
        if("0".equals(type_evaluation))
        {
            //包裹的评价五星
            custome_evaluation_bg.setImageResource(R.mipmap.custormer_evaluation_pack);
            // Hide the ticket-only rows so that only the parcel rows stay visible.
            tickerLinear1.setVisibility(View.GONE);
            tickerLinear2.setVisibility(View.GONE);
            //总体的感觉
            String overall = dataEvalustion.getOverall();
            // The parcel overall value is a code, not a star count: "1" gives 5 stars, "2" gives
            // 3, and anything else, including null, gives 1.
            if("1".equals(overall))
            {
                starBarAll.setStarMark(5);
            }
            else if("2".equals(overall))
            {
                starBarAll.setStarMark(3);
            }
            else
            {
                starBarAll.setStarMark(1);
            }
            //总体的评价内容
            String content = dataEvalustion.getContent();
            evaluationContont.setText(content);
            // Lets a comment longer than the view scroll inside it.
            evaluationContont.setMovementMethod(new ScrollingMovementMethod());
            //包装评价
            String bagEvaluation = dataEvalustion.getBagEvaluation();
            // The bag rating string is used directly as the star count. Integer.parseInt throws on
            // null or non-numeric text.
            starBarBGbaozhuang.setStarMark(Integer.parseInt(bagEvaluation));
            // Values 1 to 5 map to labels running from very poor to flawless. For example, "4"
            // gives four stars and the label for good. Any other number leaves the label as it
            // was.
            if(Integer.parseInt(bagEvaluation)==1)
            {
                tvBGbaozhuang.setText("非常差");
            }
            else if(Integer.parseInt(bagEvaluation)==2)
            {
                tvBGbaozhuang.setText("差");
            }
            else if(Integer.parseInt(bagEvaluation)==3)
            {
                tvBGbaozhuang.setText("一般");
            }
            else if(Integer.parseInt(bagEvaluation)==4)
            {
                tvBGbaozhuang.setText("好");
            }
            else if(Integer.parseInt(bagEvaluation)==5)
            {
                tvBGbaozhuang.setText("无可挑剔");
            }
            //物流速度
            String mailEfficiency = dataEvalustion.getMailEfficiency();
            // Delivery speed uses the same scale and labels as the bag rating.
            starBarWLsudu.setStarMark(Integer.parseInt(mailEfficiency));
            if(Integer.parseInt(mailEfficiency)==1)
            {
                tvWLsudu.setText("非常差");
            }
            else if(Integer.parseInt(mailEfficiency)==2)
            {
                tvWLsudu.setText("差");
            }
            else if(Integer.parseInt(mailEfficiency)==3)
            {
                tvWLsudu.setText("一般");
            }
            else if(Integer.parseInt(mailEfficiency)==4)
            {
                tvWLsudu.setText("好");
            }
            else if(Integer.parseInt(mailEfficiency)==5)
            {
                tvWLsudu.setText("无可挑剔");
            }


        }
        else
        {
            //机票评价五星
            custome_evaluation_bg.setImageResource(R.mipmap.custormer_evaluation_ticket);
            // Hide the parcel-only rows so that only the ticket rows stay visible.
            packLinear1.setVisibility(View.GONE);
            packLinear2.setVisibility(View.GONE);
            //总体感觉机票
            starBarAll.setStarMark(Integer.parseInt(dataEvalustionlist.get(0)));
            String s = dataEvalustionlist.get(1);
            evaluationContont.setText(s);
            evaluationContont.setMovementMethod(new ScrollingMovementMethod());
            //客服评价
            starBarKF.setStarMark(Integer.parseInt(dataEvalustionlist.get(2)));
            // Values 1 to 5 map to five phrases running from very unsatisfied to completely
            // satisfied; other values leave the label unchanged. Each comparison parses index 2
            // again.
            if(Integer.parseInt(dataEvalustionlist.get(2))==1)
            {
                tvKF.setText("很不满意，体验很差");
            }
            else if(Integer.parseInt(dataEvalustionlist.get(2))==2)
            {
                tvKF.setText("体验欠缺，还需努力");
            }
            else if(Integer.parseInt(dataEvalustionlist.get(2))==3)
            {
                tvKF.setText("基本满意，有待改进");
            }
            else if(Integer.parseInt(dataEvalustionlist.get(2))==4)
            {
                tvKF.setText("服务不错，还会再来");
            }
            else if(Integer.parseInt(dataEvalustionlist.get(2))==5)
            {
                tvKF.setText("非常满意，无可挑剔");
            }
            //包装评价
            starBarBZ.setStarMark(Integer.parseInt(dataEvalustionlist.get(3)));
            if(Integer.parseInt(dataEvalustionlist.get(3))==1)
            {
                tvBZ.setText("很不满意，体验很差");
            }
            else if(Integer.parseInt(dataEvalustionlist.get(3))==2)
            {
                tvBZ.setText("体验欠缺，还需努力");
            }
            else if(Integer.parseInt(dataEvalustionlist.get(3))==3)
            {
                tvBZ.setText("基本满意，有待改进");
            }
            else if(Integer.parseInt(dataEvalustionlist.get(3))==4)
            {
                tvBZ.setText("服务不错，还会再来");
            }
            else if(Integer.parseInt(dataEvalustionlist.get(3))==5)
            {
                tvBZ.setText("非常满意，无可挑剔");
            }

        }
    }
    /**
     * Both share buttons arrive here, and the id of the clicked view picks the share method.
     */
    @OnClick({R.id.share_evaluation, R.id.share_evaluationTwe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_evaluation:
                share1();
                break;
            case R.id.share_evaluationTwe:
                share2();
                break;
        }
    }

    private void share1() {
        // Builds web-page share content from a fixed title, description, link and image address,
        // with null as the last argument. None of the ratings shown on screen go into it.
        WechatShareManager.ShareContent shareContent = WechatShareManager.getInstance().getShareContentWebpag("身在国外购物也很方便，你用用看。", "我已经买了好多国内的东西了，也不贵，很实惠，用hbuy很放心。", "http://user.shop.example/home/download", "http://static.shop.example/wx/share/share_us_l.png", null);
        Bitmap qqthumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // Share type 0. share2 is the same except that it passes 1.
        shareContent.setShareType(0);
        shareContent.setBitmap(qqthumb);
        WechatShareManager.getInstance().shareByWebchat(shareContent);
    }

    private void share2() {
        WechatShareManager.ShareContent shareContent = WechatShareManager.getInstance().getShareContentWebpag("身在国外购物也很方便，你用用看。", "我已经买了好多国内的东西了，也不贵，很实惠，用hbuy很放心。", "http://user.shop.example/home/download", "http://static.shop.example/wx/share/share_us_l.png", null);
        // Share type 1. The launcher icon is decoded to serve as the thumbnail, as in share1.
        shareContent.setShareType(1);
        Bitmap qqthumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        shareContent.setBitmap(qqthumb);
        WechatShareManager.getInstance().shareByWebchat(shareContent);
    }
}
