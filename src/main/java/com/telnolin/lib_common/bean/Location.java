/*
 * Plain holder for a longitude/latitude pair. Both read 0.0 until set, so an unset fix looks the
 * same as 0,0.
 */
package com.telnolin.lib_common.bean;

/**
 * A position fix, in degrees.
 */
public class Location {

    private double longitude;
    private double latitude;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
