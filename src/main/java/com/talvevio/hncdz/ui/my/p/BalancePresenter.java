/*
 * Runs the balance screen's server calls. Each request comes from DataManager's app service,
 * passes through RxUtil's scheduler helper and is subscribed with a CommonSubscriber tied to the
 * view. The subscription is then handed to addSubscribe. getUserInfo refreshes the stored user
 * before telling the view. payOrderUpdate and moneyRecharge report success or failure back through
 * their own callbacks.
 */
package com.talvevio.hncdz.ui.my.p;

import com.talvevio.hncdz.base.RxPresenter;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.MoneyRechargeBean;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.model.bean.UserInfoBean;
import com.talvevio.hncdz.model.http.CommonSubscriber;
import com.talvevio.hncdz.util.RxUtil;

import javax.inject.Inject;

/**
 * 账户余额、充值订单、订单状态更新
 */
public class BalancePresenter extends RxPresenter<BalanceContract.View> implements BalanceContract.Presenter {

    private DataManager mDataManager;
    /**
     * Supplies the id for getUserInfo and receives the refreshed user data.
     */
    private RxUser mRxUser;

    @Inject
    public BalancePresenter(DataManager dataManager, RxUser mrxuser) {
        this.mDataManager = dataManager;
        this.mRxUser = mrxuser;
    }

    @Override
    public void getUserInfo() {
        // The id comes from the injected RxUser, so callers pass nothing.
        addSubscribe(mDataManager.getAppService().getUserInfo(mRxUser.getId())
                .compose(RxUtil.<UserInfoBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<UserInfoBean>(mView) {
                    @Override
                    public void onSuccess(UserInfoBean result) {
                        // Same order as MyPresenter: cache, user holder, push, then the view.
                        mDataManager.setUserInfo(result, result.getVerify());
                        mRxUser.setUserInfoBean(result, result.getVerify());
                        // Uses the view's context and the returned user id.
                        DataManager.switchPush(mView.getTContext(), result.getId());
                        mView.getUserInfoSuccess(result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        // Only the base error handling runs, and the view gets no
                        // getUserInfoSuccess call.
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void payOrderUpdate(String orderId, String account, String tradeNo, String status) {
        addSubscribe(mDataManager.getAppService().payOrderUpdate(orderId, account, tradeNo, status)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String result) {
                        // The result string is ignored, and any success reports true.
                        mView.payOrderUpdateCallback(true);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                        // The view may have been detached by the time the error arrives, so it is
                        // checked before the failure callback.
                        if (mView != null) {
                            mView.payOrderUpdateCallback(false);
                        }
                    }
                }));
    }

    @Override
    public void moneyRecharge(String price, int payType, String destiAccount, int useType, int refundToStarAccount) {
        // All five arguments are sent to the service unchanged.
        addSubscribe(mDataManager.getAppService().moneyRecharge(price, payType, destiAccount, useType, refundToStarAccount)
                .compose(RxUtil.<MoneyRechargeBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<MoneyRechargeBean>(mView) {
                    @Override
                    public void onSuccess(MoneyRechargeBean result) {
                        mView.moneyRechargeCallback("0", result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                        if (mView != null) {
                            // The failure callback runs after the base error handling.
                            mView.moneyRechargeCallback("-1", null);
                        }
                    }
                }));
    }
}
