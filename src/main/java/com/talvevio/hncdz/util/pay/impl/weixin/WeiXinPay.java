package com.talvevio.hncdz.util.pay.impl.weixin;

import android.os.Handler;
import android.os.Looper;

import com.talvevio.hncdz.util.pay.CheckStateListener;
import com.talvevio.hncdz.util.pay.PayFunction;
import com.talvevio.hncdz.util.pay.PayResultListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 * Only sends the pay request. WeChat's answer comes back through wxapi.WXPayEntryActivity as BusEvent 6
 * (bundle int "errCode") and the screen passes it to PayFacade.weiXinProcessResult; a request WeChat
 * does not take is a failure here.
 */
public class WeiXinPay implements PayFunction<WeiXinPayConfig> {

    private final PayResultListener mListener;
    private WeiXinPayConfig mConfig;

    public WeiXinPay(PayResultListener listener) {
        this.mListener = listener;
    }

    @Override
    public WeiXinPay setConfig(WeiXinPayConfig config) {
        this.mConfig = config;
        return this;
    }

    @Override
    public void payOrder() {
        IWXAPI api = WXAPIFactory.createWXAPI(mConfig.getContext(), mConfig.getAppId());
        api.registerApp(mConfig.getAppId());
        PayReq req = new PayReq();
        req.appId = mConfig.getAppId();
        req.partnerId = mConfig.getPartnerId();
        req.prepayId = mConfig.getPrepayId();
        req.nonceStr = mConfig.getNonceStr();
        req.timeStamp = mConfig.getTimeStamp();
        req.packageValue = "Sign=WXPay";
        req.sign = mConfig.getSign();
        if (!api.sendReq(req)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onPayFailure();
                    }
                }
            });
        }
    }

    /**
     * The result never reaches this object (it goes through BusEvent 6), so the known state is
     * always "not paid".
     */
    @Override
    public void checkPayState(CheckStateListener checkStateListener) {
        checkStateListener.checkState(false);
    }
}
