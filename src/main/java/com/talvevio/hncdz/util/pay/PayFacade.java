/*
 * Single entry point for payments. pay() chooses the PayFunction that matches the concrete config
 * class, sets the config on it and starts it with payOrder(). Every implementation gets the
 * listener given to the constructor, so all result callbacks reach one place. WeChat results
 * arrive later through weiXinProcessResult instead.
 */
package com.talvevio.hncdz.util.pay;

import com.talvevio.hncdz.util.pay.impl.alipay.AliPay;
import com.talvevio.hncdz.util.pay.impl.alipay.AliPayConfig;
import com.talvevio.hncdz.util.pay.impl.unionbank.UnionBankPay;
import com.talvevio.hncdz.util.pay.impl.unionbank.UnionBankPayConfig;
import com.talvevio.hncdz.util.pay.impl.weixin.WeiXinPay;
import com.talvevio.hncdz.util.pay.impl.weixin.WeiXinPayConfig;

/**
 * 支付入口
 * 按配置类型选择支付方式（支付宝、银联、微信），结果回调给 PayResultListener。
 * 微信的结果不直接回调，而是经 BusEvent 6 回到页面，再由页面交给 weiXinProcessResult。
 */
public class PayFacade {

    private final PayResultListener mListener;
    /**
     * Holds the payment object of the latest pay() call; each call replaces it.
     */
    private PayFunction<?> mPayFunction;

    public PayFacade(PayResultListener listener) {
        this.mListener = listener;
    }

    /**
     * 支付
     *
     * @param config AliPayConfig, UnionBankPayConfig or WeiXinPayConfig
     */
    public void pay(PayConfig config) {
        if (config instanceof AliPayConfig) {
            mPayFunction = new AliPay(mListener).setConfig((AliPayConfig) config);
        } else if (config instanceof UnionBankPayConfig) {
            mPayFunction = new UnionBankPay(mListener).setConfig((UnionBankPayConfig) config);
        } else if (config instanceof WeiXinPayConfig) {
            mPayFunction = new WeiXinPay(mListener).setConfig((WeiXinPayConfig) config);
        } else {
            // Any other config class, and null too (instanceof is false for null), throws before
            // any payment starts.
            throw new IllegalArgumentException("unknown pay config: " + config);
        }
        mPayFunction.payOrder();
    }

    /**
     * 处理微信支付结果
     *
     * @param errCode 0 success, -2 cancelled by the user, anything else an error
     */
    public void weiXinProcessResult(int errCode) {
        // With a null listener the result is dropped. Any non-zero code, -2 included, is reported
        // as a failure.
        if (mListener == null) {
            return;
        }
        if (errCode == 0) {
            mListener.onPaySuccess();
        } else {
            // -2: 用户取消; 其他: 支付错误
            mListener.onPayFailure();
        }
    }
}
