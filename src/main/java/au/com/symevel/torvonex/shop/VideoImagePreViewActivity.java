/*
 * Full-screen pager that previews a list of media URLs passed in the "list" extra, opening at the
 * index in the "position" extra. Each URL gets its own VideoImagePreViewFragment, and a text
 * indicator shows the current page as "n/total". When a page settles, the fragment that was
 * playing is told to finish and the new page's video is started. playingPosition holds the index
 * of the started fragment between listener calls. A close button ends the activity.
 */
package au.com.symevel.torvonex.shop;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.shop.fragment.VideoImagePreViewFragment;

import java.util.ArrayList;
import java.util.List;

public class VideoImagePreViewActivity extends AppCompatActivity {
    private int position;
    private List<String> list;
    /**
     * Index into fragments of the page whose video was started, or -1 before any has been.
     */
    private int playingPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_image_pre_view);

        Window window = getWindow();
        // The status and navigation bars stop being translucent, content is laid out under the
        // status bar, and the window paints the bar backgrounds itself, here in the transparent
        // colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.transparent));//这里设置状态栏颜色是透明，按设计需求自定义

        // This sets the whole visibility value, so it replaces the one set above with light
        // status-bar icons plus full-screen layout.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        initView();
    }

    private void initView() {
        ViewPager viewPager = findViewById(R.id.vp_look_iamges);
        TextView tv_indicator = findViewById(R.id.tv_indicator);

        position = getIntent().getIntExtra("position", 0);
        // The extra must be present, because its size is read right away.
        list = (List<String>) getIntent().getSerializableExtra("list");

        // For example, position 2 in a list of 5 shows "3/5".
        tv_indicator.setText(String.format("%d/%d", position + 1, list.size()));

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            VideoImagePreViewFragment imagePreViewFragment = new VideoImagePreViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", list.get(i));
            imagePreViewFragment.setArguments(bundle);
            fragments.add(imagePreViewFragment);
        }

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);

        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tv_indicator.setText(String.format("%d/%d", position + 1, list.size()));
                // An offset of 0 means the page has fully settled. When moving from page 1 to page
                // 2, fragment 1 gets onShowFinish, fragment 2 gets startVideo, and playingPosition
                // becomes 2; further callbacks on page 2 do nothing.
                if (positionOffset == 0 && position != playingPosition) {
                    if (playingPosition >= 0) {
                        VideoImagePreViewFragment previousFragment = (VideoImagePreViewFragment) fragments.get(playingPosition);
                        previousFragment.onShowFinish();
                    }
                    VideoImagePreViewFragment fragment = (VideoImagePreViewFragment) fragments.get(position);
                    fragment.startVideo();
                    playingPosition = position;
                }
            }
        });
        findViewById(R.id.iv_finish).setOnClickListener(v -> finish());
    }

    /**
     * With 4 items, 0 maps to 3, 3 maps to 0, and 2 maps to 1.
     */
    private int getRealPosition(int position) {
        if (position == 0) {
            return list.size() - 1;
        } else if (position == list.size() - 1) {
            return 0;
        }
        return position - 1;
    }

    /**
     * Returns the prebuilt fragment for each index, so page count equals the URL count.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> mFragments) {
            super(fm);
            this.mFragments = mFragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
