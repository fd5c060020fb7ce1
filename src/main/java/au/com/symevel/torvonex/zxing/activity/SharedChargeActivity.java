/*
 * Opens the camera in onResume and releases it in onPause. Each preview frame goes to a ZXing
 * MultiFormatReader, and on the first frame that decodes, frame delivery stops and the result goes
 * to handleDecode, which here sends the text to charger/check. The check's answer leads to one of
 * three things: order/preview_latest and then ConfirmPaymentNewActivity, a dialog showing the
 * device password, or a toast. Two static flags pause decoding while the re-entry dialog or the
 * notice screen is open. Clicks arrive through the binding's onViewClicked, and typed codes return
 * through onActivityResult.
 */
package au.com.symevel.torvonex.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.serviceui.ManuallyDialogActivity;
import au.com.symevel.torvonex.abouthbuy.serviceui.ManuallyElectDescription;
import au.com.symevel.torvonex.abouthbuy.serviceui.ManuallyElectricity;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialogConfirm;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.ConfirmPaymentNewActivity;

import butterknife.ButterKnife;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码充电: decodes the camera's preview frames with ZXing until one holds a code, then hands it to
 * handleDecode; here the code is a shared power bank's, checked through charger/check like
 * ManuallyElectricity's typed code. Subclasses (ScanMainActivity) take the code elsewhere.
 */
public class SharedChargeActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /** True while ManuallyDialogActivity (enter the code again) is open; frames are not decoded meanwhile. */
    public static boolean isAgainShow;
    /** True while the notice ManuallyElectDescription is open; frames are not decoded meanwhile. */
    public static boolean isXuzhiShow;
    /**
     * The request codes tell onActivityResult which of the two launched screens answered.
     */
    private static final int REQUEST_NUMBER = 1;
    private static final int REQUEST_MANUALLY = 2;

    /**
     * Package-private so that the binding class in the same package can assign it.
     */
    SurfaceView mPreview;
    private Camera camera;
    /**
     * One reader is reused for every frame and reset after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_charge);
        // The binding fills mPreview, so the surface callback can be added only after bind.
        ButterKnife.bind(this);
        mPreview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera.open() takes the first back-facing camera. The preview callback is set before the
        // preview starts, so no frame is missed.
        camera = Camera.open();
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    protected void onPause() {
        // The callback is cleared before stop and release, so no frame arrives for a released
        // camera. camera is nulled because it is opened again on the next resume.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Attaches the preview to the surface, using the camera opened in onResume. An
            // IOException is only printed, and no preview then appears.
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Decodes the frame's luminance (the Y plane of NV21); a frame without a code waits for the
     * next. The bundle carries the frame's width and height and the text.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // This class only ever sets these flags to true. Something must set them back to false
        // before frames are decoded again.
        if (isAgainShow || isXuzhiShow) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            // Cropping the full frame (0,0,width,height) reads the first width*height bytes, which
            // in NV21 are the luminance plane. false means no horizontal flip. decode throws
            // NotFoundException when no code is found.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false))));
            // Stops further frames, so one decoded code is handled only once. onResume sets the
            // callback again, so scanning restarts when the screen returns.
            camera.setPreviewCallback(null);
            Bundle bundle = new Bundle();
            bundle.putInt("width", size.width);
            bundle.putInt("height", size.height);
            bundle.putString("result", result.getText());
            handleDecode(result, bundle);
        } catch (NotFoundException e) {
            // no code in this frame
        } finally {
            // Runs after every attempt, found or not, so no state carries over to the next frame.
            reader.reset();
        }
    }

    /**
     * The extension point subclasses override. Here the bundle is not used, only the text.
     */
    public void handleDecode(Result rawResult, Bundle bundle) {
        check(rawResult.getText());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.user_xuzhi:
                // The flag is set before the screen opens, so frames stop at once.
                isXuzhiShow = true;
                AppUtils.showActivity(this, ManuallyElectDescription.class);
                break;
            case R.id.user_again:
                isAgainShow = true;
                startActivityForResult(new Intent(this, ManuallyDialogActivity.class), REQUEST_NUMBER);
                break;
            case R.id.tv_manually:
                startActivityForResult(new Intent(this, ManuallyElectricity.class), REQUEST_MANUALLY);
                break;
        }
    }

    /**
     * A typed code (ManuallyDialogActivity's "number") is checked like a scanned one; once
     * ManuallyElectricity has opened the payment, this screen closes too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. A REQUEST_NUMBER result is expected to carry
        // data with "number".
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_NUMBER) {
            check(data.getStringExtra("number"));
        } else if (requestCode == REQUEST_MANUALLY) {
            // ManuallyElectricity has already opened the payment, so this scanner closes behind
            // it.
            finish();
        }
    }

    /**
     * charger/check: status 1 orders the charger through order/preview_latest (type 3) and opens
     * the payment; status 2 shows the device password; else an error.
     */
    private void check(String code) {
        RequestManager instance = RequestManager.getInstance(this);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("id", code);
        instance.showDialog(true);
        instance.requestAsyn("charger/check", 1, maps, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                // An unparsable answer becomes an empty object. Its status then reads 0, which
                // falls to the error branch, and with no msg the generic request-error text is
                // shown.
                JSONObject json = answer(result);
                if (json.optInt("status") == 1) {
                    // The charger id taken from data is passed on to request the order preview.
                    preview(instance, json.optString("data"));
                } else if (json.optInt("status") == 2) {
                    HbuyDialogConfirm dialog = new HbuyDialogConfirm(SharedChargeActivity.this, "设备密码", json.optString("data"));
                    // The dialog only shows the password, and its button just closes it.
                    dialog.SetOnCLickListen(id -> dialog.cancel());
                    dialog.show();
                } else {
                    HbuyMdToast.makeText(TextUtils.isEmpty(json.optString("msg")) ? getString(R.string.hint_request_error) : json.optString("msg"));
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText(errorMsg);
            }
        });
    }

    private void preview(RequestManager instance, String id) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("type", "3");
        maps.put("value", id);
        // No loading dialog is requested for this second call; it goes through the instance used
        // by check.
        instance.requestAsyn("order/preview_latest", 1, maps, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                JSONObject json = answer(result);
                if (json.optInt("status") == 1) {
                    Intent intent = new Intent(SharedChargeActivity.this, ConfirmPaymentNewActivity.class);
                    // key1 carries the preview's data and manusllyid the charger id. The
                    // manualltype extra marks this as the charger flow for the payment screen.
                    intent.putExtra("key1", json.optString("data"));
                    intent.putExtra("manusllyid", id);
                    intent.putExtra("manualltype", "manualltype");
                    startActivity(intent);
                    // Finishing means Back from the payment does not return to the scanner.
                    finish();
                } else {
                    HbuyMdToast.makeText(getString(R.string.hint_network_error));
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText(errorMsg);
            }
        });
    }

    /**
     * Never throws, so callers can read fields with optInt and optString without checks.
     */
    private static JSONObject answer(String result) {
        try {
            return new JSONObject(result);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
