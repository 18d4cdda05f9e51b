/*
 * Presenter for the pay-and-start step. Each method sends one request through DataManager's app
 * service, applies RxUtil's shared transformer and registers the subscription with addSubscribe.
 * On success it hands the result to the matching ChargePayContract.View callback; errors go to
 * CommonSubscriber's default handling. Fetching the user profile also updates the stored user
 * state in DataManager and RxUser and switches push registration before the view hears about it.
 */
package com.talvevio.hncdz.ui.charge.p;

import com.talvevio.hncdz.base.RxPresenter;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.model.bean.StartChargeBean;
import com.talvevio.hncdz.model.bean.UserInfoBean;
import com.talvevio.hncdz.model.http.CommonSubscriber;
import com.talvevio.hncdz.util.RxUtil;
import com.talvevio.hncdz.util.verify.Md5;

import javax.inject.Inject;

public class ChargePayPresenter extends RxPresenter<ChargePayContract.View> implements ChargePayContract.Presenter {

    /**
     * Source of the app service and the store for user info and push registration.
     */
    private DataManager mDataManager;

    /**
     * Second holder of the current user, updated alongside DataManager when a profile arrives.
     */
    private RxUser mRxUser;


    /**
     * Both dependencies are supplied by ChargePayPresenter_Factory.
     */
    @Inject
    public ChargePayPresenter(DataManager mDataManager, RxUser rxUser) {
        this.mDataManager = mDataManager;
        this.mRxUser = rxUser;
    }

    @Override
    public void getUserInfo(String userId) {
        addSubscribe(mDataManager.getAppService().getUserInfo(userId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<UserInfoBean>(mView) {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        // Order matters: both stores and push registration are updated before the
                        // view is told. By the time getUserInfoSuccess runs, DataManager and
                        // RxUser already hold this bean and its verify value.
                        mDataManager.setUserInfo(userInfoBean, userInfoBean.getVerify());
                        mRxUser.setUserInfoBean(userInfoBean, userInfoBean.getVerify());
                        // Uses the view's context, so the view must still be attached when the
                        // response arrives.
                        DataManager.switchPush(mView.getTContext(), userInfoBean.getId());
                        mView.getUserInfoSuccess(userInfoBean);

                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void validatePayPassword(String payPassword) {
        // The raw password is never sent; it is passed through Md5.mD5 first, and only that result
        // goes to the service.
        addSubscribe(mDataManager.getAppService().validatePayPassword(Md5.mD5(payPassword))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<Integer>(mView) {
                    @Override
                    public void onSuccess(Integer t) {
                        // The Integer result is unboxed into the view's int parameter, so a
                        // response without a value would throw here.
                        mView.validatePayPasswordSuccess(t);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void startCharge(String hlhtUri, String chargeId, String rechargeId) {
        // Whatever StartChargeBean the service returns is handed to the view as is.
        addSubscribe(mDataManager.getAppService().startCharge(hlhtUri, chargeId, rechargeId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<StartChargeBean>(mView) {
                    @Override
                    public void onSuccess(StartChargeBean t) {
                        mView.startChargeSuccess(t);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }
}
