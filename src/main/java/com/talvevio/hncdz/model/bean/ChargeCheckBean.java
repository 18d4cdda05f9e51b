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
    private String price;

    public String getHlhtUri() {
        return hlhtUri;
    }

    public void setHlhtUri(String hlhtUri) {
        this.hlhtUri = hlhtUri;
    }

    public String getChargeId() {
        return chargeId;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getConnectorName() {
        return connectorName;
    }

    public void setConnectorName(String connectorName) {
        this.connectorName = connectorName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
