/*
 * Declares the contract for the charging screen. Its presenter takes requests to stop a charge,
 * list active charges, run a pre-charge check and submit a rating. The view receives each result
 * through a matching success callback.
 */
package com.talvevio.hncdz.ui.charge.p;

import com.talvevio.hncdz.model.bean.ChargeInfoBean;
import com.talvevio.hncdz.model.bean.StartChargeBean;
import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;

import java.util.List;

public interface ChargeContract {
    interface View extends BaseView {

        void stopChargeSuccess(StartChargeBean startChargeBean);

        void chargingListSuccess(List<ChargeInfoBean> chargeInfoBeanList);

        void preChargeCheckSuccess(String s);

        void chargeScoreSuccess(String s);
    }


    interface Presenter extends BasePresenter<View> {

        void stopCharge(String chargeId);

        void chargingList();

        void preChargeCheck();

        /**
         * Same four arguments as the rating call in CommentContract; ChargePresenter forwards them
         * to the app service unchanged.
         */
        void chargeScore(String chargeId, Integer chargeScore, String chargeScoreInfo, String chargeScoreImgUuid);

    }
}
