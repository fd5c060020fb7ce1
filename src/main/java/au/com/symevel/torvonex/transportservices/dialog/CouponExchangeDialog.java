/*
 * Shows a bottom sheet where the user types a coupon redemption code, then sends it to the server
 * through the shared request helper. The layout is built in onCreate, which runs when the dialog
 * is first shown, so the views exist only after show(). A reply whose status is 1 brings a toast,
 * a call to the listener set through setOnCenterItemClickListener, and closes the dialog. Any
 * other reply, or a failed request, only toasts the message and leaves the dialog open for another
 * try.
 */
package au.com.symevel.torvonex.transportservices.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;

import com.jess.arms.integration.AppManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponExchangeDialog extends Dialog{
	private Activity context;
	private EditText edit_exchang;
	private OnCenterItemClickListener listener;
	
	public CouponExchangeDialog(Activity context) {
		super(context, R.style.kf_select_dialog);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		getWindow().setGravity(Gravity.BOTTOM);
		setContentView(R.layout.coupon_exchange_layout);
		//获取屏幕宽高
		Display d = context.getWindowManager().getDefaultDisplay(); 
		WindowManager.LayoutParams p = getWindow().getAttributes();
		// The window takes the full width of the host activity's display, so the sheet spans the
		// screen from edge to edge.
		p.width = d.getWidth();
		getWindow().setAttributes(p);
		setCanceledOnTouchOutside(true);
		
		edit_exchang = findViewById(R.id.edit_exchang);
		findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestData();
			}
		});
	}
	
	private void requestData() {
		// An empty code is stopped here with a prompt, and no request is sent.
		if(TextUtils.isEmpty(edit_exchang.getText().toString())){
			HbuyMdToast.makeText("请填写优惠券兑换码");
			return;
		}
		
		RequestManager requestManager = RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());
		requestManager.showDialog(true);
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("code", edit_exchang.getText().toString());
		requestManager.requestAsyn("coupon/exchange_coupon", 1, param, 
				new RequestManager.ReqCallBack<String>(){
					@Override
					public void onReqSuccess(String result) {
						// A reply that is not valid JSON is only printed, so no toast appears and
						// the dialog stays open.
						try {
							JSONObject json = new JSONObject(result);
					        if(1==json.optInt("status")){
					        	HbuyMdToast.makeText("兑换成功");
					        	// The listener is optional. Callers may set it after show()
					        	// because it is only read once the reply arrives.
					        	if(listener != null){
					        		listener.OnCenterItemClick();
					        	}
						        dismiss();
							} else {
								HbuyMdToast.makeText(json.optString("msg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					@Override
					public void onReqFailed(String errorMsg) {
						HbuyMdToast.makeText(errorMsg);
					}
				});
	}
	
	public void setOnCenterItemClickListener(OnCenterItemClickListener listener){ 
        this.listener = listener; 
    } 

    public interface OnCenterItemClickListener{
        void OnCenterItemClick();
    } 
}
