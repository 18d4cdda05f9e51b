package com.talvevio.hncdz.ui.my.p;

import com.talvevio.hncdz.model.bean.MoneyRechargeBean;
import com.talvevio.hncdz.model.bean.UserInfoBean;
import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;

/**
 * 账户余额与充值
 */
public interface BalanceContract {
    interface View extends BaseView {
        /**
         * code "0": the order was created; "-1": it failed and the bean is null.
         */
        void moneyRechargeCallback(String code, MoneyRechargeBean moneyRechargeBean);
        void payOrderUpdateCallback(boolean isUpdate);
        void getUserInfoSuccess(UserInfoBean userInfoBean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Loads the logged-in user (RxUser id).
         */
        void getUserInfo();
        void payOrderUpdate(String orderId, String account, String tradeNo, String status);
        void moneyRecharge(String price, int payType, String destiAccount, int useType, int refundToStarAccount);
    }
}
