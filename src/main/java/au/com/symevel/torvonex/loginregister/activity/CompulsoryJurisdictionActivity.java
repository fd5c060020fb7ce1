/*
 * Gates the app on two runtime permissions. The button asks the system for both in one request,
 * and the answer arrives in onRequestPermissionsResult. That method closes the screen with
 * RESULT_OK only when every entry in the result came back granted.
 */
package au.com.symevel.torvonex.loginregister.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import au.com.symevel.torvonex.R;

/**
 * Asks for the storage and phone permissions the app needs before the splash. The button asks the system;
 * once both are granted the screen closes with RESULT_OK (and a data intent, which StartLogoActivity expects).
 * Refused permissions keep the user on this screen.
 */
public class CompulsoryJurisdictionActivity extends AppCompatActivity {
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compulsory_jurisdiction);
        // Request code 1 is never checked in the callback, so any permission result this activity
        // receives is judged the same way.
        findViewById(R.id.compulsoryjure_submit).setOnClickListener(v -> ActivityCompat.requestPermissions(this, PERMISSIONS, 1));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request ended without an answer, so the screen stays
        // open and the button can be pressed again.
        if (grantResults.length == 0) return;
        for (int result : grantResults) {
            // A single refusal returns early, leaving the result unset.
            if (result != PackageManager.PERMISSION_GRANTED) return;
        }
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
