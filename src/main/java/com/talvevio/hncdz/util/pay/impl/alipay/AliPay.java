/*
 * Runs an Alipay order for the config given to setConfig, which must be called before payOrder.
 * payOrder starts a thread named "alipay" that calls the SDK, stores the resulting status and
 * posts it to the main thread. On the main thread, dispatch turns the status into one of three
 * listener calls. checkPayState reads the stored status, so it reports paid only after a payment
 * thread has finished with "9000".
 */
package com.talvevio.hncdz.util.pay.impl.alipay;

import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.talvevio.hncdz.util.pay.CheckStateListener;
import com.talvevio.hncdz.util.pay.PayFunction;
import com.talvevio.hncdz.util.pay.PayResultListener;

import java.util.Map;

/**
 * 支付宝支付
 * PayTask.payV2 blocks, so it runs on its own thread; the result is handed to the listener on the
 * main thread: "9000" success, "8000" still confirming, anything else failure.
 */
public class AliPay implements PayFunction<AliPayConfig> {

    private static final String STATUS_SUCCESS = "9000";
    private static final String STATUS_CONFIRMING = "8000";

    private final PayResultListener mListener;
    /**
     * Bound to the main looper, so dispatch runs on the UI thread whatever thread payOrder was
     * called from.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AliPayConfig mConfig;
    /**
     * volatile because the payment thread writes it while checkPayState may read it from another
     * thread; it is null until a payment finishes.
     */
    private volatile String mLastStatus;

    public AliPay(PayResultListener listener) {
        this.mListener = listener;
    }

    @Override
    public AliPay setConfig(AliPayConfig config) {
        this.mConfig = config;
        return this;
    }

    @Override
    public void payOrder() {
        // Copied into a local so the worker uses the config set at call time, even if setConfig
        // runs again meanwhile.
        final AliPayConfig config = mConfig;
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(config.getContext());
                Map<String, String> result = payTask.payV2(config.getOrderInfo(), true);
                // A null result map or a missing key gives a null status, which dispatch treats as
                // a failure.
                final String status = result == null ? null : result.get("resultStatus");
                mLastStatus = status;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(status);
                    }
                });
            }
        }, "alipay").start();
    }

    /**
     * Calls exactly one listener method per status; a null listener ignores the result.
     */
    private void dispatch(String status) {
        if (mListener == null) {
            return;
        }
        if (STATUS_SUCCESS.equals(status)) {
            mListener.onPaySuccess();
        } else if (STATUS_CONFIRMING.equals(status)) {
            mListener.onPayConfirming();
        } else {
            mListener.onPayFailure();
        }
    }

    /**
     * Reports the last known state: paid only when the last answer was "9000".
     */
    @Override
    public void checkPayState(CheckStateListener checkStateListener) {
        checkStateListener.checkState(STATUS_SUCCESS.equals(mLastStatus));
    }
}
