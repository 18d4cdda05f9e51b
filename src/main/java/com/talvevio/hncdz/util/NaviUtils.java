package com.talvevio.hncdz.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.talvevio.hncdz.widget.toast.ToastUtils;

/**
 * 调起地图应用导航到充电站
 */
public class NaviUtils {

    /**
     * Uses the gcj02 coordinates in a geo: URI; the bd09 ones are kept for a Baidu map client.
     */
    public static void navi(Activity activity, double gcjLat, double gcjLng, double bd09Lat, double bd09Lng, String name) {
        String uri = "geo:" + gcjLat + "," + gcjLng + "?q=" + gcjLat + "," + gcjLng + "(" + Uri.encode(name == null ? "" : name) + ")";
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showLongToast(activity, "未安装地图应用");
        }
    }
}
