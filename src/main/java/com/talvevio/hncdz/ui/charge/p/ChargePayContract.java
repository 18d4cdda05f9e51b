/*
 * Declares the contract for the pay-and-start step: pay-password validation, starting a charge and
 * fetching the user profile, each answered by one view callback.
 */
package com.talvevio.hncdz.ui.charge.p;

import com.talvevio.hncdz.model.bean.StartChargeBean;
import com.talvevio.hncdz.model.bean.UserInfoBean;
import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;

public interface ChargePayContract {
    interface View extends BaseView {

        /**
         * The presenter forwards the server's integer result here without interpreting it.
         */
        void validatePayPasswordSuccess(int isOK);

        void startChargeSuccess(StartChargeBean chargeBean);

        void getUserInfoSuccess(UserInfoBean userInfoBean);
    }


    interface Presenter extends BasePresenter<View> {

        void validatePayPassword(String payPassword);

        /**
         * The three identifiers are passed straight through to the service in this order.
         */
        void startCharge(String hlhtUri, String chargeId, String rechargeId);

        void getUserInfo(String userId);

    }
}
