/*
 * Shows the child categories of a parent category, whose id comes from the "key" intent extra, as
 * a tappable menu list beside a vertical pager that holds one ShopCategoryFragment per category.
 * initView finds both views, and initData fetches the categories and hands them to setDataView,
 * which builds the menu, the pages and the listeners that tie them together. The list item at
 * index i and the page at index i always stand for the same category. Which menu entry is
 * highlighted is kept in each ShopCategory's selected flag, which both the tap listener and the
 * page listener rewrite.
 */
package au.com.symevel.torvonex.shop;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ShopApi;
import au.com.symevel.torvonex.model.ShopCategory;
import au.com.symevel.torvonex.shop.fragment.ShopCategoryFragment;
import au.com.symevel.torvonex.transportservices.adapter.ShopCategoryAdapter;

import com.torvonex.app.basebean.BaseResponse;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.base.BaseViewActivity;
import com.jess.arms.utils.ArmsUtils;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShopCategoryActivity extends BaseViewActivity {
    private RecyclerView recyclerView;
    private VerticalViewPager viewPager;
    /**
     * One fragment per category, in the same order as the menu data; the pager adapter reads this
     * list directly, and setDataView only appends to it.
     */
    private List<Fragment> contentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private ShopCategoryAdapter categoryAdapter;

    /**
     * Expects non-null data, which initData guarantees, and the views found in initView.
     */
    private void setDataView(final List<ShopCategory> data) {
        for (int i = 0; i < data.size(); i++) {
            ShopCategoryFragment categoryFragment = new ShopCategoryFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("id", data.get(i).getCategoryId());
            // The parent id is passed on unchanged to every page, defaulting to 0 when the extra
            // is absent.
            bundle.putLong("key", getIntent().getLongExtra("key", 0));
            categoryFragment.setArguments(bundle);
            contentList.add(categoryFragment);
        }
        categoryAdapter = new ShopCategoryAdapter(R.layout.item_shop_category_menu_layout, data);
        recyclerView.setAdapter(categoryAdapter);

        // All flags are cleared before one is set, so only one entry stays highlighted; tapping
        // index 2 highlights it and moves the pager to page 2.
        categoryAdapter.setOnItemClickListener((adapter1, view, position) -> {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelected(false);
            }
            data.get(position).setSelected(true);
            categoryAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(position);
        });

        viewPager.setAdapter(new RepoHintAdapter(getSupportFragmentManager(), contentList));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected(false);
                }
                data.get(position).setSelected(true);
                categoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerView);
        viewPager = findViewById(R.id.vertical_viewPager);

        getQMUITopBarLayout().setBackgroundColor(getResources().getColor(R.color.white));
        getQMUITopBarLayout().setTitle(getTopBarTitle()).setTextColor(Color.BLACK);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The network call runs on the io scheduler, and results arrive on the main thread because
        // setDataView touches views.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ShopApi.class)
                .shopCategoryParentId(getIntent().getLongExtra("key", 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<List<ShopCategory>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<ShopCategory>> resp) {
                        // The first category starts selected, matching the pager, which opens on
                        // page 0.
                        if (resp.getResult() != null && !resp.getResult().isEmpty()) {
                            resp.getResult().get(0).setSelected(true);
                        }
                        // A null result becomes an empty list, giving an empty menu and no pages.
                        setDataView(resp.getResult() != null ? resp.getResult() : new ArrayList<>());
                    }
                });
    }

    @Override
    public String getTopBarTitle() {
        // Taken from the "name" extra; it is null when the extra is absent.
        return getIntent().getStringExtra("name");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_category_activity;
    }


    @Override
    public boolean isWhite() {
        return true;
    }

    /**
     * Serves pages straight from the list it is given, so its count is whatever that list holds at
     * the time.
     */
    public class RepoHintAdapter extends FragmentPagerAdapter {
        private List<Fragment> listFragment; //存放fragment的数组

        public RepoHintAdapter(FragmentManager fm, List<Fragment> listFragment) {
            super(fm);
            this.listFragment = listFragment;
        }

        @Override
        public Fragment getItem(int position) {
            return listFragment.get(position);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }
    }
}
