/*
 * Declares the contract for the scan-or-enter-code step. A scanned value is checked with
 * chargeCheck, and a typed code is exchanged for a list of matching entries.
 */
package com.talvevio.hncdz.ui.charge.p;

import com.talvevio.hncdz.model.bean.ChargeCheckBean;
import com.talvevio.hncdz.model.bean.InputCodeExchangeInfoBean;
import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;

import java.util.List;

public interface ScanCodeContract {

    interface View extends BaseView {
        void chargeCheckSuccess(ChargeCheckBean chargeCheckBean);

        /**
         * Receives the exchange result list as the service returned it.
         */
        void inputCodeExchangeSuccess(List<InputCodeExchangeInfoBean> data);
    }


    interface Presenter extends BasePresenter<View> {
        void chargeCheck(String hlhtUri);

        void inputCodeExchange(String inputCode);
    }
}
