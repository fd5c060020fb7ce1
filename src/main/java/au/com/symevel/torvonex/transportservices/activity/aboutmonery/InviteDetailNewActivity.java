/*
 * Two-tab screen that holds an invited-friends fragment and a commission-record fragment in a
 * NoScrollViewPager. Tapping a tab label calls setContentData, which switches the page, slides the
 * selector image and cross-fades the two label colours. The slide distance is measured once after
 * layout and stored in distance. selectType tracks the current tab so that a repeat tap does
 * nothing.
 */
package au.com.symevel.torvonex.transportservices.activity.aboutmonery;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.fragment.MyInvitationFriendFragment;
import au.com.symevel.torvonex.abouthbuy.fragment.MyInvitationRecordFragment;
import au.com.symevel.torvonex.adapter.MyInvitationContentAdapter;
import au.com.symevel.torvonex.contronller.util.NavigationBarUtil;
import au.com.symevel.torvonex.contronller.widget.NoScrollViewPager;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class InviteDetailNewActivity extends AppCompatActivity {
  @BindView(R.id.customer_tv)
  TextView customerTv;
  @BindView(R.id.title_bg)
  RelativeLayout titleBg;
  @BindView(R.id.base_titlebar)
  RelativeLayout baseTitlebar;
  @BindView(R.id.back_imageview)
  ImageView backImageview;
  @BindView(R.id.statue_view)
  View statueView;
  @BindView(R.id.iv_top_bg)
  SumeFitImage ivTopBg;
  @BindView(R.id.iv_icon_bg)
  SumeFitImage ivIconBg;
  @BindView(R.id.iv_icon_shadow)
  SumeFitImage ivIconShadow;
  @BindView(R.id.tv_invited_friend)
  TextView tvInvitedFriend;
  @BindView(R.id.tv_commission_record)
  TextView tvCommissionRecord;
  @BindView(R.id.ll_button_root)
  LinearLayout llButtonRoot;
  @BindView(R.id.iv_select)
  ImageView ivSelect;
  @BindView(R.id.vp_content)
  NoScrollViewPager vpContent;

  /**
   * Horizontal gap between the right edges of the two labels. It is 0 until the posted measurement
   * runs, so a tap before then animates the selector by 0.
   */
  private int distance = 0;
  /**
   * A value of 1 means the friends tab (page 0) and 2 means the records tab (page 1). It starts at
   * 1 to match the pager's initial page.
   */
  private int selectType = 1;
  private Activity mActivity;
  private int contentData;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invite_detail_new);
    ButterKnife.bind(this);
    mActivity = this;
    initView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    NavigationBarUtil.setStatueheight(this, statueView, true);
  }

  private void initView() {
    ivTopBg.setImageResource(R.mipmap.my_invitation_top_bg);
    ivIconBg.setImageResource(R.mipmap.my_invitation_icon_bg);
    ivIconShadow.setImageResource(R.mipmap.my_invitation_shadow);
    ivSelect.setImageResource(R.mipmap.my_invitation_button);
    // Posting defers the reading until after layout, when getRight returns real positions. For
    // example, right edges of 300 and 150 give a distance of 150.
    tvCommissionRecord.post(new Runnable() {
      @Override
      public void run() {
        int right = tvCommissionRecord.getRight();
        int right1 = tvInvitedFriend.getRight();
        distance = right - right1;
      }
    });
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    fragmentList.add(new MyInvitationFriendFragment());
    fragmentList.add(new MyInvitationRecordFragment());
    // List order decides the page index: 0 is the friends fragment and 1 is the records fragment,
    // matching the cases in setContentData.
    vpContent.setAdapter(new MyInvitationContentAdapter(getSupportFragmentManager(), fragmentList));
  }

  @OnClick({R.id.tv_commission_record, R.id.tv_invited_friend, R.id.back_imageview})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_invited_friend:
        setContentData(1);
        break;
      case R.id.tv_commission_record:
        setContentData(2);
        break;
      case R.id.back_imageview:
        finish();
        break;

      default:
        break;
    }
  }

  public void setContentData(int contentData) {
    // Tapping the current tab returns here, so neither the page nor any animation changes.
    if (contentData == selectType) {
      return;
    }
    selectType = contentData;
    // Any value other than 1 or 2 leaves the page where it is, yet it is stored in selectType and
    // animated as for 2.
    switch (contentData) {
      case 1:
        vpContent.setCurrentItem(0);
        break;
      case 2:
        vpContent.setCurrentItem(1);
        break;
    }
    // With distance 150, choosing tab 2 slides the selector from 0 to 150 and choosing tab 1
    // slides it from 150 back to 0.
    ObjectAnimator iv_select = ObjectAnimator.ofFloat(ivSelect, "translationX", contentData == 1 ? distance : 0, contentData != 1 ? distance : 0);
    iv_select.setDuration(300);
    iv_select.start();
    // The newly selected label fades from black_new to white and the other fades from white to
    // black_new. ArgbEvaluator blends each colour channel separately, whereas plain int
    // interpolation would pass through unrelated colours.
    ObjectAnimator iv_select1 = ObjectAnimator.ofInt(contentData == 1 ? tvInvitedFriend : tvCommissionRecord, "textColor", new int[]{getResources().getColor(R.color.black_new), getResources().getColor(R.color.white)});
    iv_select1.setDuration(300);
    iv_select1.setEvaluator(new ArgbEvaluator());
    iv_select1.start();
    ObjectAnimator iv_select2 = ObjectAnimator.ofInt(contentData != 1 ? tvInvitedFriend : tvCommissionRecord, "textColor", new int[]{getResources().getColor(R.color.white), getResources().getColor(R.color.black_new)});
    iv_select2.setDuration(300);
    iv_select2.setEvaluator(new ArgbEvaluator());
    iv_select2.start();
  }
}
