/*
 * Fetches system info from the app service on the schedulers that RxUtil applies, stores it in the
 * DataManager on success, and hands it to the view. On failure the view gets null instead, so the
 * screen still moves on.
 */
package com.talvevio.hncdz.ui.common.p;

import com.talvevio.hncdz.base.RxPresenter;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.SystemInfoBean;
import com.talvevio.hncdz.model.http.CommonSubscriber;
import com.talvevio.hncdz.util.RxUtil;

import javax.inject.Inject;

public class SplashPresenter extends RxPresenter<SplashContract.View> implements SplashContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public SplashPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getSystermInfo() {
        addSubscribe(mDataManager.getAppService().systemInfo().compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<SystemInfoBean>(mView) {
                    @Override
                    public void onSuccess(SystemInfoBean systemInfoBean) {
                        mDataManager.setSystemInfo(systemInfoBean);
                        mView.setSystemInfo(systemInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Passing null rather than doing nothing lets the view continue after a
                        // failed request; SplashActivity ignores the argument and moves to the
                        // main screen either way.
                        mView.setSystemInfo(null);
                    }
                }));
    }

}
