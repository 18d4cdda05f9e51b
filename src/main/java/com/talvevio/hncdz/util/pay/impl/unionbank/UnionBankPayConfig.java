/*
 * Immutable holder for what a UnionPay payment needs: the Activity to start from, the server mode
 * and the trade number. Instances are made only through Builder, whose build() copies its three
 * fields into a new config. isUnionBank returns true for this type.
 */
package com.talvevio.hncdz.util.pay.impl.unionbank;

import android.app.Activity;

import com.talvevio.hncdz.util.pay.PayConfig;

/**
 * 银联支付配置
 */
public class UnionBankPayConfig implements PayConfig {

    private Activity context;
    /**
     * "00" production, "01" test.
     */
    private String serverModel;
    private String tradeCode;

    /**
     * Private so that Builder is the only way to create one.
     */
    private UnionBankPayConfig() {
    }

    public Activity getContext() {
        return context;
    }

    public String getServerModel() {
        return serverModel;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    @Override
    public boolean isUnionBank() {
        return true;
    }

    public static class Builder {
        private Activity context;
        private String serverModel;
        private String tradeCode;

        public Builder with(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setServerModel(String serverModel) {
            this.serverModel = serverModel;
            return this;
        }

        public Builder setTradeCode(String tradeCode) {
            this.tradeCode = tradeCode;
            return this;
        }

        /**
         * No field is checked, so any field left unset stays null in the config. Each call returns
         * a new object, so one Builder can produce several configs.
         */
        public UnionBankPayConfig build() {
            UnionBankPayConfig config = new UnionBankPayConfig();
            config.context = this.context;
            config.serverModel = this.serverModel;
            config.tradeCode = this.tradeCode;
            return config;
        }
    }
}
