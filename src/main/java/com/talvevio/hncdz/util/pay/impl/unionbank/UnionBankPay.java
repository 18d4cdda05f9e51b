package com.talvevio.hncdz.util.pay.impl.unionbank;

import android.os.Handler;
import android.os.Looper;

import com.talvevio.hncdz.util.pay.CheckStateListener;
import com.talvevio.hncdz.util.pay.PayFunction;
import com.talvevio.hncdz.util.pay.PayResultListener;
import com.unionpay.UPPayAssistEx;

/**
 * 银联支付
 * Starts the UnionPay client with the trade number and reads its answer ("success", "fail",
 * "cancel") back with UPPayAssistEx.getLastResult(); the listener hears it on the main thread.
 */
public class UnionBankPay implements PayFunction<UnionBankPayConfig> {

    private static final String RESULT_SUCCESS = "success";

    private final PayResultListener mListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private UnionBankPayConfig mConfig;
    private String mLastResult;

    public UnionBankPay(PayResultListener listener) {
        this.mListener = listener;
    }

    @Override
    public UnionBankPay setConfig(UnionBankPayConfig config) {
        this.mConfig = config;
        return this;
    }

    @Override
    public void payOrder() {
        UPPayAssistEx.startPay(mConfig.getContext(), null, null, mConfig.getTradeCode(), mConfig.getServerModel());
        final String result = UPPayAssistEx.getLastResult();
        mLastResult = result;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    return;
                }
                if (RESULT_SUCCESS.equalsIgnoreCase(result)) {
                    mListener.onPaySuccess();
                } else {
                    mListener.onPayFailure();
                }
            }
        });
    }

    /**
     * Reports the last known state: paid only when the last answer was "success".
     */
    @Override
    public void checkPayState(CheckStateListener checkStateListener) {
        checkStateListener.checkState(RESULT_SUCCESS.equalsIgnoreCase(mLastResult));
    }
}
