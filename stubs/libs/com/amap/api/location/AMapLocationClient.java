// Stand-in for the AMap location SDK (a device, not served): startLocation reports the device position (a fixed default, or what a test set) to the listener on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static AMapLocation devicePosition = defaultPosition();

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * This stub posts one fix and ignores the option; AMap by default keeps reporting fixes at an
     * interval until stopLocation is called.
     */
    public void startLocation() {
        started = true;
        final AMapLocation fix = new AMapLocation(getDevicePosition());
        fix.setTime(System.currentTimeMillis());
        main.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(fix);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    // ---- test-facing ----

    /** Sets where the device is (null restores the fixed default). */
    public static synchronized void setDevicePosition(AMapLocation position) {
        devicePosition = position == null ? defaultPosition() : position;
    }

    public static synchronized AMapLocation getDevicePosition() {
        return devicePosition;
    }

    private static AMapLocation defaultPosition() {
        AMapLocation l = new AMapLocation("gps");
        l.setLatitude(39.908823);
        l.setLongitude(116.397470);
        l.setProvince("北京市");
        l.setCity("北京市");
        l.setDistrict("东城区");
        l.setAddress("北京市东城区东长安街");
        return l;
    }
}
