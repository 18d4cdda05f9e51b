/*
 * Switches between IndexFragment and MyFragment in one container with hide and show transactions
 * driven by the bottom RadioGroup. The charge item never stays selected: it opens ChargeActivity
 * or LoginActivity and re-checks the index item. On startup GuideActivity is opened when
 * DataManager reports a guide is needed.
 */
package com.talvevio.hncdz.ui.main;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.App;
import com.talvevio.hncdz.base.BaseActivity;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.event.BusEvent;
import com.talvevio.hncdz.ui.account.v.LoginActivity;
import com.talvevio.hncdz.ui.charge.v.ChargeActivity;
import com.talvevio.hncdz.ui.common.v.GuideActivity;
import com.talvevio.hncdz.ui.main.index.IndexFragment;
import com.talvevio.hncdz.ui.main.my.MyFragment;
import com.m2.utils.ActivityUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 主界面：fragment容器 + 底部菜单（首页/充电/我的）。
 * 充电、我的需要登录，否则打开登录页并回到首页。
 */
public class MainActivity extends BaseActivity {
    private static final String TAG_INDEX = "main_index";
    private static final String TAG_MY = "main_my";

    /**
     * Must be injected before initEventAndData runs, since that method calls isNeedGuide on it.
     */
    @Inject
    DataManager mDataManager;

    private RadioGroup mRgMenu;
    private IndexFragment mIndexFragment;
    private MyFragment mMyFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // After recreation the fragment manager restores both fragments; finding them by tag
        // reuses them so showFragment does not add duplicates.
        mIndexFragment = (IndexFragment) getFragmentManager().findFragmentByTag(TAG_INDEX);
        mMyFragment = (MyFragment) getFragmentManager().findFragmentByTag(TAG_MY);
        mRgMenu = (RadioGroup) findViewById(R.id.frame_rg_menu);
        // The check runs before the listener is set, so it only selects the item, and showIndex is
        // called directly afterwards.
        mRgMenu.check(R.id.frame_rb_index);
        showIndex();
        mRgMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.frame_rb_index:
                        showIndex();
                        break;
                    case R.id.frame_rb_charge:
                        // 充电是单独的页面，打开后菜单回到首页
                        if (App.getInstance().isLoggedIn()) {
                            ActivityUtils.getInstance().showActivity(MainActivity.this, ChargeActivity.class);
                        } else {
                            ActivityUtils.getInstance().showActivity(MainActivity.this, LoginActivity.class);
                        }
                        // Checking the index item re-enters this listener and runs showIndex, so
                        // the index page is shown even if My was showing before.
                        group.check(R.id.frame_rb_index);
                        break;
                    case R.id.frame_rb_my:
                        if (App.getInstance().isLoggedIn()) {
                            // Posted each time a logged-in user selects My, before the fragment is
                            // shown.
                            EventBus.getDefault().post(new BusEvent(7, new Bundle()));
                            showMy();
                        } else {
                            ActivityUtils.getInstance().showActivity(MainActivity.this, LoginActivity.class);
                            group.check(R.id.frame_rb_index);
                        }
                        break;
                }
            }
        });
        if (mDataManager.isNeedGuide()) {
            startActivity(new Intent(this, GuideActivity.class));
        }
    }

    private void showIndex() {
        if (mIndexFragment == null) {
            mIndexFragment = IndexFragment.newInstance();
        }
        showFragment(mIndexFragment, TAG_INDEX, mMyFragment);
    }

    private void showMy() {
        if (mMyFragment == null) {
            mMyFragment = MyFragment.newInstance();
        }
        showFragment(mMyFragment, TAG_MY, mIndexFragment);
    }

    /**
     * The other fragment is hidden only if it was added; the wanted one is shown, or added with
     * its tag the first time. commitAllowingStateLoss lets a switch after state saving go through,
     * though such a change can be lost if the activity is later restored.
     */
    private void showFragment(Fragment show, String tag, Fragment hide) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (hide != null && hide.isAdded()) {
            ft.hide(hide);
        }
        if (show.isAdded()) {
            ft.show(show);
        } else {
            ft.add(R.id.main_container, show, tag);
        }
        ft.commitAllowingStateLoss();
        // 立即执行，避免连续切换时重复add
        getFragmentManager().executePendingTransactions();
    }
}
