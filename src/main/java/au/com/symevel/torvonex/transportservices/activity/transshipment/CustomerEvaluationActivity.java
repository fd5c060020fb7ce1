/*
 * Shows a read-only view of a customer's review and lets the user share it. Two data sources fill
 * it, chosen by the intent extra type_evaluation. "0" reads a PkgDetailsBean whose ratings are
 * numeric strings. Any other value, including a missing extra, reads a list of strings by
 * position. onCreate binds the views, reads the extras, and then calls initView, which hides the
 * layouts of the other branch and maps each numeric rating to star marks and a fixed text label.
 * The two share buttons send the same web page content and differ only in the share type passed to
 * WechatShareManager.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.PkgDetailsBean;
import au.com.symevel.torvonex.contronller.widget.StarBar;
import au.com.symevel.torvonex.contronller.widget.supermeview.ScrollingTextView;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;
import au.com.symevel.torvonex.utils.WechatShareManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class CustomerEvaluationActivity extends BaseActivity {


    @BindView(R.id.custome_evaluation_bg)
    SumeFitImage custome_evaluation_bg;


    @BindView(R.id.share_evaluation)
    LinearLayout shareEvaluation;
    @BindView(R.id.share_evaluationTwe)
    LinearLayout shareEvaluationTwe;

    @BindView(R.id.pack_linear1)
    LinearLayout packLinear1;
    @BindView(R.id.pack_linear2)
    LinearLayout packLinear2;
    @BindView(R.id.ticker_linear1)
    LinearLayout tickerLinear1;
    @BindView(R.id.ticker_linear2)
    LinearLayout tickerLinear2;
    @BindView(R.id.evaluation_contont)
    ScrollingTextView evaluationContont;
    @BindView(R.id.starBar_all)
    StarBar starBarAll;


    @BindView(R.id.starBar_BGbaozhuang)
    StarBar starBarBGbaozhuang;
    @BindView(R.id.tv_BGbaozhuang)
    TextView tvBGbaozhuang;

    @BindView(R.id.starBar_WLsudu)
    StarBar starBarWLsudu;
    @BindView(R.id.tv_WLsudu)
    TextView tvWLsudu;


    @BindView(R.id.starBar_KF)
    StarBar starBarKF;
    @BindView(R.id.tv_KF)
    TextView tvKF;

    @BindView(R.id.starBar_BZ)
    StarBar starBarBZ;
    @BindView(R.id.tv_BZ)
    TextView tvBZ;


    /**
     * Used only when type_evaluation is "0"; in that branch a missing extra makes the first getter
     * call throw NullPointerException.
     */
    private PkgDetailsBean dataEvalustion;
    /**
     * Positional data for the non-"0" branch: index 0 overall stars, 1 text, 2 and 3 the two
     * sub-ratings, each a numeric string.
     */
    private List<String> dataEvalustionlist;
    private String type_evaluation;

    /**
     * Supplies the layout resource id for this screen.
     */
    @Override
    protected int getContentView() {

        return R.layout.activity_customer_evaluation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens before initView, which uses the bound views; calling initView earlier
        // would find null fields.
        ButterKnife.bind(this);
        setTitle("分享评价");
        dataEvalustion = (PkgDetailsBean) this.getIntent().getSerializableExtra("dataEvalustion");
        // The cast is unchecked, so a list holding non-String elements only fails later, where an
        // element is read as a String.
        dataEvalustionlist = (List<String>) this.getIntent().getSerializableExtra("dataEvalustionlist");
        type_evaluation = getIntent().getStringExtra("type_evaluation");

        initView();
    }

    private void initView() {
        // Comparing with the constant first means a null type_evaluation takes the else branch
        // instead of throwing.
        if ("0".equals(type_evaluation)) {
            custome_evaluation_bg.setImageResource(R.mipmap.custormer_evaluation_pack);

            tickerLinear1.setVisibility(View.GONE);
            tickerLinear2.setVisibility(View.GONE);

            String comment_overall = this.dataEvalustion.getComment_overall();
            // The overall rating uses its own scale: "1" shows 5 stars, "2" shows 3, and anything
            // else, null included, shows 1.
            if ("1".equals(comment_overall)) {
                starBarAll.setStarMark(5.0F);
            } else if ("2".equals(comment_overall)) {
                starBarAll.setStarMark(3.0F);
            } else {
                starBarAll.setStarMark(1.0F);
            }

            String comment_content = this.dataEvalustion.getComment_content();
            evaluationContont.setText(comment_content);
            // ScrollingMovementMethod lets a long review scroll inside the text view instead of
            // being cut off.
            evaluationContont.setMovementMethod(new ScrollingMovementMethod());
            String comment_bag_evaluation = this.dataEvalustion.getComment_bag_evaluation();
            // parseInt throws NumberFormatException on null or non-numeric text. A number outside
            // 1 to 5 still sets the stars but matches no branch below, so the label keeps its
            // layout text. For example, "3" gives 3 stars and the third label.
            starBarBGbaozhuang.setStarMark(Integer.parseInt(comment_bag_evaluation));
            if (Integer.parseInt(comment_bag_evaluation) == 1) {
                tvBGbaozhuang.setText("非常差");
            } else if (Integer.parseInt(comment_bag_evaluation) == 2) {
                tvBGbaozhuang.setText("差");
            } else if (Integer.parseInt(comment_bag_evaluation) == 3) {
                tvBGbaozhuang.setText("一般");
            } else if (Integer.parseInt(comment_bag_evaluation) == 4) {
                tvBGbaozhuang.setText("好");
            } else if (Integer.parseInt(comment_bag_evaluation) == 5) {
                tvBGbaozhuang.setText("无可挑剔");
            }

            // Same 1-to-5 mapping and the same five labels as the bag rating above, applied to the
            // other sub-rating.
            String comment_mail_efficiency = this.dataEvalustion.getComment_mail_efficiency();
            starBarWLsudu.setStarMark(Integer.parseInt(comment_mail_efficiency));
            if (Integer.parseInt(comment_mail_efficiency) == 1) {
                tvWLsudu.setText("非常差");
            } else if (Integer.parseInt(comment_mail_efficiency) == 2) {
                tvWLsudu.setText("差");
            } else if (Integer.parseInt(comment_mail_efficiency) == 3) {
                tvWLsudu.setText("一般");
            } else if (Integer.parseInt(comment_mail_efficiency) == 4) {
                tvWLsudu.setText("好");
            } else if (Integer.parseInt(comment_mail_efficiency) == 5) {
                tvWLsudu.setText("无可挑剔");
            }

        } else {
            // This branch reads list indexes 0 to 3, so the list needs at least four entries or
            // get throws IndexOutOfBoundsException; a null list throws NullPointerException.
            custome_evaluation_bg.setImageResource(R.mipmap.custormer_evaluation_ticket);
            packLinear1.setVisibility(View.GONE);
            packLinear2.setVisibility(View.GONE);
            /*0 星级*/
            starBarAll.setStarMark(Integer.parseInt(dataEvalustionlist.get(0)));
            /*1 内容*/
            String s = dataEvalustionlist.get(1);
            evaluationContont.setText(s);
            evaluationContont.setMovementMethod(new ScrollingMovementMethod());
            /*2 客服*/
            starBarKF.setStarMark(Integer.parseInt(dataEvalustionlist.get(2)));
            // The element is parsed again for each comparison; for example, "4" passes the first
            // three tests and sets the fourth of the five labels.
            if (Integer.parseInt(dataEvalustionlist.get(2)) == 1) {
                tvKF.setText("很不满意，体验很差");
            } else if (Integer.parseInt(dataEvalustionlist.get(2)) == 2) {
                tvKF.setText("体验欠缺，还需努力");
            } else if (Integer.parseInt(dataEvalustionlist.get(2)) == 3) {
                tvKF.setText("基本满意，有待改进");
            } else if (Integer.parseInt(dataEvalustionlist.get(2)) == 4) {
                tvKF.setText("服务不错，还会再来");
            } else if (Integer.parseInt(dataEvalustionlist.get(2)) == 5) {
                tvKF.setText("非常满意，无可挑剔");
            }
            // Index 3 uses the same five labels and the same parsing as index 2.
            starBarBZ.setStarMark(Integer.parseInt(dataEvalustionlist.get(3)));
            if (Integer.parseInt(dataEvalustionlist.get(3)) == 1) {
                tvBZ.setText("很不满意，体验很差");
            } else if (Integer.parseInt(dataEvalustionlist.get(3)) == 2) {
                tvBZ.setText("体验欠缺，还需努力");
            } else if (Integer.parseInt(dataEvalustionlist.get(3)) == 3) {
                tvBZ.setText("基本满意，有待改进");
            } else if (Integer.parseInt(dataEvalustionlist.get(3)) == 4) {
                tvBZ.setText("服务不错，还会再来");
            } else if (Integer.parseInt(dataEvalustionlist.get(3)) == 5) {
                tvBZ.setText("非常满意，无可挑剔");
            }
        }

    }

    /**
     * Both share buttons are bound to this one method, so the view id selects the share type;
     * other ids do nothing.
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

    /**
     * Builds the page content (title, description, page link, thumbnail, null last argument) and
     * sends it with share type 0.
     */
    private void share1() {
        WechatShareManager.ShareContent shareContent = WechatShareManager.getInstance()
                .getShareContentWebpag("身在国外购物也很方便，你用用看。",
                        "我已经买了好多国内的东西了，也不贵，很实惠，用shopmate很放心。",
                        "http://user.shopmate.example/home/download",
                        "http://static.shopmate.example/wx/share/share_us_l.png",
                        null);
        shareContent.setShareType(0);
        WechatShareManager.getInstance().shareByWebchat(shareContent);
    }

    /**
     * Identical content to share1; only the share type passed to WechatShareManager, 1, differs.
     */
    private void share2() {

        WechatShareManager.ShareContent shareContent = WechatShareManager.getInstance()
                .getShareContentWebpag("身在国外购物也很方便，你用用看。",
                        "我已经买了好多国内的东西了，也不贵，很实惠，用shopmate很放心。",
                        "http://user.shopmate.example/home/download",
                        "http://static.shopmate.example/wx/share/share_us_l.png",
                        null);
        shareContent.setShareType(1);
        WechatShareManager.getInstance().shareByWebchat(shareContent);

    }

}
