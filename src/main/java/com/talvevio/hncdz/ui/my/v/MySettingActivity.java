/*
 * Settings screen: it shows the installed version name, and each of four rows either clears the
 * image cache after a confirmation, runs a Baidu update check, or opens WebActivity on a server
 * page. The base class supplies the layout from getLayoutId and calls initEventAndData once views
 * are bound, and clicks arrive through click. The update check reports back through
 * MyCPCheckUpdateCallback, which picks between an update dialog and a toast, and the dialog's
 * cancel action closes this activity.
 */
package com.talvevio.hncdz.ui.my.v;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.BaseActivity;
import com.talvevio.hncdz.base.Constants;
import com.talvevio.hncdz.dialog.DialogUpdate;
import com.talvevio.hncdz.ui.web.v.WebActivity;
import com.talvevio.hncdz.util.GlideCatchUtil;
import com.talvevio.hncdz.util.MLog;
import com.talvevio.hncdz.widget.HeadCustomeView;
import com.talvevio.hncdz.widget.toast.ToastUtils;
import com.m2.widget.pop.XCallbackListener;
import com.m2.widget.pop.XMessage;

public class MySettingActivity extends BaseActivity {
    @BindView(R.id.headview)
    HeadCustomeView mHeadview;
    @BindView(R.id.clearcache_tv)
    TextView mClearcacheTv;
    @BindView(R.id.arrow_right_img)
    ImageView mArrowRightImg;
    @BindView(R.id.clearcache_rl)
    RelativeLayout mClearcacheRl;
    @BindView(R.id.update_tv)
    TextView mUpdateTv;
    @BindView(R.id.update_arrow_right_img)
    ImageView mUpdateArrowRightImg;
    @BindView(R.id.update_rl)
    RelativeLayout mUpdateRl;
    @BindView(R.id.xieyi_arrow_right_img)
    ImageView mXieyiArrowRightImg;
    @BindView(R.id.xieyi_rl)
    RelativeLayout mXieyiRl;
    @BindView(R.id.about_arrow_right_img)
    ImageView mAboutArrowRightImg;
    @BindView(R.id.about_rl)
    RelativeLayout mAboutRl;
    /**
     * Passed to every DialogUpdate built below and never reassigned in this class.
     */
    private boolean forceUpdate = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_setting;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mHeadview.setTitle("设置");
        mHeadview.closeAct(this);
        // getAppVersionName returns an empty string on failure, so the label is blank rather than
        // null when the version cannot be read.
        mUpdateTv.setText(getAppVersionName(this)+"");
    }

    @OnClick({R.id.clearcache_rl, R.id.update_rl, R.id.xieyi_rl, R.id.about_rl})
    public void click(View view) {
        // Only the four row ids listed in the annotation are wired to this method; any other id
        // would fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.clearcache_rl:
                // Only the second button carries a listener, so clearCache runs from that button,
                // while the first button gets null.
                XMessage.confirm(this, "确定要清除缓存吗？", "取消", null, "确定", new XCallbackListener() {
                    @Override
                    protected void callback(Object... obj) {
                        clearCache();
                    }
                });
                break;
            case R.id.update_rl:
                // The result arrives later in MyCPCheckUpdateCallback, not as a return value.
                BDAutoUpdateSDK.cpUpdateCheck(this, new MyCPCheckUpdateCallback());
                break;
            case R.id.xieyi_rl:
                Intent intent=new Intent(MySettingActivity.this,WebActivity.class);
                intent.putExtra("h5_tag", "loginxieyi");
                intent.putExtra("h5_title", "使用协议");
                // Both web rows pass the same four extras; only the tag, the title and the path
                // handed to Constants.getCompleteUrlLink differ, and h5_need_userid is false for
                // both.
                intent.putExtra("h5_url", Constants.getCompleteUrlLink("/toChargeAgreement.do"));
                intent.putExtra("h5_need_userid", false);
                startActivity(intent);
                break;
            case R.id.about_rl:
                Intent about=new Intent(MySettingActivity.this,WebActivity.class);
                about.putExtra("h5_tag", "about");
                about.putExtra("h5_title", "关于我们");
                about.putExtra("h5_url", Constants.getCompleteUrlLink("/toaboutUs.do"));
                about.putExtra("h5_need_userid", false);
                startActivity(about);
                break;
        }
    }

    /**
     * 百度自动更新回调
     */
    private class MyCPCheckUpdateCallback implements CPCheckUpdateCallback {

        @Override
        public void onCheckUpdateCallback(AppUpdateInfo appUpdateInfo, AppUpdateInfoForInstall appUpdateInfoForInstall) {
            // Three cases: a non-empty install path takes the first dialog branch, otherwise any
            // non-null update info takes the second, and with neither the user is told the app is
            // current. In the second branch the install info may be null when it is handed to the
            // dialog.
            if (appUpdateInfoForInstall != null && !TextUtils.isEmpty(appUpdateInfoForInstall.getInstallPath())) {
                // 自定义的打开新版本app的代码
                DialogUpdate dialogUpdate = new DialogUpdate(forceUpdate, appUpdateInfo, appUpdateInfoForInstall, MySettingActivity.this);
                dialogUpdate.setUpdateActionListener(new DialogUpdate.onUpdateActionListener() {
                    @Override
                    public void onNextAction() {
                        ToastUtils.showLongToast(MySettingActivity.this, "已是最新版本");
                    }

                    @Override
                    public void onCancelAction() {
                        // Cancelling the dialog closes the settings screen itself, not just the
                        // dialog.
                        finish();
                    }
                });
                dialogUpdate.show();

            } else if (appUpdateInfo != null) {
                // 进行一般的下载升级操作
                DialogUpdate dialogUpdate = new DialogUpdate(forceUpdate, appUpdateInfo, appUpdateInfoForInstall, MySettingActivity.this);
                dialogUpdate.setUpdateActionListener(new DialogUpdate.onUpdateActionListener() {
                    @Override
                    public void onNextAction() {
                        ToastUtils.showLongToast(MySettingActivity.this, "已是最新版本");
                    }

                    @Override
                    public void onCancelAction() {
                        // Same listener wiring as the first branch; only the case that led here
                        // differs.
                        finish();
                    }
                });
                dialogUpdate.show();
            } else {
                ToastUtils.showLongToast(MySettingActivity.this, "已是最新版本");
            }
        }
    }


    /**
     * 清除缓存
     */
    private void clearCache() {
        // Tries up to three times until getFolderSize() reports 0 or less; an exception is printed
        // and counts as a try. If the folder still holds files after that, no toast is shown.
        for (int i = 0; i < 3; i++) {
            try {
                GlideCatchUtil.getInstance().clearImageAllCache();
                // Example trace: if the first attempt throws and the second leaves a size of 0,
                // the toast appears on the second pass and the loop ends.
                if (GlideCatchUtil.getInstance().getFolderSize() <= 0) {
                    ToastUtils.showLongToast(this, "清除成功");
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取版本号
     */
    public String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // A null or empty version name is normalised to an empty string.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            // On a lookup failure the error is logged and versionName keeps its initial empty
            // value.
            MLog.e(e);
        }
        return versionName;
    }
}
