/*
 * Gives fragments the setup and teardown of BaseActivity, tied to the fragment's view rather than
 * to the fragment itself. Setup waits for onViewCreated so ButterKnife can bind to the inflated
 * view. Teardown runs in onDestroyView, so a fragment whose view is rebuilt detaches and
 * re-attaches its presenter each time.
 */
package com.talvevio.hncdz.base;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;
import com.talvevio.hncdz.base.di.DaggerFragmentComponent;
import com.talvevio.hncdz.base.di.FragmentComponent;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment base, the same steps as BaseActivity over the fragment's view.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    @Inject
    protected T mPresenter;
    protected Context mContext;
    protected boolean isShowLoading = true;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is null once the fragment is detached from its activity; the same holds for
        // getTContext.
        mContext = getActivity();
        mUnbinder = ButterKnife.bind(this, view);
        // The presenter is injected only after binding, then attached before EventBus can deliver
        // anything.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        if (isEventBusUsed()) {
            EventBus.getDefault().register(this);
        }
        initEventAndData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Reverse of onViewCreated: stop events, detach the presenter, then release the bound
        // views.
        if (isEventBusUsed()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    protected FragmentComponent getFragmentComponent() {
        // Builds a new component on each call, like BaseActivity.getActivityComponent.
        return DaggerFragmentComponent.create(App.getInstance());
    }

    /**
     * The last location the app got, or null before the first one.
     */
    public AMapLocation getLocation() {
        return App.getInstance().getLocation();
    }

    protected boolean isEventBusUsed() {
        return false;
    }

    @Override
    public Context getTContext() {
        return getActivity();
    }

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initEventAndData(Bundle savedInstanceState);
}
