// Stand-in for the Alipay SDK's PayTask (billing): charges nothing and answers "6001" (cancelled by the
// user). Only test code may set sPaid, to get "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Tests only: true makes payV2 answer "9000" (paid). Default false: "6001" (cancelled). */
    public static volatile boolean sPaid = false;

    public PayTask(Activity activity) {
    }

    /**
     * Answers at once (the real SDK blocks; call it off the main thread all the same).
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (sPaid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
            result.put("result", "");
        }
        return result;
    }
}
