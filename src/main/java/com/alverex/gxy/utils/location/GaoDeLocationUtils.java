/*
 * Gets one position from the AMap location client. getPositioning sets high accuracy and restarts
 * the client. The listener installed in the constructor turns the first successful result into a
 * lib_common Location holding longitude and latitude. It hands that Location to the current
 * OnLocationListener and stops the client.
 */
package com.alverex.gxy.utils.location;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.telnolin.lib_common.bean.Location;
import com.telnolin.lib_common.utils.LogUtil;

/**
 * 高德定位: one fix at high accuracy, handed to the listener as longitude/latitude.
 */
public class GaoDeLocationUtils {
    private final AMapLocationClient mLocationClient;
    private OnLocationListener onLocationListener;

    public GaoDeLocationUtils(Activity activity) {
        // Using the application context keeps the client from holding on to the activity.
        mLocationClient = new AMapLocationClient(activity.getApplicationContext());
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation == null) return;
                // A failed result is only logged and the client is not stopped, so it keeps trying
                // until a fix arrives or stopLocation is called.
                if (aMapLocation.getErrorCode() != 0) {
                    LogUtil.e("location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                    return;
                }
                Location location = new Location();
                location.setLongitude(aMapLocation.getLongitude());
                location.setLatitude(aMapLocation.getLatitude());
                // The listener is read at delivery time, so it may be set after getPositioning;
                // with none set, the fix is dropped but the client still stops.
                if (onLocationListener != null) onLocationListener.onLocation(location);
                mLocationClient.stopLocation();
            }
        });
    }

    public void setOnLocationListener(OnLocationListener onLocationListener) {
        this.onLocationListener = onLocationListener;
    }

    /**
     * 开始定位
     */
    public void getPositioning() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(option);
        // Stopping first lets a second call restart a request still in progress with the new
        // option.
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
    }

    public void stopLocation() {
        mLocationClient.stopLocation();
    }

    public interface OnLocationListener {
        void onLocation(Location location);
    }
}
