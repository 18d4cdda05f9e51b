/*
 * Contract for the pay-password screen. The presenter fetches the user, changes, sets or validates
 * a pay password, and requests a security code for a phone number. The view gets a callback for
 * each outcome, plus hooks to enable buttons and to show a remaining time.
 */
package com.talvevio.hncdz.ui.my.p;

import com.talvevio.hncdz.model.bean.UserInfoBean;
import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;

/**
 * 修改交易密码
 */
public interface MyPwdContract {
    interface View extends BaseView{
        void getUserInfoSuccess(UserInfoBean userInfo);
        void modifyPayPasswordSuccess();
        void setUsePayPasswordSuccess(String password);
        void validatePayPasswordSuccess(int statusCode);
        void setSendVertifyBtnClickbale(boolean clickable);
        void refreshTime(long time);
        void getSecurityCodeSuccess();
        void sendVertifyCodeFailure();
        void saveBtnClickbale(boolean clickable);
    }
    interface Presenter extends BasePresenter<View> {
        void getUserInfo(String id);
        void modifyPayPassword(String old, String newPayPwd);
        void setUsePayPassword(String newPayPwd);
        void validatePayPassword(String oldPayPwd);
        void getSecurityCode(String phone);
    }
}
