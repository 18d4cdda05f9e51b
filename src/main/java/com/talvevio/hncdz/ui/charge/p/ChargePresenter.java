/*
 * Presenter for the charging screen. Each of its four methods issues one app-service request
 * through DataManager, applies RxUtil's transformer and registers the subscription with
 * addSubscribe. On success it forwards the response unchanged to the matching ChargeContract.View
 * callback. Errors are left to CommonSubscriber's default handling, and no state is kept between
 * calls apart from the injected DataManager.
 */
package com.talvevio.hncdz.ui.charge.p;

import com.talvevio.hncdz.base.RxPresenter;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.ChargeInfoBean;
import com.talvevio.hncdz.model.bean.StartChargeBean;
import com.talvevio.hncdz.model.http.CommonSubscriber;
import com.talvevio.hncdz.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class ChargePresenter extends RxPresenter<ChargeContract.View> implements ChargeContract.Presenter {

    /**
     * Only used to reach the app service.
     */
    private DataManager mDataManager;


    @Inject
    public ChargePresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void chargeScore(String chargeId, Integer chargeScore, String chargeScoreInfo, String chargeScoreImgUuid) {
        // Sends the rating, its text and the uploaded image id together. The image id would come
        // from CommentPresenter's upload result if the caller has one.
        addSubscribe(mDataManager.getAppService().chargeScore(chargeId, chargeScore, chargeScoreInfo, chargeScoreImgUuid)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String t) {
                        mView.chargeScoreSuccess(t);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void stopCharge(String chargeId) {
        // The stop response is typed as StartChargeBean, the same bean that starting a charge
        // returns.
        addSubscribe(mDataManager.getAppService().stopCharge(chargeId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<StartChargeBean>(mView) {
                    @Override
                    public void onSuccess(StartChargeBean t) {
                        mView.stopChargeSuccess(t);

                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void chargingList() {
        // Takes no arguments. Which charges are listed is decided by the service, and the list is
        // passed on as received, empty or not.
        addSubscribe(mDataManager.getAppService().chargingList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<ChargeInfoBean>>(mView) {
                    @Override
                    public void onSuccess(List<ChargeInfoBean> chargeInfoBeanList) {
                        mView.chargingListSuccess(chargeInfoBeanList);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void preChargeCheck() {
        // The check's string result goes to the view uninterpreted.
        addSubscribe(mDataManager.getAppService().preChargeCheck()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String s) {
                        mView.preChargeCheckSuccess(s);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }
}
