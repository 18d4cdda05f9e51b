/*
 * Result of both AppService.startCharge and stopCharge: the charge id, with station name, energy
 * and cost as text.
 */
package com.talvevio.hncdz.model.bean;

/**
 * 开始/停止充电的结果
 */
public class StartChargeBean {

    private String chargeId;
    private String stationName;
    private String power;
    private String cost;

    public String getChargeId() {
        return chargeId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getPower() {
        return power;
    }

    public String getCost() {
        return cost;
    }
}
