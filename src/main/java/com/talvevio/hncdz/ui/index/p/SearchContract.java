/*
 * Declares the search screen's presenter and view as empty extensions of BasePresenter and
 * BaseView.
 */
package com.talvevio.hncdz.ui.index.p;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;

/**
 * <pre>
 *     desc   : 搜索界面
 * </pre>
 */
public interface SearchContract {

    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {

    }
}
