/*
 * Screen whose only job is hosting a SessionListFragment in its frame layout, with no top-bar
 * title and no data loading of its own.
 */
package au.com.symevel.torvonex.chatui.common.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import au.com.symevel.torvonex.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvonex.app.fragment.SessionListFragment;
import com.jess.arms.base.BaseViewActivity;

public class ChatListFraActivity extends BaseViewActivity {


    @BindView(R.id.fragment)
    FrameLayout fragment;


    @Override
    public int getContentViewId() {
        return R.layout.activity_chat_list_fragment;
    }

    @Override
    public String getTopBarTitle() {
    return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean isWhite() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // The fragment manager restores tagged fragments when the activity is recreated, so adding
        // only while the tag is absent keeps a second list from stacking on the first.
        if(getSupportFragmentManager().findFragmentByTag("tag") == null)
        {
            FragmentTransaction trsc = getSupportFragmentManager().beginTransaction();
            Fragment fragment = new SessionListFragment();
            Bundle bundle = new Bundle();
            // The fragment receives the integer 1 under "key".
            bundle.putInt("key", 1);
            fragment.setArguments(bundle);
            trsc.add(R.id.fragment, fragment, "tag");
            trsc.commit();
        }

    }

}
