/*
 * One charging station as returned by AppService's stub list calls. It holds identity, operator,
 * location in two coordinate systems, counts of free and total DC and AC connectors, and feature
 * flags. Only some fields have setters, so app code can change just the id, name, address,
 * operator id, city, the three flags and the GCJ-02 position.
 */
package com.talvevio.hncdz.model.bean;

/**
 * 充电站；distance 单位 km，power 最大功率 kW，price 元/kWh
 */
public class PileStub {

    private String id;
    private String name;
    private String miniImgUrl;
    private String address;
    /**
     * Kept as text as the server sends it, unlike the numeric price below.
     */
    private String totalFee;
    private String serviceTime;
    private String operatorId;
    private String operatorName;
    private String city;
    /**
     * Each idle count goes with its total: for example, dcIdleCnt 2 with dcTotalCnt 6 means 2 of 6
     * DC connectors are free.
     */
    private int dcIdleCnt;
    private int dcTotalCnt;
    private int acIdleCnt;
    private int acTotalCnt;
    /**
     * Flags kept as ints, unlike the booleans of FilterOptionsPub, so code comparing the two must
     * convert. They are 0 when the JSON lacks them.
     */
    private int parkingFree;
    private int hasGun;
    private int serviceAllTime;
    /**
     * Primitive doubles, so absent values read as 0.0.
     */
    private double distance;
    private double power;
    private double price;
    /**
     * GCJ-02 coordinates, the system AMap works in, so these are the ones to place on its map.
     */
    private double gisGcj02Lat;
    private double gisGcj02Lng;
    /**
     * BD-09 coordinates of the same point, read-only here.
     */
    private double gisBd09Lat;
    private double gisBd09Lng;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMiniImgUrl() {
        return miniImgUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getDcIdleCnt() {
        return dcIdleCnt;
    }

    public int getDcTotalCnt() {
        return dcTotalCnt;
    }

    public int getAcIdleCnt() {
        return acIdleCnt;
    }

    public int getAcTotalCnt() {
        return acTotalCnt;
    }

    public int getParkingFree() {
        return parkingFree;
    }

    public void setParkingFree(int parkingFree) {
        this.parkingFree = parkingFree;
    }

    public int getHasGun() {
        return hasGun;
    }

    public void setHasGun(int hasGun) {
        this.hasGun = hasGun;
    }

    public int getServiceAllTime() {
        return serviceAllTime;
    }

    public void setServiceAllTime(int serviceAllTime) {
        this.serviceAllTime = serviceAllTime;
    }

    public double getDistance() {
        return distance;
    }

    public double getPower() {
        return power;
    }

    public double getPrice() {
        return price;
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

    public double getGisBd09Lat() {
        return gisBd09Lat;
    }

    public double getGisBd09Lng() {
        return gisBd09Lng;
    }
}
