/*
 * Combines setting a config, paying the order and querying payment state; the int constants tag
 * payment channel types.
 */
package com.talvevio.hncdz.util.pay;

/**
 * 支付功能
 * 包括支付，设置配置，检查支付状态三种接口
 */
public interface PayFunction<T extends PayConfig> {

    int pay_type_ali = 0;
    int pay_type_unionBank = 1;
    int pay_type_weiXin = 3;

    /**
     * 支付
     */

    public void payOrder();

    /**
     * 设置支付配置
     */
    PayFunction setConfig(T config);

    void checkPayState(CheckStateListener checkStateListener);
}
