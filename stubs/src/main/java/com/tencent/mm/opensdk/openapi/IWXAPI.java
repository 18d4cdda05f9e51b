// Stand-in for the WeChat open SDK's IWXAPI (billing): see WXAPIFactory for how it answers.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /**
     * Returns whether the request was handed over; the pay result comes later as BusEvent 6.
     */
    boolean sendReq(PayReq req);
}
