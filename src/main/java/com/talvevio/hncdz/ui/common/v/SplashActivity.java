/*
 * Starts the app. It fetches a version descriptor over HTTP, decides whether to run the update SDK
 * check, then asks the presenter for system info and moves to the main screen. The network
 * callbacks post a Message to mHandler with arg1 set to code_checkBdUpdate or code_getSystermInfo,
 * and the handler runs the chosen step on the thread that created it. forceUpdate, set from the
 * descriptor, is passed to the update dialog, whose next action goes on to system info and whose
 * cancel action finishes the splash. A failed request, an error status or a parse failure all fall
 * back to the SDK check.
 */
package com.talvevio.hncdz.ui.common.v;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.google.gson.Gson;
import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.BaseActivity;
import com.talvevio.hncdz.base.Constants;
import com.talvevio.hncdz.dialog.DialogUpdate;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.AppVersionJson;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.model.bean.SystemInfoBean;
import com.talvevio.hncdz.ui.common.p.SplashContract;
import com.talvevio.hncdz.ui.common.p.SplashPresenter;
import com.talvevio.hncdz.ui.main.MainActivity;
import com.m2.utils.ActivityUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    /**
     * Stays empty if the package lookup fails.
     */
    String appVersionName = "";
    public static final int code_checkBdUpdate = 1;
    public static final int code_getSystermInfo = 2;
    Handler mHandler;
    @Inject
    RxUser mRxUser;
    @Inject
    DataManager mDataManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBottomUIMenu();
    }

    @Override
    public boolean isNeedFullScreen() {
        return true;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        MobclickAgent.enableEncrypt(true);
        isShowLoading = false;
        appVersionName = getVersionName(this);
        // Returning false lets the Handler's own handleMessage run as well, which does nothing by
        // default.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg != null) {
                    if (msg.arg1 == code_checkBdUpdate) {
                        checkBdUpdate();
                    } else if (msg.arg1 == code_getSystermInfo) {
                        getSystermInfo();
                    }
                }
                return false;
            }
        });
        // The version request starts right away; every later step is started from its callbacks.
        askForUpdate();
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void setSystemInfo(SystemInfoBean welcomeBean) {
        // The bean is ignored, and a failed fetch passes null, so the screen moves on in both
        // cases.
        moveToNext();
    }

    @Override
    public void moveToNext() {
        // Reads the user id from DataManager before leaving. After the splash is closed, the fade
        // pair replaces the default transition.
        DataManager.switchPush(this, mDataManager.getUserInfo().getId());
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        ActivityUtils.getInstance().closeSelf(this);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Called from OkHttp's background callbacks; sending through mHandler moves the chosen step
     * onto the handler's thread.
     */
    private void sendMessage(int code) {
        Message message = new Message();
        message.arg1 = code;
        mHandler.sendMessage(message);
    }

    @Override
    public void askForUpdate() {
        Request request = new Request.Builder()
                .url(Constants.getUpdateUrl())
                .build();
        // A new client is built for each call, with 30 second connect and read timeouts.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS).build();
        httpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendMessage(code_checkBdUpdate);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An error status is handled like a network failure: the body is closed and the
                // SDK check runs.
                if (response != null && response.isSuccessful()) {
                    Gson gson = new Gson();
                    // string() reads the whole body into memory and closes it.
                    String appJson = response.body().string();
                    try {
                        AppVersionJson appVersionJson = gson.fromJson(appJson, AppVersionJson.class);
                        AppVersionJson.TAndroidStarcharge androidStarcharge = appVersionJson.getAndroidStarcharge();
                        // Version names are compared number by number. Below the minimum forces
                        // an update; at or above the maximum skips the check; in between,
                        // updateEnabled == 1 decides.
                        if (compareVersion(appVersionName, androidStarcharge.getMinimum()) < 0) {
                            // Example: installed 1.2.0 against minimum 1.3 compares 2 with 3 and
                            // gives a negative result, so the update is forced.
                            forceUpdate = true;
                            sendMessage(code_checkBdUpdate);
                        } else if (compareVersion(appVersionName, androidStarcharge.getMaximum()) > -1) {
                            // Example: installed 2.0 against maximum 2.0 gives 0, which is above
                            // -1, so the update check is skipped and the flow goes straight to
                            // system info.
                            forceUpdate = false;
                            sendMessage(code_getSystermInfo);
                        } else {
                            // Between the bounds forceUpdate is left unchanged, so the dialog is
                            // not forced unless an earlier pass set it.
                            if (androidStarcharge.getUpdateEnabled() == 1) {
                                sendMessage(code_checkBdUpdate);
                            } else {
                                sendMessage(code_getSystermInfo);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure lands here and falls back to the SDK check: a missing
                        // descriptor section, a null bound, or a version part that is not a
                        // number. An empty appVersionName also fails, since parsing its one empty
                        // part throws.
                        e.printStackTrace();
                        sendMessage(code_checkBdUpdate);
                    }
                } else {
                    if (response != null) {
                        response.close();
                    }
                    sendMessage(code_checkBdUpdate);
                }
            }
        });
    }

    /**
     * Compares dotted version names part by part as numbers, so 1.10.0 is above 1.9.0; a missing
     * part counts as 0.
     */
    private static int compareVersion(String a, String b) {
        // Example: "1.10" against "1.9.3" compares 1 with 1, then 10 with 9, and returns a
        // positive result. Every part must be a plain integer; a suffix such as "1.2-beta" makes
        // parseInt throw.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Set only by the version check and read when the update dialog is built.
     */
    private boolean forceUpdate = false;

    @Override
    public void getSystermInfo() {
        // The presenter answers through setSystemInfo on success and on failure.
        mPresenter.getSystermInfo();
    }


    private void checkBdUpdate() {
        // The SDK reports to MyCPCheckUpdateCallback; each path there ends in a dialog or in
        // getSystermInfo.
        BDAutoUpdateSDK.cpUpdateCheck(this, new MyCPCheckUpdateCallback());
    }


    private class MyCPCheckUpdateCallback implements CPCheckUpdateCallback {

        @Override
        public void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall) {
            // A package ready to install and update info alone both show the same dialog with the
            // same actions. Only when neither is present does the flow continue straight to system
            // info.
            if (infoForInstall != null && !TextUtils.isEmpty(infoForInstall.getInstallPath())) {
                DialogUpdate update = new DialogUpdate(forceUpdate, info,infoForInstall, SplashActivity.this);
                update.setUpdateActionListener(new DialogUpdate.onUpdateActionListener() {
                    @Override
                    public void onNextAction() {
                        getSystermInfo();
                    }

                    @Override
                    public void onCancelAction() {
                        finish();
                    }
                });
                update.show();
            } else if (info != null) {
                DialogUpdate update = new DialogUpdate(forceUpdate, info,infoForInstall, SplashActivity.this);
                update.setUpdateActionListener(new DialogUpdate.onUpdateActionListener() {
                    @Override
                    public void onNextAction() {
                        getSystermInfo();
                    }

                    @Override
                    public void onCancelAction() {
                        finish();
                    }
                });
                update.show();
            } else {
                getSystermInfo();
            }
        }

    }

    public String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = "";
        try {
            // Looks up this package's own info with no extra flags; versionName is null if the
            // manifest sets none.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
