/*
 * Base fragment that loads its data lazily. fetchData runs once the fragment is both visible to
 * the user and has its activity created, whichever of the two happens last. onActivityCreated and
 * setUserVisibleHint each record their half of the condition and call prepareFetchData. The
 * hosting activity must implement OnCurrentFragmentShowListener and is told in onStart which
 * fragment is now shown.
 */
package au.com.symevel.torvonex.transportservices.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import au.com.symevel.torvonex.contronller.listener.OnCurrentFragmentShowListener;

public abstract class BaseFragment extends Fragment {
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;
    protected boolean isViewInitiated;

    private OnCurrentFragmentShowListener listener;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checking the host here fails fast at creation, before onStart relies on the listener.
        if(!(getActivity() instanceof OnCurrentFragmentShowListener)){
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        }
        this.listener = (OnCurrentFragmentShowListener) getActivity();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        isViewInitiated = true;
        prepareFetchData();
    

    }

    @Override
    public void onStart() {
        super.onStart();
        listener.onCurrentFragmentShow(this);

    }

     abstract  public boolean onBackPressed();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();

    }
    public abstract void fetchData();

    public boolean prepareFetchData() {
       return prepareFetchData(false);
    }

    /**
     * Example: setUserVisibleHint(true) before the view is ready returns false, and the later
     * onActivityCreated then fetches. After that first fetch, only forceUpdate true fetches again.
     */
    public boolean prepareFetchData(boolean forceUpdate) {
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            fetchData();
            isDataInitiated = true;
            return true;
        }
        return false;
    }

}
