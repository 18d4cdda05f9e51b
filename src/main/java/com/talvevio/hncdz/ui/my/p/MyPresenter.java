/*
 * Presenter for the profile screen with a single request. getUserInfo fetches the user by id,
 * stores the reply in DataManager and RxUser with its verify value, switches push for the reply's
 * id, and then hands the bean to the view. Errors are left to CommonSubscriber.
 */
package com.talvevio.hncdz.ui.my.p;

import com.talvevio.hncdz.base.RxPresenter;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.model.bean.UserInfoBean;
import com.talvevio.hncdz.model.http.CommonSubscriber;
import com.talvevio.hncdz.util.RxUtil;

import javax.inject.Inject;

public class MyPresenter extends RxPresenter<MyContract.View> implements MyContract.Presenter {

    private DataManager mDataManager;
    private RxUser mRxUser;

    @Inject
    public MyPresenter(DataManager dataManager, RxUser mrxuser) {
        this.mDataManager = dataManager;
        this.mRxUser = mrxuser;
    }


    @Override
    public void getUserInfo(String id) {
        addSubscribe(mDataManager.getAppService().getUserInfo(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<UserInfoBean>(mView) {
                    @Override
                    public void onSuccess(UserInfoBean result) {
                        // Both store calls come before getUserInfoSuccess, so they have already
                        // run by the time the view is notified.
                        mDataManager.setUserInfo(result, result.getVerify() );
                        mRxUser.setUserInfoBean(result, result.getVerify());
                        DataManager.switchPush(mView.getTContext(), result.getId() );
                        mView.getUserInfoSuccess(result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }
}
