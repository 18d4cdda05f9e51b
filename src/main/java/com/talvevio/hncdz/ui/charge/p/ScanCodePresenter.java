/*
 * Presenter for the scan-or-enter-code step. Both methods send one app-service request through
 * DataManager, apply RxUtil's transformer and register the subscription with addSubscribe.
 * Successful responses go unchanged to the matching ScanCodeContract.View callback, and errors go
 * to CommonSubscriber's default handling.
 */
package com.talvevio.hncdz.ui.charge.p;

import com.talvevio.hncdz.base.RxPresenter;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.ChargeCheckBean;
import com.talvevio.hncdz.model.bean.InputCodeExchangeInfoBean;
import com.talvevio.hncdz.model.http.CommonSubscriber;
import com.talvevio.hncdz.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class ScanCodePresenter extends RxPresenter<ScanCodeContract.View> implements ScanCodeContract.Presenter {

    private DataManager mDataManager;


    @Inject
    public ScanCodePresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void inputCodeExchange(String inputCode) {

        // The typed code is sent as is. Any trimming or validation has to happen in the caller.
        addSubscribe(mDataManager.getAppService().inputCodeExchange(inputCode)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<InputCodeExchangeInfoBean>>(mView) {
                    @Override
                    public void onSuccess(List<InputCodeExchangeInfoBean> exchangeInfoBeanList) {
                        mView.inputCodeExchangeSuccess(exchangeInfoBeanList);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));

    }

    @Override
    public void chargeCheck(String hlhtUri) {
        // The scanned value is sent unchanged, and the check result goes straight to the view.
        addSubscribe(mDataManager.getAppService().chargeCheck(hlhtUri)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChargeCheckBean>(mView) {
                    @Override
                    public void onSuccess(ChargeCheckBean chargeCheckBean) {
                        mView.chargeCheckSuccess(chargeCheckBean);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }
}
