/*
 * Immutable set of fields for one WeChat pay request, built only through the nested Builder. The
 * Builder's setters chain, and build() copies every field into a new instance. WeiXinPay reads it
 * in payOrder: the Activity is the context for WXAPIFactory, and appId creates and registers the
 * API object. appId and the other five strings are then copied unchanged into a PayReq.
 */
package com.talvevio.hncdz.util.pay.impl.weixin;

import android.app.Activity;

import com.talvevio.hncdz.util.pay.PayConfig;

/**
 * 微信支付配置（字段来自服务端下单返回的 WXInfo）
 */
public class WeiXinPayConfig implements PayConfig {

    private Activity context;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    /**
     * Passed through as PayReq.sign; nothing here checks it against the other fields.
     */
    private String sign;

    private WeiXinPayConfig() {
    }

    public Activity getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    /**
     * PayFacade picks the payment type with instanceof on the config class, not with this flag.
     */
    @Override
    public boolean isUnionBank() {
        return false;
    }

    public static class Builder {
        private Activity context;
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public Builder with(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public Builder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        /**
         * Fields are not validated, so any field left unset reaches the PayReq as null. Each call
         * creates a fresh instance, so later setter calls do not change configs already built.
         */
        public WeiXinPayConfig build() {
            WeiXinPayConfig config = new WeiXinPayConfig();
            config.context = this.context;
            config.appId = this.appId;
            config.partnerId = this.partnerId;
            config.prepayId = this.prepayId;
            config.nonceStr = this.nonceStr;
            config.timeStamp = this.timeStamp;
            config.sign = this.sign;
            return config;
        }
    }
}
