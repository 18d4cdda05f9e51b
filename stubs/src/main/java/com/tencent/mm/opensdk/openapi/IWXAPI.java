// Stand-in for the WeChat open SDK's IWXAPI (billing): see WXAPIFactory for how it answers.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /**
     * Returns whether the request was handed over; the answer comes later by opening the calling
     * app's wxapi.WXPayEntryActivity.
     */
    boolean sendReq(PayReq req);

    /**
     * Hands the answer an intent carries to the handler; false when the intent carries none.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
