/*
 * Declares the contract for rating a finished charge. The presenter uploads photos and submits a
 * score with text and an image id. The view receives the submit result and the list of uploaded
 * photos paired with their server ids.
 */
package com.talvevio.hncdz.ui.charge.p;

import com.talvevio.hncdz.widget.takephoto.TPhotoInfo;
import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;
import com.m2.widget.takephoto.PhotoBean;

import java.util.List;

public interface CommentContract {

    interface View extends BaseView {

        void chargeScoreSuccess(String s);

        /**
         * CommentPresenter passes null when no file could be sent or the upload failed. It passes
         * an empty list when the returned id count does not match the photos sent.
         */
        void uploadImageListCallBack(List<TPhotoInfo> photoInfoList);
    }

    interface Presenter extends BasePresenter<View> {
        void chargeScore(String chargeId, Integer chargeScore, String chargeScoreInfo, String uuid);

        void uploadImage(List<PhotoBean> imageList);
    }
}
