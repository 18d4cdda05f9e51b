/*
 * Starts screens and finishes them through one lazily created shared instance; every method acts
 * on the Activity it is given, so the helper itself keeps no screen state.
 */
package com.m2.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class ActivityUtils {

    private static ActivityUtils instance;

    /**
     * Synchronized so that two threads asking at once still end up with the same single instance.
     */
    public static synchronized ActivityUtils getInstance() {
        if (instance == null) {
            instance = new ActivityUtils();
        }
        return instance;
    }

    public void showActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public void showActivity(Activity activity, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    public void closeSelf(Activity activity) {
        activity.finish();
    }
}
