/*
 * Shows a version prompt built from one of two update-SDK info objects and reports the user's
 * choice to an optional listener. onNextAction means go on without waiting; onCancelAction is sent
 * only when a forced update is declined with the exit button. Choosing to update starts an
 * install, or a download followed by an install, through the SDK and closes the dialog. On a
 * forced update no listener call follows, so the caller stays waiting.
 */
package com.talvevio.hncdz.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPUpdateDownloadCallback;
import com.talvevio.hncdz.R;

/**
 * 版本更新提示：立即更新 / 以后再说（强制更新时为退出）
 */
public class DialogUpdate extends Dialog {

    private boolean forceUpdate;
    private AppUpdateInfo mInfo;
    private AppUpdateInfoForInstall mInfoForInstall;
    private Activity mActivity;
    /**
     * May stay null; every callback site checks it first.
     */
    private onUpdateActionListener mListener;

    public DialogUpdate(boolean forceUpdate, AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall, Activity activity) {
        super(activity);
        this.forceUpdate = forceUpdate;
        this.mInfo = info;
        this.mInfoForInstall = infoForInstall;
        this.mActivity = activity;
    }

    public void setUpdateActionListener(onUpdateActionListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the platform rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        // A forced update can only be left through its two buttons.
        setCancelable(!forceUpdate);
        // Touches outside never close even a plain update; only back (when cancelable) or the
        // buttons do.
        setCanceledOnTouchOutside(false);
        // Back on a plain update counts as "later", so startup is not left waiting.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mListener != null) {
                    mListener.onNextAction();
                }
            }
        });

        TextView versionTv = (TextView) findViewById(R.id.update_version_tv);
        TextView logTv = (TextView) findViewById(R.id.update_log_tv);
        Button okBtn = (Button) findViewById(R.id.update_ok_btn);
        Button cancelBtn = (Button) findViewById(R.id.update_cancel_btn);

        String versionName = "";
        String changeLog = "";
        // The info object wins when both are given; the install info is used only when the info is
        // null. With neither, both texts stay empty.
        if (mInfo != null) {
            versionName = mInfo.getAppVersionName();
            changeLog = mInfo.getAppChangeLog();
        } else if (mInfoForInstall != null) {
            versionName = mInfoForInstall.getAppVersionName();
            changeLog = mInfoForInstall.getAppChangeLog();
        }
        versionTv.setText("发现新版本 " + (versionName == null ? "" : versionName));
        logTv.setText(changeLog == null ? "" : changeLog);
        // The label matches the listener call it leads to below.
        cancelBtn.setText(forceUpdate ? "退出" : "以后再说");

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss, unlike cancel, does not fire the cancel listener, so onNextAction is
                // not sent twice.
                dismiss();
                if (mListener == null) {
                    return;
                }
                // Forced: the caller quits. Otherwise startup (or the screen) goes on.
                if (forceUpdate) {
                    mListener.onCancelAction();
                } else {
                    mListener.onNextAction();
                }
            }
        });
    }

    /**
     * An already downloaded package is installed; otherwise the SDK downloads, then installs.
     */
    private void update() {
        // A null or empty install path falls through to a download built from mInfo.
        if (mInfoForInstall != null && !TextUtils.isEmpty(mInfoForInstall.getInstallPath())) {
            BDAutoUpdateSDK.cpUpdateInstall(mActivity, mInfoForInstall.getInstallPath());
        } else {
            BDAutoUpdateSDK.cpUpdateDownload(mActivity, mInfo, new CPUpdateDownloadCallback() {
                @Override
                public void onDownloadComplete(String apkPath) {
                    // An empty path from the download is ignored, and nothing is installed.
                    if (!TextUtils.isEmpty(apkPath)) {
                        BDAutoUpdateSDK.cpUpdateInstall(mActivity, apkPath);
                    }
                }
            });
        }
        // The dialog closes at once; the download callback may still install after it is gone.
        dismiss();
        // A forced update sends nothing here, so the caller does not continue.
        if (!forceUpdate && mListener != null) {
            mListener.onNextAction();
        }
    }

    public interface onUpdateActionListener {
        void onNextAction();

        void onCancelAction();
    }
}
