// Stand-in for BGA QRCode (not served; a camera scanner): keeps its camera/scan state, reads no frames.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The scanner view. There is no camera here, so no code is ever read from a frame; a decoded code
 * reaches the app the way the scanner hands it over, through its {@link Delegate}.
 */
public class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate mDelegate;
    private int mCameraId = -1;
    private boolean mSpotting;
    private boolean mScanRectShown;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Only records the facing; BGA QRCode opens the camera here and reports a failure through
     * onScanQRCodeOpenCameraError, which this stub never calls.
     */
    public void startCamera(int cameraFacing) {
        mCameraId = cameraFacing;
    }

    public void stopCamera() {
        mSpotting = false;
        mScanRectShown = false;
        mCameraId = -1;
    }

    public void startSpot() {
        mSpotting = true;
    }

    public void stopSpot() {
        mSpotting = false;
    }

    public void showScanRect() {
        mScanRectShown = true;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }
}
