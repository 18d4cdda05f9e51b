/*
 * Runs the fixed setup sequence of every screen in onCreate and the reverse teardown in onDestroy.
 * Subclasses supply the layout, fill mPresenter in initInject, and reach initEventAndData only
 * after the views are bound, the presenter is attached and EventBus is registered. Full screen and
 * EventBus are switched on by overriding the two boolean hooks.
 */
package com.talvevio.hncdz.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;
import com.talvevio.hncdz.base.di.ActivityComponent;
import com.talvevio.hncdz.base.di.DaggerActivityComponent;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen base: layout, view binding, injection, presenter attach and EventBus registration, in
 * that order, before initEventAndData.
 */
public abstract class BaseActivity<T extends BasePresenter> extends Activity implements BaseView {

    @Inject
    protected T mPresenter;
    protected Context mContext;
    protected boolean isShowLoading = true;
    private Unbinder mUnbinder;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isNeedFullScreen()) {
            // Window flags are set before setContentView so that the first layout already uses the
            // full screen.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mContext = this;
        setContentView(getLayoutId());
        // Binding needs the content view to exist, so it has to follow setContentView.
        mUnbinder = ButterKnife.bind(this);
        onViewCreated();
        if (isEventBusUsed()) {
            EventBus.getDefault().register(this);
        }
        initEventAndData(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    protected void onViewCreated() {
        // Injection fills mPresenter; a subclass that injects nothing leaves it null, and attach
        // is then skipped.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in reverse of setup: events stop first, so none reaches a presenter that
        // is detached just after.
        if (isEventBusUsed()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    protected ActivityComponent getActivityComponent() {
        // Each call builds a new component with fresh providers.
        return DaggerActivityComponent.create(App.getInstance());
    }

    /**
     * Hides the navigation bar and keeps the screen immersive.
     */
    public void hideBottomUIMenu() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public boolean isNeedFullScreen() {
        return false;
    }

    protected boolean isEventBusUsed() {
        return false;
    }

    @Override
    public Context getTContext() {
        return this;
    }

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initEventAndData(Bundle savedInstanceState);
}
