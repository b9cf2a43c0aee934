/*
 * Serializable record of a located place's name, address, position and contact details, written
 * through setters; no getters are declared.
 */
package net.galnelio.model;

import java.io.Serializable;

/**
 * 定位获取的基本信息
 */
public final class LocationInfo implements Serializable{

    private String title = "";
    private String address = "";
    /**
     * Coordinates are boxed Doubles starting at 0, and text fields start empty, so unset values
     * are not null unless a setter passes null.
     */
    private Double latitude = 0d;
    private Double longitude = 0d;
    private String phone = "";
    private String city = "";
    private String district = "";

    public final void setTitle(String s) {
        this.title = s;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setCity(String s) {
        city = s;
    }

    public final void setDistrict(String s) {
        district = s;
    }

}
