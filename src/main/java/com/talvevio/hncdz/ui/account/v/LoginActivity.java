/*
 * Signs the user in with account and password. A successful login stores the user in DataManager
 * and RxUser, switches push to the user's id, posts event type 3 and finishes. Failures are shown
 * by CommonSubscriber. When opened from the frame, finish() also posts type 2 once, so a login
 * there sends 3 and then 2.
 */
package com.talvevio.hncdz.ui.account.v;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.BaseActivity;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.model.bean.UserInfoBean;
import com.talvevio.hncdz.model.event.BusEvent;
import com.talvevio.hncdz.model.http.CommonSubscriber;
import com.talvevio.hncdz.util.RxUtil;
import com.talvevio.hncdz.widget.HeadCustomeView;
import com.talvevio.hncdz.widget.toast.ToastUtils;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 * Opened with from=frame by FrameActivity; closing it then posts type 2 so the frame restores its tab.
 */
public class LoginActivity extends BaseActivity {

    @Inject
    DataManager mDataManager;
    @Inject
    RxUser mRxUser;

    HeadCustomeView mHeadview;
    EditText mLoginAccountEdt;
    EditText mLoginPwdEdt;
    Button mLoginBtn;

    /**
     * Holds the login request so that onDestroy can dispose of it and a late response is not
     * delivered to a finished activity.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Type 2 is posted at most once, however often finish() is called.
     */
    private boolean isFrameNotified = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mHeadview = (HeadCustomeView) findViewById(R.id.headview);
        mLoginAccountEdt = (EditText) findViewById(R.id.login_account_edt);
        mLoginPwdEdt = (EditText) findViewById(R.id.login_pwd_edt);
        mLoginBtn = (Button) findViewById(R.id.login_btn);

        mHeadview.setTitle("登录");
        mHeadview.closeAct(this);
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // The account is trimmed but the password is used as typed, so spaces in it count.
        String account = mLoginAccountEdt.getText().toString().trim();
        String password = mLoginPwdEdt.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            ToastUtils.showLongToast(this, "请输入账号和密码");
            return;
        }
        // A wrong password comes back as an HTTP error; CommonSubscriber shows the server's message.
        mCompositeDisposable.add(mDataManager.getAppService().login(account, password)
                .compose(RxUtil.<UserInfoBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<UserInfoBean>(this) {
                    @Override
                    public void onSuccess(UserInfoBean user) {
                        // The user is stored in both places before type 3 is posted, so anything
                        // reacting to that event finds it already set.
                        mDataManager.setUserInfo(user, user.getVerify());
                        mRxUser.setUserInfoBean(user, user.getVerify());
                        DataManager.switchPush(LoginActivity.this, user.getId());
                        ToastUtils.showLongToast(LoginActivity.this, "登录成功");
                        EventBus.getDefault().post(new BusEvent(3, new Bundle()));
                        // Goes through the override below, which may post type 2 after the type 3
                        // above.
                        finish();
                    }
                }));
    }

    @Override
    public void finish() {
        // Covers both the login and the back/close paths.
        if (!isFrameNotified && getIntent() != null && "frame".equals(getIntent().getStringExtra("from"))) {
            // Set before posting, so any later finish() call cannot post again.
            isFrameNotified = true;
            EventBus.getDefault().post(new BusEvent(2, new Bundle()));
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops the subscriber before the activity is torn down.
        mCompositeDisposable.dispose();
        super.onDestroy();
    }
}
