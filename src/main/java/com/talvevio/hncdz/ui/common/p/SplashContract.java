/*
 * Declares the splash screen contract: a view that takes system info, moves to the next screen and
 * asks for updates, and a presenter that fetches system info.
 */
package com.talvevio.hncdz.ui.common.p;

import com.talvevio.hncdz.model.bean.SystemInfoBean;
import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;

public interface SplashContract {

    interface View extends BaseView {
        void setSystemInfo(SystemInfoBean welcomeBean);

        void moveToNext();

        void askForUpdate();

        void getSystermInfo();
    }

    interface Presenter extends BasePresenter<View> {

        void getSystermInfo();

    }
}
