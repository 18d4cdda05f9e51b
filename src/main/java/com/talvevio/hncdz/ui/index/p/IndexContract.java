/*
 * Pairs the index screen's presenter with a view that exposes three argument-free switch
 * callbacks; the presenter declares nothing beyond BasePresenter.
 */
package com.talvevio.hncdz.ui.index.p;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;

/**
 * <pre>
 *     desc   : 首页的VP与视图切换
 * </pre>
 */
public interface IndexContract {

    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {

        void switchCity();

        void switchSearch();

        void switchSearchCancel();

    }
}
