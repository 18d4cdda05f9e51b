/*
 * Pay-password screen with two modes, chosen by the hasPayPwd flag in the user info. Without a pay
 * password, the user requests an SMS code for the phone number from the user info. Save then sends
 * the code and the new password through setSecurityCode and setUsePayPassword. With one, the
 * old-password row is shown. Save first calls validatePayPassword, and modifyPayPassword follows
 * only when validatePayPasswordSuccess receives status 1. A shared TextWatcher re-runs
 * checkSaveBtn after every edit, so save is enabled only while the current mode's two fields are
 * filled. Either success shows a toast and closes the screen.
 */
package com.talvevio.hncdz.ui.my.v;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.BaseActivity;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.model.bean.UserInfoBean;
import com.talvevio.hncdz.ui.my.p.MyPwdContract;
import com.talvevio.hncdz.ui.my.p.MyPwdPresenter;
import com.talvevio.hncdz.widget.HeadCustomeView;
import com.talvevio.hncdz.widget.toast.ToastUtils;

import javax.inject.Inject;

/**
 * 支付密码：没有时用短信验证码设置，有时校验原密码后修改
 */
public class MyPayPwdActivity extends BaseActivity<MyPwdPresenter> implements MyPwdContract.View {

    @Inject
    RxUser mRxUser;

    HeadCustomeView mHeadview;
    TextView mPhoneTv;
    EditText mCodeEdt;
    Button mSendBtn;
    View mOldLl;
    EditText mOldEdt;
    EditText mNewEdt;
    Button mSaveBtn;

    /**
     * From the user info: true when a pay password is already set (modify), false to set one.
     */
    private boolean hasPayPwd = false;
    /**
     * Null until getUserInfoSuccess sets it, so sendCode refuses to send before the user info has
     * loaded.
     */
    private String mPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_pay_pwd;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mHeadview = (HeadCustomeView) findViewById(R.id.headview);
        mPhoneTv = (TextView) findViewById(R.id.pwd_phone_tv);
        mCodeEdt = (EditText) findViewById(R.id.pwd_code_edt);
        mSendBtn = (Button) findViewById(R.id.pwd_send_btn);
        mOldLl = findViewById(R.id.pwd_old_ll);
        mOldEdt = (EditText) findViewById(R.id.pwd_old_edt);
        mNewEdt = (EditText) findViewById(R.id.pwd_new_edt);
        mSaveBtn = (Button) findViewById(R.id.pwd_save_btn);

        mHeadview.setTitle("支付密码");
        mHeadview.closeAct(this);

        // One watcher is shared by the code, old and new fields, so any edit re-checks whether
        // save can be enabled.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSaveBtn();
            }
        };
        mCodeEdt.addTextChangedListener(watcher);
        mOldEdt.addTextChangedListener(watcher);
        mNewEdt.addTextChangedListener(watcher);

        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        mSaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // All fields start empty, so this disables save. Until user info arrives, hasPayPwd is
        // false and the screen checks set-mode rules.
        checkSaveBtn();

        mPresenter.getUserInfo(mRxUser.getId());
    }

    /**
     * Text is trimmed, so whitespace-only input counts as empty in checkSaveBtn and is sent
     * trimmed.
     */
    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Modify needs the old and the new password; setting needs the sms code and the new one.
     */
    private void checkSaveBtn() {
        boolean filled;
        if (hasPayPwd) {
            filled = !TextUtils.isEmpty(text(mOldEdt)) && !TextUtils.isEmpty(text(mNewEdt));
        } else {
            filled = !TextUtils.isEmpty(text(mCodeEdt)) && !TextUtils.isEmpty(text(mNewEdt));
        }
        saveBtnClickbale(filled);
    }

    private void sendCode() {
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.showLongToast(this, "未获取到手机号");
            return;
        }
        // Disabled while the request runs; the presenter enables it again on failure.
        setSendVertifyBtnClickbale(false);
        mPresenter.getSecurityCode(mPhone);
    }

    private void save() {
        if (hasPayPwd) {
            // The old password is checked first; validatePayPasswordSuccess goes on.
            mPresenter.validatePayPassword(text(mOldEdt));
        } else {
            // In set mode, the code is handed to the presenter before the new password is
            // submitted.
            mPresenter.setSecurityCode(text(mCodeEdt));
            mPresenter.setUsePayPassword(text(mNewEdt));
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfo) {
        if (userInfo == null) {
            return;
        }
        mPhone = userInfo.getPhone();
        mPhoneTv.setText(mPhone == null ? "" : mPhone);
        // Only a value of exactly 1 selects modify mode. Save is re-checked because the required
        // fields depend on the mode.
        hasPayPwd = userInfo.getHasPayPwd() == 1;
        mOldLl.setVisibility(hasPayPwd ? View.VISIBLE : View.GONE);
        checkSaveBtn();
    }

    @Override
    public void modifyPayPasswordSuccess() {
        ToastUtils.showLongToast(this, "设置成功");
        finish();
    }

    @Override
    public void setUsePayPasswordSuccess(String password) {
        ToastUtils.showLongToast(this, "设置成功");
        finish();
    }

    @Override
    public void validatePayPasswordSuccess(int statusCode) {
        if (statusCode == 1) {
            // Both fields are read again when the callback runs, so any edit made after tapping
            // save is what gets sent.
            mPresenter.modifyPayPassword(text(mOldEdt), text(mNewEdt));
        } else {
            ToastUtils.showLongToast(this, "原支付密码错误");
        }
    }

    @Override
    public void setSendVertifyBtnClickbale(boolean clickable) {
        mSendBtn.setEnabled(clickable);
        // The label is restored only when the button is re-enabled. While it is disabled,
        // refreshTime shows the countdown, for example time 45 as "45秒".
        if (clickable) {
            mSendBtn.setText("获取验证码");
        }
    }

    @Override
    public void refreshTime(long time) {
        mSendBtn.setText(time + "秒");
    }

    @Override
    public void getSecurityCodeSuccess() {
        ToastUtils.showLongToast(this, "验证码已发送");
    }

    @Override
    public void sendVertifyCodeFailure() {
        // Resets only the label. Enabling the button again is left to setSendVertifyBtnClickbale.
        mSendBtn.setText("获取验证码");
    }

    @Override
    public void saveBtnClickbale(boolean clickable) {
        mSaveBtn.setEnabled(clickable);
    }
}
