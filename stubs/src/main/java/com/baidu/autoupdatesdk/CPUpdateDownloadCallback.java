// Stand-in for the Baidu auto-update SDK's download callback (a service): the stand-in only ever calls
// onDownloadComplete.
package com.baidu.autoupdatesdk;

public interface CPUpdateDownloadCallback {

    void onDownloadComplete(String apkPath);
}
