// Stand-in for the Baidu auto-update SDK (a service): reports an update only when the system property
// "baidu.update.version" names a version newer than the installed versionName ("baidu.update.changelog"
// gives its change log); otherwise none. Download and install do nothing but report. Callbacks come on
// the main looper.
package com.baidu.autoupdatesdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public final class BDAutoUpdateSDK {

    public static final String PROP_VERSION = "baidu.update.version";
    public static final String PROP_CHANGELOG = "baidu.update.changelog";

    private BDAutoUpdateSDK() {
    }

    public static void cpUpdateCheck(Context context, final CPCheckUpdateCallback callback) {
        String offered = System.getProperty(PROP_VERSION);
        String installed = installedVersion(context);
        final AppUpdateInfo info = offered != null && !offered.trim().isEmpty()
                && compareVersions(offered.trim(), installed) > 0
                ? new AppUpdateInfo(offered.trim(), System.getProperty(PROP_CHANGELOG, ""))
                : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCheckUpdateCallback(info, null);
                }
            }
        });
    }

    public static void cpUpdateDownload(Context context, AppUpdateInfo info, final CPUpdateDownloadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    // The path handed over is always empty, whereas the SDK's own download reports
                    // the file path of the downloaded package.
                    callback.onDownloadComplete("");
                }
            }
        });
    }

    /**
     * Empty body: nothing is installed here, whereas the SDK's own call starts installing the
     * package at path.
     */
    public static void cpUpdateInstall(Context context, String path) {
    }

    private static String installedVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "0" : name;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "0";
        }
    }

    /**
     * Compares dotted version numbers ("1.10.0" > "1.9"); a non-numeric part counts as 0.
     */
    static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int va = i < pa.length ? number(pa[i]) : 0;
            int vb = i < pb.length ? number(pb[i]) : 0;
            if (va != vb) {
                return va < vb ? -1 : 1;
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.trim().replaceAll("\\D.*$", "");
        try {
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
