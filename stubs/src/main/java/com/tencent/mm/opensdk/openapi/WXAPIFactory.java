// Stand-in for the WeChat open SDK's WXAPIFactory (billing): the IWXAPI it makes charges nothing. Like
// WeChat's answer to the app's pay-result screen, each sendReq is answered by posting
// BusEvent(6, {"errCode": -2}) (cancelled) on the EventBus from the main looper; errCode 0 (paid) only
// when test code has set sPaid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.talvevio.hncdz.model.event.BusEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;

public final class WXAPIFactory {

    /** Tests only: true makes the answer errCode 0 (paid). Default false: -2 (cancelled). */
    public static volatile boolean sPaid = false;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                final int errCode = sPaid ? 0 : -2;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("errCode", errCode);
                        EventBus.getDefault().post(new BusEvent(6, bundle));
                    }
                });
                return true;
            }
        };
    }
}
