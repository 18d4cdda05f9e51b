/*
 * Contract for the profile edit screen: the presenter loads a user, modifies the head image, name
 * and birthday, and uploads photos, and it answers through the three View callbacks.
 */
package com.talvevio.hncdz.ui.my.p;

import com.talvevio.hncdz.model.bean.UserInfoBean;
import com.talvevio.hncdz.widget.takephoto.TPhotoInfo;
import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;
import com.m2.widget.takephoto.PhotoBean;

import java.util.List;

public interface MyInfoContract {
    interface View extends BaseView{
        void getUserInfoSuccess(UserInfoBean userInfoBean);
        void modifySuccess(UserInfoBean userInfoBean);
        /**
         * Receives null when no file could be sent or the upload failed, and an empty list when
         * the number of returned ids does not match the photos sent.
         */
        void uploadImageListCallBack(List<TPhotoInfo> list);
    }
    interface Presenter extends BasePresenter<View> {
        void getUserInfo(String id);
        void modify(String id, String headImg, String name, String birthday);
        void uploadImage(List<PhotoBean> photoBeanList);
    }
}
