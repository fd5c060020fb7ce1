/*
 * Gives fragments a cached host Activity plus shortcuts for short toasts and one tracked progress
 * dialog. The Activity is captured in onCreateView and again in onViewCreated, and every helper
 * uses it as its Context, so the helpers should run only after the view has been created. Each
 * showProgressDialog call replaces the progressDialog field, so dismissProgressDialog reaches only
 * the most recently shown dialog.
 */
package au.com.symevel.torvonex.chatui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {


    public Activity mActivity;
    public ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mActivity = getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
    }

    public void toastShow(int content_id){
        Toast.makeText(mActivity, content_id, Toast.LENGTH_SHORT).show();
    }
    public void toastShow(String content){
        Toast.makeText(mActivity, content, Toast.LENGTH_SHORT).show();
    }
    public ProgressDialog showProgressDialog(){
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("加载中");
        progressDialog.show();
        return progressDialog;
    }
    public ProgressDialog showProgressDialog(CharSequence msg){
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(msg);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Does nothing when no dialog has been shown yet or the last one is already closed.
     */
    public void dismissProgressDialog(){
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

}
