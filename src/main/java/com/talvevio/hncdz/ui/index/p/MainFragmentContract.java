/*
 * Declares an empty presenter and view pair for the main fragment; neither adds anything to
 * BasePresenter or BaseView.
 */
package com.talvevio.hncdz.ui.index.p;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;

/**
 * <pre>
 *     desc   : 主界面的VP与视图切换
 * </pre>
 */
public interface MainFragmentContract {

    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {

    }
}
