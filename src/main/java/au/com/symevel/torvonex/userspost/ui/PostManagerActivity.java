/*
 * Shows the user's shares in four swipeable tabs (published, under review, rejected, drafts), each
 * a PostTypeFragment told its tab by a type argument from "1" to "4". initView builds the fragment
 * and title lists, attaches a pager adapter that reads them by position, links the TabLayout to
 * the pager and opens the tab named by the "index" extra. It runs both on creation and when an
 * existing instance is brought forward with a new intent.
 */
package au.com.symevel.torvonex.userspost.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class PostManagerActivity extends BaseActivity {
    @BindView(R.id.post_list_tablayout)
    TabLayout postListTablayout;
    @BindView(R.id.post_list_viewpager)
    ViewPager postListViewpager;

    /**
     * Parallel lists: the fragment at position i sits under the title at position i, and the
     * adapter takes its page count from titles.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    List<String> titles = new ArrayList<String>();

    private int index;

    @Override
    protected int getContentView() {
        return R.layout.activity_post_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because initView reads getIntent; without it the index from the
        // intent that first created the activity would be reused.
        setIntent(intent);
        initView();
    }

    private void initView() {
        // A missing extra means tab 0; for example index 2 opens the rejected tab.
        index = getIntent().getIntExtra("index", 0);
        setTitle("分享管理");
        Bundle b1 = new Bundle();
        b1.putString("type", "1");
        PostTypeFragment f1 = new PostTypeFragment();
        f1.setArguments(b1);
        Bundle b2 = new Bundle();
        b2.putString("type", "2");
        PostTypeFragment f2 = new PostTypeFragment();
        f2.setArguments(b2);
        Bundle b3 = new Bundle();
        b3.putString("type", "3");
        PostTypeFragment f3 = new PostTypeFragment();
        f3.setArguments(b3);
        Bundle b4 = new Bundle();
        b4.putString("type", "4");
        PostTypeFragment f4 = new PostTypeFragment();
        f4.setArguments(b4);
        //添加Fragment
        fragments.clear();
        // Both lists are cleared just before being filled, so a repeated initView from onNewIntent
        // leaves four entries, not eight.
        fragments.add(f1);
        fragments.add(f2);
        fragments.add(f3);
        fragments.add(f4);
        //添加标题
        titles.clear();
        titles.add("已发布");
        titles.add("审核中");
        titles.add("审核未通过");
        titles.add("草稿箱");

        postListViewpager.setAdapter(new PostListAdapter(getSupportFragmentManager()));
        //tablayout与ViewPager建立联系
        postListTablayout.setupWithViewPager(postListViewpager);
        // Must follow setAdapter, since the pager has no pages to select until an adapter is
        // attached.
        postListViewpager.setCurrentItem(index);
    }

    @Override
    public boolean isWhite() {
        return true;
    }

    public class PostListAdapter extends FragmentPagerAdapter {

        public PostListAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
