/*
 * Recharge order returned by AppService.moneyRecharge; DataManager holds it in memory as the
 * current order.
 */
package com.talvevio.hncdz.model.bean;

/**
 * 充值订单；ali 为支付宝参数，weixinParam 为 WXInfo 的 JSON 数组
 */
public class MoneyRechargeBean {

    private String id;
    private String tradeNo;
    private String ali;
    private String weixinParam;
    /**
     * Changes only through setPayed; it is false until set, or when the JSON lacks it.
     */
    private boolean payed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getAli() {
        return ali;
    }

    public String getWeixinParam() {
        return weixinParam;
    }

    public boolean isPayed() {
        return payed;
    }

    public void setPayed(boolean payed) {
        this.payed = payed;
    }
}
