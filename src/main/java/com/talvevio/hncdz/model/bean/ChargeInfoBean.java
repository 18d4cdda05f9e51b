/*
 * One entry of the list AppService.chargingList returns. It is read-only, and every value is kept
 * as the string the server sends.
 */
package com.talvevio.hncdz.model.bean;

/**
 * 进行中的充电；power 为电量(kWh)，cost 为费用(元)
 */
public class ChargeInfoBean {

    /**
     * The id that AppService.stopCharge and chargeScore take.
     */
    private String chargeId;
    private String stationName;
    private String connectorName;
    private String startTime;
    private String power;
    private String cost;

    public String getChargeId() {
        return chargeId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getConnectorName() {
        return connectorName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getPower() {
        return power;
    }

    public String getCost() {
        return cost;
    }
}
