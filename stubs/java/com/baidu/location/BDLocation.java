/* Stand-in for the Baidu Location SDK (com.baidu.location), written for this project: one location fix. */
package com.baidu.location;

public class BDLocation {
    private double latitude;
    private double longitude;
    String city;
    String addrStr;
    float radius;

    public BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** The city name, or null when the client's option did not ask for an address. */
    public String getCity() {
        return city;
    }

    /** The address, or null when the client's option did not ask for an address. */
    public String getAddrStr() {
        return addrStr;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }
}
