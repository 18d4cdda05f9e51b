// Stand-in for the Baidu auto-update SDK's AppUpdateInfoForInstall (a service): an already downloaded
// package ready to install. The stand-in's check never reports one, so nothing makes it.
package com.baidu.autoupdatesdk;

public class AppUpdateInfoForInstall {

    private AppUpdateInfoForInstall() {
    }

    public String getInstallPath() {
        return null;
    }

    public String getAppVersionName() {
        return null;
    }

    public String getAppChangeLog() {
        return null;
    }
}
