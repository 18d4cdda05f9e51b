/*
 * One match returned by AppService.inputCodeExchange for a typed pile code. Its hlhtUri is the
 * value AppService.chargeCheck takes, which leads on to a charge.
 */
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

    public String getOperatorName() {
        return operatorName;
    }

    public String getConnectorName() {
        return connectorName;
    }

    public String getHlhtUri() {
        return hlhtUri;
    }
}
