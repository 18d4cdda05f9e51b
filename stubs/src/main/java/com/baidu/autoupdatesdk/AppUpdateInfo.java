// Stand-in for the Baidu auto-update SDK's AppUpdateInfo (a service): the offered version.
package com.baidu.autoupdatesdk;

public class AppUpdateInfo {

    private final String appVersionName;
    private final String appChangeLog;

    public AppUpdateInfo(String appVersionName, String appChangeLog) {
        this.appVersionName = appVersionName;
        this.appChangeLog = appChangeLog;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getAppChangeLog() {
        return appChangeLog;
    }
}
