/*
 * Handles the pay-password screen's server calls. The send-code path: getSecurityCode sends the
 * SMS; on success it starts a 60-second countdown; on failure it re-enables the send button.
 * Setting a first password needs setSecurityCode before setUsePayPassword. Changing a password is
 * validatePayPassword, then modifyPayPassword. Every request goes through RxUtil's scheduler
 * helper and is handed to addSubscribe.
 */
package com.talvevio.hncdz.ui.my.p;

import com.talvevio.hncdz.base.RxPresenter;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.model.bean.UserInfoBean;
import com.talvevio.hncdz.model.http.CommonSubscriber;
import com.talvevio.hncdz.util.RxUtil;
import com.talvevio.hncdz.util.verify.Md5;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 支付密码：短信验证码（60秒倒计时）、首次设置、校验原密码后修改
 */
public class MyPwdPresenter extends RxPresenter<MyPwdContract.View> implements MyPwdContract.Presenter {

    /**
     * Seconds before the send button can be used again.
     */
    private static final long COUNT_DOWN = 60;

    private DataManager mDataManager;
    private RxUser mRxUser;

    /**
     * The sms code the view last handed over; setUsePayPassword sends it with the new password.
     */
    private String mSecurityCode;

    @Inject
    public MyPwdPresenter(DataManager dataManager, RxUser mrxuser) {
        this.mDataManager = dataManager;
        this.mRxUser = mrxuser;
    }

    public void setSecurityCode(String securityCode) {
        this.mSecurityCode = securityCode;
    }

    @Override
    public void getUserInfo(String id) {
        // Unlike BalancePresenter, the caller supplies the user id.
        addSubscribe(mDataManager.getAppService().getUserInfo(id)
                .compose(RxUtil.<UserInfoBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<UserInfoBean>(mView) {
                    @Override
                    public void onSuccess(UserInfoBean result) {
                        // On success the user is stored in DataManager and RxUser, push is
                        // switched for the returned id, and only then is the view told.
                        mDataManager.setUserInfo(result, result.getVerify());
                        mRxUser.setUserInfoBean(result, result.getVerify());
                        DataManager.switchPush(mView.getTContext(), result.getId());
                        mView.getUserInfoSuccess(result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        // Failures get only the base handling, with no view callback.
                        super.onError(originalThrowable);
                    }
                }));
    }

    /**
     * Both passwords go to the server as MD5.
     */
    @Override
    public void modifyPayPassword(String old, String newPayPwd) {
        addSubscribe(mDataManager.getAppService().modifyPayPassword(Md5.mD5(old), Md5.mD5(newPayPwd))
                .compose(RxUtil.<String>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String result) {
                        mView.modifyPayPasswordSuccess();
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        // A failed change reaches the view only through the base error handling.
                        super.onError(originalThrowable);
                    }
                }));
    }

    /**
     * Sends the new password (MD5) with the code set through setSecurityCode.
     */
    @Override
    public void setUsePayPassword(String newPayPwd) {
        addSubscribe(mDataManager.getAppService().setUsePayPassword(Md5.mD5(newPayPwd), mSecurityCode)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String result) {
                        mView.setUsePayPasswordSuccess(result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    /**
     * The server answers 1 when the old password is right, 0 otherwise.
     */
    @Override
    public void validatePayPassword(String oldPayPwd) {
        addSubscribe(mDataManager.getAppService().validatePayPassword(Md5.mD5(oldPayPwd))
                .compose(RxUtil.<Integer>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<Integer>(mView) {
                    @Override
                    public void onSuccess(Integer result) {
                        // A null body is passed on as 0, the same value as a wrong password.
                        mView.validatePayPasswordSuccess(result == null ? 0 : result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void getSecurityCode(String phone) {
        addSubscribe(mDataManager.getAppService().getSecurityCode(phone)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String result) {
                        // The view is told before the countdown starts, so startCountDown's button
                        // and time updates follow the success callback.
                        mView.getSecurityCodeSuccess();
                        startCountDown();
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                        // On failure the button is re-enabled, since no countdown was started.
                        if (mView != null) {
                            mView.sendVertifyCodeFailure();
                            mView.setSendVertifyBtnClickbale(true);
                        }
                    }
                }));
    }

    /**
     * One tick a second on the main thread: refreshTime(59 .. 0), then the button is enabled again.
     * Each tick is a fresh one-second timer (not a periodic schedule), so the count follows the
     * main looper's clock.
     */
    private void startCountDown() {
        // The button is disabled before the first tick arrives.
        mView.setSendVertifyBtnClickbale(false);
        // Shows 60 at once, so the display runs 60, 59, …, 0 over one minute.
        mView.refreshTime(COUNT_DOWN);
        // repeat(60) runs the one-second timer 60 times in all, one tick per run.
        addSubscribe(Flowable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .repeat(COUNT_DOWN)
                .subscribe(new Consumer<Long>() {
                    // The counter lives in this consumer, so each startCountDown call starts its
                    // own count at 60.
                    private long remaining = COUNT_DOWN;

                    @Override
                    public void accept(Long tick) throws Exception {
                        // A tick with no attached view is dropped without counting down.
                        if (mView == null) {
                            return;
                        }
                        remaining--;
                        mView.refreshTime(remaining);
                        // remaining reaches 0 exactly on the 60th counted tick, which re-enables
                        // the button.
                        if (remaining <= 0) {
                            mView.setSendVertifyBtnClickbale(true);
                        }
                    }
                }));
    }
}
