/*
 * Hosts a two-page ViewPager, with a home fragment at index 0 and a Housemefragment at index 1.
 * Two radio buttons are kept in step with the shown page, and a release button opens
 * ListingReleaseActivity for a result. The Housemefragment instance is held in a field so that
 * selecting its tab, or returning from a successful release, calls its refresh. Pager index and
 * radio order must match, because onPageSelected treats 0 as home and every other index as the
 * second tab.
 */
package au.com.symevel.torvonex.renthouse.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class HouseMainActivity extends AppCompatActivity {

    @BindView(R.id.home_house)
    RadioButton homeHouse;
    @BindView(R.id.me_house)
    RadioButton meHouse;
    @BindView(R.id.release_house)
    LinearLayout releaseHouse;
    @BindView(R.id.house_home_viewpager)
    ViewPager houseHomeViewpager;
    private List<Fragment> data=new ArrayList<>();
    private Housemefragment housemefragment;
    /**
     * Request code for the release screen; onActivityResult refreshes only when this code comes
     * back with RESULT_OK.
     */
    private  int ADD_HOUSE_CODE=202;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ImmersionBar and the light-status-bar flag below both ask for dark status-bar text and
        // icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)  //状态栏字体是深色，不写默认为亮色
                .init();
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏文字颜色及图标为深色
        setContentView(R.layout.activity_house_main);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The order of the adds fixes the pager indexes, home at 0 and the me fragment at 1,
        // matching the radio-button handling.
        data.add(new Househomefragment());
        housemefragment = new Housemefragment();
        // After recreation the pager reuses the restored fragment, so keep that instance instead.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof Housemefragment) {
                housemefragment = (Housemefragment) f;
            }
        }
        data.add(housemefragment);
        houseHomeViewpager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(),data));
        houseHomeViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Both buttons are set explicitly, so a swipe leaves exactly one of them checked.
                if(i==0){
                    homeHouse.setChecked(true);
                    meHouse.setChecked(false);
                }else {
                    homeHouse.setChecked(false);
                    meHouse.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @OnClick({R.id.home_house, R.id.me_house, R.id.release_house})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_house:
                // Only the other button is unchecked here, since tapping a radio button already
                // checks it.
                meHouse.setChecked(false);
                houseHomeViewpager.setCurrentItem(0);
                break;
            case R.id.me_house:
                homeHouse.setChecked(false);
                houseHomeViewpager.setCurrentItem(1);
                // The refresh runs on every tap of this tab, even when that page is already
                // showing.
                if(null!=housemefragment){
                    housemefragment.refresh();
                }
                break;
            case R.id.release_house:
                startActivityForResult(new Intent(HouseMainActivity.this, ListingReleaseActivity.class),ADD_HOUSE_CODE);
                break;
        }
    }

    /**
     * 页面跳转结果
     */
    @Override
    protected void onActivityResult( int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //手动添加房源返回刷新列表
        if (resultCode== Activity.RESULT_OK&&requestCode==ADD_HOUSE_CODE){
            if(null!=housemefragment){
                housemefragment.refresh();
            }
        }
    }

    //viewpager适配器
    class MainFragmentPagerAdapter extends FragmentPagerAdapter {

        public MainFragmentPagerAdapter(FragmentManager fm, List<Fragment> data) {
            super(fm);
            // Reassigns the outer data field to the list passed in. Here that is the same list, so
            // getItem and getCount read the activity's fragments.
            HouseMainActivity.this.data = data;
        }

        @Override
        public Fragment getItem(int i) {
            return data.get(i);
        }

        @Override
        public int getCount() {
            return data.size();
        }

    }


}
