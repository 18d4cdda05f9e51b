// Stand-in for the Baidu auto-update SDK's AppUpdateInfoForInstall (a service): an already downloaded
// package ready to install. The stand-in's check never reports one.
package com.baidu.autoupdatesdk;

public class AppUpdateInfoForInstall {

    private final String installPath;
    private final String appVersionName;
    private final String appChangeLog;

    public AppUpdateInfoForInstall(String installPath, String appVersionName, String appChangeLog) {
        this.installPath = installPath;
        this.appVersionName = appVersionName;
        this.appChangeLog = appChangeLog;
    }

    public String getInstallPath() {
        return installPath;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getAppChangeLog() {
        return appChangeLog;
    }
}
