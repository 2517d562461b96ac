/*
 * Hosts a barcode scan screen on top of a CaptureManager bound to the layout's
 * DecoratedBarcodeView. onCreate sets the layout, binds the view, builds the manager from the
 * intent and starts decoding. Each lifecycle callback is then forwarded to the manager, which
 * opens and releases the camera and sets the activity result. Key presses go to the barcode view
 * first.
 */
package com.alverex.gxy.activitys;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alverex.gxy.R;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * 扫码: the capture screen handed to IntentIntegrator; the scanned text goes back as its result.
 */
public class ZXingActivity extends AppCompatActivity {
    @BindView(R.id.dbv_custom)
    DecoratedBarcodeView mDBV;

    private CaptureManager captureManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxing);
        // Binding must come after setContentView, or mDBV would not be found.
        ButterKnife.bind(this);
        // Needs the bound view, so it is created only after ButterKnife.bind.
        captureManager = new CaptureManager(this, mDBV);
        // Reads the scan options from the launching intent; passing the saved state lets it
        // restore its state after recreation.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        // Starts a single decode; CaptureManager delivers the scanned text as the activity result
        // and finishes the activity.
        captureManager.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is resumed and paused together with the activity, so it is released whenever
        // the screen is not in front.
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the manager's resources when the activity is destroyed.
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the manager keep its state across recreation, such as after a rotation.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view handles its keys first; only keys it leaves unhandled reach the default
        // behaviour.
        return mDBV.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
