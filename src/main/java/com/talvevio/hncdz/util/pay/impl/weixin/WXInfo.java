/*
 * Read-only holder for the six WeChat pay parameters. It has no setters, so its fields keep only
 * what JSON parsing writes into them and stay null otherwise.
 */
package com.talvevio.hncdz.util.pay.impl.weixin;

/**
 * 微信支付参数（MoneyRechargeBean.weixinParam 的 JSON 数组元素）
 */
public class WXInfo {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String paySign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
