package com.talvevio.hncdz.model.bean;

/**
 * 输入桩编号后查到的充电接口
 */
public class InputCodeExchangeInfoBean {

    private String stationName;
    private String operatorName;
    private String connectorName;
    private String hlhtUri;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getConnectorName() {
        return connectorName;
    }

    public void setConnectorName(String connectorName) {
        this.connectorName = connectorName;
    }

    public String getHlhtUri() {
        return hlhtUri;
    }

    public void setHlhtUri(String hlhtUri) {
        this.hlhtUri = hlhtUri;
    }
}
