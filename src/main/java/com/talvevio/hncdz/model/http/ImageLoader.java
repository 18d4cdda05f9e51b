/*
 * Loads a URL or a drawable resource into an ImageView through Glide. The load is skipped when the
 * context is null, or is an activity that is finishing or destroyed.
 */
package com.talvevio.hncdz.model.http;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载 (Glide)
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView iv) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url).into(iv);
    }

    public static void load(Context context, int res, ImageView iv) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(res).into(iv);
    }

    /**
     * Glide refuses a finishing or destroyed activity.
     */
    private static boolean isGone(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        // Non-activity contexts, such as the application context, always pass.
        return false;
    }
}
