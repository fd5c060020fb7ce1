/*
 * Shows a framework AlertDialog around an inflated layout that holds a RatingBar and a text field.
 * The positive button passes the rating and the trimmed text to comment, which posts them through
 * the app's Retrofit service. The request runs on the io scheduler and is answered on the main
 * thread, where success shows a toast. Every dismissal is forwarded to an optional listener.
 */
package au.com.symevel.torvonex.contronller.dialogpopup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;

import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.utils.ArmsUtils;
import com.torvonex.app.basebean.BaseHttpResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 点评: stars and a comment on the packing ticket "no" (argument), sent to ticket/{no}/add-comment.
 */
public class PkgPJDialogFragment extends DialogFragment {

    public interface OnDismissListener {
        void OnDismiss();
    }

    /**
     * Optional; if it is left null, dismissal simply isn't reported.
     */
    private OnDismissListener mOnDismissListener;

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because AlertDialog supplies the container through setView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_pkg_pj, null);
        RatingBar stars = view.findViewById(R.id.rb_pj);
        EditText content = view.findViewById(R.id.et_pj);
        // The AlertDialog closes itself after the positive button, so onDismiss and the listener
        // run right away, before the request below has been answered.
        return new AlertDialog.Builder(getActivity()).setTitle("点评").setView(view)
                .setPositiveButton("提交", (dialog, which) -> comment(stars.getRating(), content.getText().toString().trim()))
                .create();
    }

    private void comment(float stars, String content) {
        Map<String, Object> map = new HashMap<>();
        // The star count is cut to a whole number; for example, a rating of 3.5 is sent as "3".
        map.put("totalStars", String.valueOf((int) stars));
        map.put("content", content);
        // The ticket number comes from the fragment's arguments, so they must hold "no" before the
        // dialog is shown. Errors are left to the subscriber base class's own handling; only
        // success is handled here.
        ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager().obtainRetrofitService(ApiServier.class)
                .ticketAddComment(getArguments().getString("no"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseHttpResponse>() {
                    @Override
                    protected void onSuccess(BaseHttpResponse response) {
                        HbuyMdToast.makeText("评价成功");
                    }
                });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base class has finished dismissing, for every close, including the one
        // that follows submit.
        if (mOnDismissListener != null) mOnDismissListener.OnDismiss();
    }
}
