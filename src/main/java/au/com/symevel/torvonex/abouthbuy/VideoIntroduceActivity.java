/*
 * Plays introduction videos in a five-page ViewPager that wraps around endlessly. Pages 1 to 3
 * hold MediaPlayerFragments with argument "0", "1" and "2", while page 0 repeats "2" and page 4
 * repeats "0"; when an edge page is selected, the listener jumps without animation to its twin in
 * the middle. ButterKnife.bind must run before initView, which uses the bound videoViewpager.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.fragment.MediaPlayerFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

public class VideoIntroduceActivity extends BaseActivity {

    @BindView(R.id.video_viewpager)
    ViewPager videoViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("视频介绍");
        // A limit of 5 on each side keeps all five pages alive, so the instant jump between twin
        // pages does not rebuild their fragments.
        videoViewpager.setOffscreenPageLimit(5);
        // Gap between pages, in pixels.
        videoViewpager.setPageMargin(5);
        PackRecordAdapter packAdapter = new PackRecordAdapter(getSupportFragmentManager());
        videoViewpager.setAdapter(packAdapter);
        // The listener is attached after the adapter, so the starting page 0 (the copy of "2") is
        // shown as is until the user swipes.
        videoViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Jump from the edge pages back into the middle for endless paging
                if(position == 4){
                    videoViewpager.setCurrentItem(1,false);
                }
                if(position == 0){
                    videoViewpager.setCurrentItem(3,false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }




    class PackRecordAdapter extends FragmentStatePagerAdapter {

        public PackRecordAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Each call builds a fresh fragment whose "bundle_packrecord" argument picks its
            // video; this index-to-argument map must match the twin pairs used in onPageSelected.
            if (1 == i) {
                Bundle bundle = new Bundle();
                bundle.putString("bundle_packrecord", "0");
                MediaPlayerFragment lv = new MediaPlayerFragment();
                lv.setArguments(bundle);
                return lv;
            } else if (2 == i) {
                Bundle bundle = new Bundle();
                bundle.putString("bundle_packrecord", "1");
                MediaPlayerFragment lv = new MediaPlayerFragment();
                lv.setArguments(bundle);
                return lv;
            } else if (3 == i) {
                Bundle bundle = new Bundle();
                bundle.putString("bundle_packrecord", "2");
                MediaPlayerFragment lv = new MediaPlayerFragment();
                lv.setArguments(bundle);
                return lv;
            } else if (4 == i) {
                Bundle bundle = new Bundle();
                bundle.putString("bundle_packrecord", "0");
                MediaPlayerFragment lv = new MediaPlayerFragment();
                lv.setArguments(bundle);
                return lv;
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("bundle_packrecord", "2");
                MediaPlayerFragment lv = new MediaPlayerFragment();
                lv.setArguments(bundle);
                return lv;
            }
        }

        @Override
        public int getCount() {
            // Three real pages plus one twin at each end.
            return 5;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_video_introduce;
    }
}
