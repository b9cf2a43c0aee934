/*
 * Holds one searched place's name, address, phone, postal code, uid and coordinates. Being
 * Serializable lets it be put in intent extras or bundles. Only setters are declared.
 */
package net.galnelio.model;

import java.io.Serializable;

/**
 * 搜索到的地点（POI）的基本信息
 */
public final class PoiModel implements Serializable {

    private String name = "";
    private String address = "";
    private String phone = "";
    private String postCode = "";
    private String uid = "";
    /**
     * The coordinates start at 0.0 and the strings at "" until a setter replaces them.
     */
    private double latitude = 0d;
    private double longitude = 0d;

    public final void setName(String name) {
        this.name = name;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

}
