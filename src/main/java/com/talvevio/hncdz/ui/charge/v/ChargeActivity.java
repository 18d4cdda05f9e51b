/*
 * Lists the user's running charges and lets each one be stopped or a new one begun. The list loads
 * on open, on events 14 and 16, and after every stop; a stop then opens CommentActivity for that
 * charge. The start button asks the presenter for a pre-charge check, and only its success opens
 * ChargeQrActivity.
 */
package com.talvevio.hncdz.ui.charge.v;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.BaseActivity;
import com.talvevio.hncdz.model.bean.ChargeInfoBean;
import com.talvevio.hncdz.model.bean.StartChargeBean;
import com.talvevio.hncdz.model.event.BusEvent;
import com.talvevio.hncdz.ui.charge.p.ChargeContract;
import com.talvevio.hncdz.ui.charge.p.ChargePresenter;
import com.talvevio.hncdz.widget.toast.ToastUtils;
import com.m2.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充电: the user's running charges, stop per row, and the way into scanning a pile.
 */
public class ChargeActivity extends BaseActivity<ChargePresenter> implements ChargeContract.View {

    RecyclerView mChargeListRv;
    TextView mChargeEmptyTv;
    Button mChargeStartBtn;

    private ChargingListAdapter mAdapter;
    /**
     * The charge whose stop button was pressed last; used when the stop result names none.
     */
    private String mStoppingChargeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isEventBusUsed() {
        return true;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mChargeListRv = (RecyclerView) findViewById(R.id.charge_list_rv);
        mChargeEmptyTv = (TextView) findViewById(R.id.charge_empty_tv);
        mChargeStartBtn = (Button) findViewById(R.id.charge_start_btn);

        // The adapter starts empty; chargingListSuccess replaces its data in place.
        mAdapter = new ChargingListAdapter(this, new ArrayList<ChargeInfoBean>());
        mChargeListRv.setLayoutManager(new LinearLayoutManager(this));
        mChargeListRv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's stop button acts, and the position check skips clicks on rows no
                // longer in the data, e.g. after a reload.
                if (view.getId() == R.id.item_charging_stop && position >= 0 && position < mAdapter.getData().size()) {
                    // Saved before the request so that stopChargeSuccess can fall back on it.
                    mStoppingChargeId = mAdapter.getData().get(position).getChargeId();
                    mPresenter.stopCharge(mStoppingChargeId);
                }
            }
        });
        mChargeStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server refuses (no balance, no pay password) with a message CommonSubscriber shows.
                mPresenter.preChargeCheck();
            }
        });

        // First load of the running charges.
        mPresenter.chargingList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Evnet(BusEvent event) {
        // Type 16: the frame asks for a reload (charge tab shown); 14: a charge just started (MainActivity posts no 16).
        if (event.getType() == 16 || event.getType() == 14) {
            // Other event types are ignored.
            mPresenter.chargingList();
        }
    }

    @Override
    public void chargingListSuccess(List<ChargeInfoBean> chargeInfoBeanList) {
        // The list is replaced, not merged; a null result counts as empty and shows the empty text
        // instead of the list.
        mAdapter.getData().clear();
        if (chargeInfoBeanList != null) {
            mAdapter.getData().addAll(chargeInfoBeanList);
        }
        mAdapter.notifyDataSetChanged();
        boolean empty = mAdapter.getData().isEmpty();
        mChargeEmptyTv.setVisibility(empty ? View.VISIBLE : View.GONE);
        mChargeListRv.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void stopChargeSuccess(StartChargeBean startChargeBean) {
        // Reloads so that the stopped charge leaves the list while the rating screen opens.
        mPresenter.chargingList();
        // For example, if the result carries no chargeId, the id of the row last stopped is used;
        // if that is also unset, the extra is null.
        String chargeId = startChargeBean != null && !TextUtils.isEmpty(startChargeBean.getChargeId())
                ? startChargeBean.getChargeId() : mStoppingChargeId;
        // The stopped charge goes on to be rated.
        Bundle bundle = new Bundle();
        bundle.putString("chargeId", chargeId);
        ActivityUtils.getInstance().showActivity(this, CommentActivity.class, bundle);
    }

    @Override
    public void preChargeCheckSuccess(String s) {
        // The check's string result is not used; success alone opens the scanner.
        ActivityUtils.getInstance().showActivity(this, ChargeQrActivity.class);
    }

    @Override
    public void chargeScoreSuccess(String s) {
        // The rating's result text is not shown; a fixed success toast is shown instead.
        ToastUtils.showLongToast(this, "评价成功");
    }
}
