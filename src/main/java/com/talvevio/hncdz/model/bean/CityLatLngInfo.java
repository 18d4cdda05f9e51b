/*
 * One city of SystemInfoBean's city list, with its name, code, pinyin and GCJ-02 centre point.
 * Every field except hot has a setter.
 */
package com.talvevio.hncdz.model.bean;

import java.io.Serializable;

/**
 * 城市及其中心点坐标 (gcj02)；Serializable 以便放进 Intent
 */
public class CityLatLngInfo implements Serializable {

    /**
     * name and city are separate strings from the JSON; nothing here keeps them in step.
     */
    private String name;
    private String city;
    private String code;
    private String pinYin;
    /**
     * Primitive doubles, so a point missing from the JSON reads as 0.0 rather than null.
     */
    private double gisGcj02Lat;
    private double gisGcj02Lng;
    /**
     * Filled only from JSON, since there is no setter; it is false when the field is absent.
     */
    private boolean hot;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public double getGisGcj02Lat() {
        return gisGcj02Lat;
    }

    public void setGisGcj02Lat(double gisGcj02Lat) {
        this.gisGcj02Lat = gisGcj02Lat;
    }

    public double getGisGcj02Lng() {
        return gisGcj02Lng;
    }

    public void setGisGcj02Lng(double gisGcj02Lng) {
        this.gisGcj02Lng = gisGcj02Lng;
    }

    public boolean isHot() {
        return hot;
    }
}
