/*
 * Pairs the view and presenter of the profile screen: the presenter fetches a user by id and the
 * view receives the resulting UserInfoBean.
 */
package com.talvevio.hncdz.ui.my.p;

import com.talvevio.hncdz.model.bean.UserInfoBean;
import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;

public interface MyContract {
    interface View extends BaseView{
        void getUserInfoSuccess(UserInfoBean userInfoBean);
    }
    interface Presenter extends BasePresenter<View> {
        void getUserInfo(String id);
    }
}
