/*
 * Client-side listener with one callback per payment outcome: success, confirming, failure.
 */
package com.talvevio.hncdz.util.pay;

/**
 * 客户端支付结果监听
 */
public interface PayResultListener {

    void onPaySuccess();

    void onPayConfirming();

    void onPayFailure();
}
