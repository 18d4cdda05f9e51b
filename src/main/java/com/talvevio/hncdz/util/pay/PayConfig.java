/*
 * Common configuration type for payments, exposing only the isUnionBank flag.
 */
package com.talvevio.hncdz.util.pay;

/**
 * 支付配置
 */
public interface PayConfig {

    boolean isUnionBank();
}
