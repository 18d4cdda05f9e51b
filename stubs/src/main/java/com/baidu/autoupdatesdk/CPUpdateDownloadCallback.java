// Stand-in for the Baidu auto-update SDK's download callback (a service): the stand-in only ever calls
// onDownloadComplete; the other progress callbacks have empty defaults.
package com.baidu.autoupdatesdk;

public interface CPUpdateDownloadCallback {

    void onDownloadComplete(String apkPath);

    default void onStart() {
    }

    default void onPercent(int percent, long rcvLen, long fileSize) {
    }

    default void onFail(Throwable error, String content) {
    }

    default void onStop() {
    }
}
