/*
 * Alipay payment configuration that holds the host Activity and the order info string. Instances
 * come only from the nested Builder, and isUnionBank always returns false.
 */
package com.talvevio.hncdz.util.pay.impl.alipay;

import android.app.Activity;

import com.talvevio.hncdz.util.pay.PayConfig;

public class AliPayConfig implements PayConfig {

    private Activity context;
    private String orderInfo;

    /**
     * Private, so instances can only be made through Builder.build.
     */
    private AliPayConfig() {
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public Activity getContext() {
        return context;
    }

    @Override
    public boolean isUnionBank() {
        return false;
    }

    public static class Builder {
        private Activity context;
        private String orderInfo;

        public Builder with(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
            return this;
        }

        /**
         * Copies the builder's current values without checking them, so a null context or
         * orderInfo passes straight through.
         */
        public AliPayConfig build() {
            AliPayConfig aliPayPayConfig = new AliPayConfig();
            aliPayPayConfig.context = this.context;
            aliPayPayConfig.orderInfo = this.orderInfo;
            return aliPayPayConfig;
        }
    }

}
