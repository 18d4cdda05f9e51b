/*
 * Tracks the view it serves and the Rx subscriptions started for it, so that detachView can cancel
 * all pending work at once.
 */
package com.talvevio.hncdz.base;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter base: keeps the requests of its view and disposes them when the view detaches.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    protected CompositeDisposable mCompositeDisposable;

    protected void addSubscribe(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (mCompositeDisposable != null) {
            // clear disposes every held subscription but leaves the container usable, so the same
            // presenter can attach again and add new ones. After this mView is null, so late
            // callbacks must check it.
            mCompositeDisposable.clear();
        }
        this.mView = null;
    }
}
