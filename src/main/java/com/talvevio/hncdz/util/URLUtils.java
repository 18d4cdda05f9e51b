/*
 * Null or empty gives "", and any path starting with "http" (https included) comes back unchanged.
 */
package com.talvevio.hncdz.util;

import android.text.TextUtils;

import com.talvevio.hncdz.base.Constants;

/**
 * 图片地址：服务器返回的相对路径补全为完整地址
 */
public class URLUtils {

    public static String getURL(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http")) {
            return path;
        }
        // For example, "a.png" becomes Constants.getServer() + "img/a.png".
        return Constants.getServer() + "img/" + path;
    }
}
