package com.m2.presenter;

import com.m2.view.BaseView;

/**
 * MVP presenter bound to one view between attachView and detachView.
 */
public interface BasePresenter<T extends BaseView> {
    void attachView(T view);

    void detachView();
}
