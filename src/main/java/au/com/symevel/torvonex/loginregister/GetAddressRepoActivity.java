/*
 * Shows the warehouse-address page as a single-page vertical pager holding one RepoFragment. The
 * fragment is given this activity so it can call showToast() back after it copies an address. The
 * enter button only closes the page.
 */
package au.com.symevel.torvonex.loginregister;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.SumeToastUtils;
import au.com.symevel.torvonex.contronller.widget.fragment.RepoFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

/**
 * 获取仓库地址: shows the user's China warehouse addresses (RepoFragment, which copies one); "enter" closes it.
 */
public class GetAddressRepoActivity extends AppCompatActivity {
    @BindView(R.id.verticalviewpager)
    VerticalViewPager verticalViewPager;
    @BindView(R.id.bt_enter)
    Button btEnter;
    @BindView(R.id.title_relayout)
    RelativeLayout titleRelayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_address_repo);
        ButterKnife.bind(this);
        RepoFragment fragment = RepoFragment.newInstance();
        // The fragment gets this activity here; showToast() is what it calls back on.
        fragment.setActivity(this);
        // The adapter always serves the one fragment created above, and getCount is 1, so the
        // pager never has a second page.
        verticalViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }

    @OnClick(R.id.bt_enter)
    void onClick() {
        finish();
    }

    /** Called by RepoFragment once it copied an address. */
    public void showToast() {
        // Shows the copy-success text as a success toast.
        SumeToastUtils.showToastsucces(this, getString(R.string.hint_copy_success));
    }
}
