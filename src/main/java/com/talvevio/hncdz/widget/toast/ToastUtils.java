/*
 * Shows a long toast; a null context makes the call do nothing instead of throwing.
 */
package com.talvevio.hncdz.widget.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class ToastUtils {

    public static void showLongToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
