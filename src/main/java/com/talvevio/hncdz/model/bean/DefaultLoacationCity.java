/*
 * A city with a code and coordinates. DataManager stores it as JSON as the last used city and also
 * builds one as the fixed default.
 */
package com.talvevio.hncdz.model.bean;

/**
 * 上次定位/选择的城市
 */
public class DefaultLoacationCity {

    private String city;
    private String cityCode;
    /**
     * Boxed Double, so a missing coordinate stays null, and unboxing it without a check throws.
     */
    private Double lat;
    private Double lng;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
}
