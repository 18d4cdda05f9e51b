package com.talvevio.hncdz.model.bean;

import com.talvevio.hncdz.model.DataManager;

/**
 * The logged-in user as the screens read it; starts from the user DataManager has stored.
 */
public class RxUser {

    private UserInfoBean mUserInfoBean;

    public RxUser(DataManager dataManager) {
        mUserInfoBean = dataManager.getUserInfo();
    }

    public void setUserInfoBean(UserInfoBean userInfoBean, String verify) {
        mUserInfoBean = userInfoBean == null ? new UserInfoBean() : userInfoBean;
    }

    public String getId() {
        return mUserInfoBean.getId();
    }

    public String getAccount() {
        return mUserInfoBean.getAccount();
    }

    public void clearUserInfo() {
        mUserInfoBean = new UserInfoBean();
    }
}
