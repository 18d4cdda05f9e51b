/*
 * Thin wrapper over android.util.Log under one tag; String.valueOf turns a null message or
 * throwable into the text "null" rather than failing.
 */
package com.talvevio.hncdz.util;

import android.util.Log;

import com.talvevio.hncdz.BuildConfig;

/**
 * 日志：d 只在 LOG_DEBUG 打开时输出，e 总是输出
 */
public class MLog {

    private static final String TAG = "hncdz";

    public static void d(String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
