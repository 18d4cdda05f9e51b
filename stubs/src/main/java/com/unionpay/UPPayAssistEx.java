// Stand-in for the UnionPay client SDK's UPPayAssistEx (billing): opens nothing and charges nothing.
// startPay settles at once and records its answer, read back with getLastResult(): "cancel", or
// "success" only when test code has set sPaid.
package com.unionpay;

import android.app.Activity;

public final class UPPayAssistEx {

    /** Tests only: true makes startPay answer "success". Default false: "cancel". */
    public static volatile boolean sPaid = false;

    private static volatile String sLastResult;

    private UPPayAssistEx() {
    }

    public static void startPay(Activity activity, String spId, String sysProvider, String orderInfo, String serverMode) {
        sLastResult = sPaid ? "success" : "cancel";
    }

    /**
     * The answer of the last startPay ("success", "fail" or "cancel"), or null before any.
     */
    public static String getLastResult() {
        return sLastResult;
    }
}
