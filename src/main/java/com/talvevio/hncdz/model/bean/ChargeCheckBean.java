/*
 * Result of AppService.chargeCheck. Its hlhtUri, chargeId and rechargeId are the three values
 * AppService.startCharge sends; the other fields are display text.
 */
package com.talvevio.hncdz.model.bean;

/**
 * 扫码后校验充电桩的结果
 */
public class ChargeCheckBean {

    private String hlhtUri;
    private String chargeId;
    private String rechargeId;
    private String stationName;
    private String connectorName;
    private String operatorName;
    /**
     * A string, so it holds whatever text the server sends; nothing here parses it as a number.
     */
    private String price;

    public String getHlhtUri() {
        return hlhtUri;
    }

    public String getChargeId() {
        return chargeId;
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getConnectorName() {
        return connectorName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getPrice() {
        return price;
    }
}
