/*
 * Confirms and starts a charge for a pile already checked by the scanner screen. It shows the pile
 * and price, plus the balance loaded on open, then validates the typed pay password through the
 * presenter. Only a result of 1 starts the charge, using the three ids kept from the intent. On
 * start it posts type 14 and finishes.
 */
package com.talvevio.hncdz.ui.charge.v;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.BaseActivity;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.model.bean.StartChargeBean;
import com.talvevio.hncdz.model.bean.UserInfoBean;
import com.talvevio.hncdz.model.event.BusEvent;
import com.talvevio.hncdz.ui.charge.p.ChargePayContract;
import com.talvevio.hncdz.ui.charge.p.ChargePayPresenter;
import com.talvevio.hncdz.widget.HeadCustomeView;
import com.talvevio.hncdz.widget.toast.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认充电: the checked pile and the balance; the pay password starts the charge.
 * Extras (from ChargeQrActivity): hlhtUri, chargeId, rechargeId, stationName, connectorName, price.
 */
public class ChargePayActivity extends BaseActivity<ChargePayPresenter> implements ChargePayContract.View {

    @Inject
    RxUser mRxUser;

    HeadCustomeView mHeadview;
    TextView mPayPileTv;
    TextView mPayPriceTv;
    TextView mPayBalanceTv;
    EditText mPayPwdEdt;
    Button mPayStartBtn;

    /**
     * These three ids are read once from the intent and passed unchanged to startCharge.
     */
    private String hlhtUri;
    private String chargeId;
    private String rechargeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_pay;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mHeadview = (HeadCustomeView) findViewById(R.id.headview);
        mPayPileTv = (TextView) findViewById(R.id.pay_pile_tv);
        mPayPriceTv = (TextView) findViewById(R.id.pay_price_tv);
        mPayBalanceTv = (TextView) findViewById(R.id.pay_balance_tv);
        mPayPwdEdt = (EditText) findViewById(R.id.pay_pwd_edt);
        mPayStartBtn = (Button) findViewById(R.id.pay_start_btn);

        mHeadview.setTitle("确认充电");
        mHeadview.closeAct(this);

        // The keys must match those that ChargeQrActivity puts in its bundle.
        hlhtUri = getIntent().getStringExtra("hlhtUri");
        chargeId = getIntent().getStringExtra("chargeId");
        rechargeId = getIntent().getStringExtra("rechargeId");
        mPayPileTv.setText(getIntent().getStringExtra("stationName") + " " + getIntent().getStringExtra("connectorName"));
        mPayPriceTv.setText("电价：" + getIntent().getStringExtra("price") + " 元/kWh");

        mPayStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = mPayPwdEdt.getText().toString();
                // An empty password is refused here without a request; spaces are not trimmed.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showLongToast(ChargePayActivity.this, "请输入支付密码");
                    return;
                }
                // The presenter sends the MD5 of it.
                mPresenter.validatePayPassword(pwd);
            }
        });

        // The balance line is filled only when a non-null user comes back.
        mPresenter.getUserInfo(mRxUser.getId());
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            mPayBalanceTv.setText("余额：" + userInfoBean.getTotalAmount() + " 元");
        }
    }

    @Override
    public void validatePayPasswordSuccess(int isOK) {
        // For example, 0 or any value other than 1 shows the wrong-password toast and leaves the
        // page open for another try.
        if (isOK == 1) {
            mPresenter.startCharge(hlhtUri, chargeId, rechargeId);
        } else {
            ToastUtils.showLongToast(this, "支付密码错误");
        }
    }

    @Override
    public void startChargeSuccess(StartChargeBean chargeBean) {
        ToastUtils.showLongToast(this, "开始充电");
        // The frame selects the charge tab, which reloads its list (type 16).
        EventBus.getDefault().post(new BusEvent(14, new Bundle()));
        // Finishing returns past the scanner, which finished itself when it opened this page.
        finish();
    }
}
