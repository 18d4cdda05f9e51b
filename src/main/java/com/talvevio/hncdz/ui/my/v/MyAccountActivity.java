/*
 * Shows the account balance and opens the recharge screen. The balance is fetched through
 * BalancePresenter.getUserInfo both on each resume and when a BusEvent of type 15 arrives. Each
 * fetch ends in getUserInfoSuccess, which writes the amount into the balance text. The recharge
 * and order-update callbacks are left empty, since this screen makes neither request.
 */
package com.talvevio.hncdz.ui.my.v;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.BaseActivity;
import com.talvevio.hncdz.model.bean.MoneyRechargeBean;
import com.talvevio.hncdz.model.bean.UserInfoBean;
import com.talvevio.hncdz.model.event.BusEvent;
import com.talvevio.hncdz.ui.my.p.BalanceContract;
import com.talvevio.hncdz.ui.my.p.BalancePresenter;
import com.talvevio.hncdz.widget.HeadCustomeView;
import com.m2.utils.ActivityUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的账户：余额与充值入口
 */
public class MyAccountActivity extends BaseActivity<BalancePresenter> implements BalanceContract.View {

    HeadCustomeView mHeadview;
    TextView mBalanceTv;
    Button mRechargeBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initInject() {
        // Injects mPresenter through the activity component, which must happen before onResume
        // calls the presenter.
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isEventBusUsed() {
        // Opts this activity into the base class's event-bus handling, so onEvent can receive
        // BusEvent.
        return true;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mHeadview = (HeadCustomeView) findViewById(R.id.headview);
        mBalanceTv = (TextView) findViewById(R.id.account_balance_tv);
        mRechargeBtn = (Button) findViewById(R.id.account_recharge_btn);

        mHeadview.setTitle("我的账户");
        // Lets the header's back control close this activity.
        mHeadview.closeAct(this);
        mRechargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens MyRechargeActivity. The balance is refreshed later by onResume or the
                // type-15 event.
                ActivityUtils.getInstance().showActivity(MyAccountActivity.this, MyRechargeActivity.class);
            }
        });
    }

    /**
     * The balance is loaded each time the screen comes to the front (a recharge may have been paid
     * without the success popup's 确定).
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getUserInfo();
    }

    /**
     * 15: a recharge went through, so the balance is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        if (event.getType() == 15) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            // A null amount shows "0.00", and a null bean leaves the previous text in place.
            mBalanceTv.setText(userInfoBean.getTotalAmount() == null ? "0.00" : userInfoBean.getTotalAmount());
        }
    }

    /**
     * Left empty, because this activity never calls moneyRecharge.
     */
    @Override
    public void moneyRechargeCallback(String code, MoneyRechargeBean moneyRechargeBean) {
    }

    /**
     * Left empty, because this activity never calls payOrderUpdate.
     */
    @Override
    public void payOrderUpdateCallback(boolean isUpdate) {
    }
}
