// Stand-in for the Baidu auto-update SDK's check callback (a service): info is null when there is no
// update; infoForInstall is non-null only for an already downloaded package (never, in the stand-in).
package com.baidu.autoupdatesdk;

public interface CPCheckUpdateCallback {
    void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall);
}
