/*
 * Holds the parameters of a station search, each matching a form field of AppService's stub list
 * calls. stubList, stubListLow, stubListHigh and stubListAll differ only in which of powerLow and
 * powerHigh they send.
 */
package com.talvevio.hncdz.model.bean;

/**
 * 充电站查询条件；city 为城市编码，orderType 0 按距离，1 按价格，operatorId 逗号分隔
 */
public class PileStubSearch {

    private String city;
    /**
     * May be null; Retrofit leaves a null form field out, so the search is then sent without
     * keywords.
     */
    private String keywords;
    /**
     * Has no setter, so it stays null unless filled from JSON, and a null value is not posted.
     */
    private String gisType;
    private String operatorId;
    private int orderType;
    private int hasGun;
    private int parkingFree;
    private int serviceAllTime;
    /**
     * None of the stub list calls has a powerType field, so this value is never posted.
     */
    private int powerType;
    private int powerHigh;
    private int powerLow;
    /**
     * Primitives, so an unset search point is 0.0, 0.0 rather than missing, and it is still
     * posted.
     */
    private double lat;
    private double lng;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getGisType() {
        return gisType;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getHasGun() {
        return hasGun;
    }

    public void setHasGun(int hasGun) {
        this.hasGun = hasGun;
    }

    public int getParkingFree() {
        return parkingFree;
    }

    public void setParkingFree(int parkingFree) {
        this.parkingFree = parkingFree;
    }

    public int getServiceAllTime() {
        return serviceAllTime;
    }

    public void setServiceAllTime(int serviceAllTime) {
        this.serviceAllTime = serviceAllTime;
    }

    public int getPowerType() {
        return powerType;
    }

    public void setPowerType(int powerType) {
        this.powerType = powerType;
    }

    public int getPowerHigh() {
        return powerHigh;
    }

    public void setPowerHigh(int powerHigh) {
        this.powerHigh = powerHigh;
    }

    public int getPowerLow() {
        return powerLow;
    }

    public void setPowerLow(int powerLow) {
        this.powerLow = powerLow;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
