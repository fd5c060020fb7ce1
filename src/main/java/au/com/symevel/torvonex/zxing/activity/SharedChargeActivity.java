package au.com.symevel.torvonex.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.serviceui.ManuallyDialogActivity;

import butterknife.ButterKnife;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * 扫码: decodes the camera's preview frames with ZXing until one holds a code, then hands it to
 * handleDecode, which gives it back to the caller; subclasses (ScanMainActivity) take it elsewhere.
 */
public class SharedChargeActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /** True while ManuallyDialogActivity (enter the code again) is open; frames are not decoded meanwhile. */
    public static boolean isAgainShow;
    /** True while the notice ManuallyElectDescription is open (it clears it); frames are not decoded meanwhile. */
    public static boolean isXuzhiShow;
    private static final int REQUEST_NUMBER = 1;

    SurfaceView mPreview;
    private Camera camera;
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_charge);
        ButterKnife.bind(this);
        mPreview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    protected void onPause() {
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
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
        if (isAgainShow || isXuzhiShow) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false))));
            camera.setPreviewCallback(null);
            Bundle bundle = new Bundle();
            bundle.putInt("width", size.width);
            bundle.putInt("height", size.height);
            bundle.putString("result", result.getText());
            handleDecode(result, bundle);
        } catch (NotFoundException e) {
            // no code in this frame
        } finally {
            reader.reset();
        }
    }

    /**
     * Hands the code back to the caller as the "result" extra with RESULT_OK and closes.
     */
    public void handleDecode(Result rawResult, Bundle bundle) {
        setResult(RESULT_OK, new Intent().putExtra("result", rawResult.getText()));
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.user_again:
                isAgainShow = true;
                startActivityForResult(new Intent(this, ManuallyDialogActivity.class), REQUEST_NUMBER);
                break;
        }
    }

    /**
     * A typed code (ManuallyDialogActivity's "number") is handed back like a scanned one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NUMBER && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent().putExtra("result", data.getStringExtra("number")));
            finish();
        }
    }
}
