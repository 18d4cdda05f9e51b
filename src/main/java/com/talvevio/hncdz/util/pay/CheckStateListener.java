/*
 * Receives the result of a payment state check as one boolean.
 */
package com.talvevio.hncdz.util.pay;

/**
 * 支付状态检查回调
 */
public interface CheckStateListener {
    void checkState(boolean paySuccess);
}
