/*
 * Shows a three-page image guide in a ViewPager with a row of dot indicators, and two buttons that
 * leave the guide. onCreate binds the views and attaches a SplashAdapter to the fragment list
 * before the list is filled. initFragments then adds the pages and notifies the adapter. Page
 * changes repaint the dots through setPointPosition. Either button stores "use_first" as true,
 * which makes SplashActivity skip the guide on later launches, then opens MainActivity or
 * LoginActivity and finishes.
 */
package au.com.symevel.torvonex.loginregister.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.SplashAdapter;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.widget.fragment.SplashFragment;
import au.com.symevel.torvonex.loginregister.MainActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class UserGuideActivity extends AppCompatActivity {
    @BindView(R.id.friend_point1)
    ImageView friendPoint1;
    @BindView(R.id.friend_point2)
    ImageView friendPoint2;
    @BindView(R.id.friend_point3)
    ImageView friendPoint3;
    @BindView(R.id.friend_point)
    LinearLayout friendPoint;
    @BindView(R.id.rollpagerView)
    ViewPager rollpagerView;
    @BindView(R.id.goto_regis)
    TextView gotoRegis;
    @BindView(R.id.goto_login)
    TextView gotoLogin;
    @BindView(R.id.user_choose)
    LinearLayout userChoose;
    private SplashAdapter adapter;
    /**
     * The adapter is given this list before initFragments adds the pages, and notifyDataSetChanged
     * afterwards makes it show them.
     */
    private ArrayList<Fragment> list = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userguide);
        ButterKnife.bind(this);
        adapter = new SplashAdapter(getSupportFragmentManager(), list);
        rollpagerView.setAdapter(adapter);
        initFragments();
        // Only onPageSelected is used: the dots change when a page settles, not while it is being
        // dragged.
        rollpagerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setPointPosition(position, UserGuideActivity.this.friendPoint1, UserGuideActivity.this.friendPoint2, UserGuideActivity.this.friendPoint3);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initFragments() {
        if (list == null) {
            list = new ArrayList<Fragment>();
        }
        SplashFragment splashFragment = new SplashFragment();
        Bundle bundle1 = new Bundle();
        // Each page receives its drawable id under "key" in its arguments, and the order of adding
        // (splash_01, 02, 03) gives pager positions 0, 1 and 2.
        bundle1.putInt("key", R.drawable.splash_01);
        splashFragment.setArguments(bundle1);
        list.add(splashFragment);

        SplashFragment splashFragment2 = new SplashFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("key", R.drawable.splash_02);
        splashFragment2.setArguments(bundle2);
        list.add(splashFragment2);

        SplashFragment splashFragment3 = new SplashFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("key", R.drawable.splash_03);
        splashFragment3.setArguments(bundle3);
        list.add(splashFragment3);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.goto_login, R.id.goto_regis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goto_regis:
                // Both buttons set this flag before leaving, so the guide is shown only until one
                // of them is tapped.
                SharedUtils.putBoolean(UserGuideActivity.this, "use_first", true);//从引导页走后设置 true
                startActivity(new Intent(UserGuideActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.goto_login:
                SharedUtils.putBoolean(UserGuideActivity.this, "use_first", true);//从引导页走后设置 true
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("1", "1");
                intent.putExtra("current", "1");
                startActivity(intent);
                finish();

                break;
        }
    }

    /**
     * Only the dots that a neighbouring page could have highlighted are repainted. Position 0
     * marks dot 1 red and dot 2 "no". Position 1 sets all three. Position 2 marks dot 2 "no" and
     * dot 3 red. Positions outside 0 to 2 change nothing.
     */
    private void setPointPosition(int i, ImageView start, ImageView middle, ImageView end) {
        if (i == 0) {
            start.setImageResource(R.mipmap.guide_point_red);
            middle.setImageResource(R.mipmap.guide_point_no);
        } else if (1 == i) {
            start.setImageResource(R.mipmap.guide_point_no);
            middle.setImageResource(R.mipmap.guide_point_red);
            end.setImageResource(R.mipmap.guide_point_no);
        } else if (2 == i) {
            middle.setImageResource(R.mipmap.guide_point_no);
            end.setImageResource(R.mipmap.guide_point_red);
        }
    }
}
