/*
 * Connects KFEvaluationActivity's annotated fields to views found by id under a root view, and
 * routes the submit button's clicks through a debouncing listener to onViewClicked. unbind
 * reverses this by clearing the fields and the listener, and it may run only once.
 */
package au.com.symevel.torvonex.chatui.common.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.NOScrollView;
import au.com.symevel.torvonex.contronller.widget.StarBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KFEvaluationActivity_ViewBinding implements Unbinder {
	private KFEvaluationActivity target;

	private View btOkKfView;

	/**
	 * Uses the window's decor view as the root, so any view in the activity layout can be found.
	 */
	public KFEvaluationActivity_ViewBinding(KFEvaluationActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public KFEvaluationActivity_ViewBinding(final KFEvaluationActivity target, View source) {
		this.target = target;

		View view;
		// The required lookups throw if a view is missing or has the wrong type, and the quoted
		// description goes into that error.
		target.starBarKf = Utils.findRequiredViewAsType(source, R.id.starBar_kf, "field 'starBarKf'", StarBar.class);
		target.labelKf = Utils.findRequiredViewAsType(source, R.id.label_kf, "field 'labelKf'", NOScrollView.class);
		target.etContentKf = Utils.findRequiredViewAsType(source, R.id.et_content_kf, "field 'etContentKf'", EditText.class);
		view = Utils.findRequiredView(source, R.id.bt_ok_kf, "field 'btOkKf' and method 'onViewClicked'");
		target.btOkKf = Utils.castView(view, R.id.bt_ok_kf, "field 'btOkKf'", Button.class);
		btOkKfView = view;
		// The debouncing listener ignores rapid repeat taps, so a double tap does not call commit
		// twice in a row.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
	}

	@Override
	public void unbind() {
		KFEvaluationActivity target = this.target;
		// A second unbind throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.starBarKf = null;
		target.labelKf = null;
		target.etContentKf = null;
		target.btOkKf = null;
		target.tvStatus = null;

		btOkKfView.setOnClickListener(null);
		btOkKfView = null;
	}
}
