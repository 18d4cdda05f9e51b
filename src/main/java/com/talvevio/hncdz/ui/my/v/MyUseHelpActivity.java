/*
 * Help screen that shows a header and three rows with arrow images. It wires only the header's
 * title and close action, and binds the rows to fields without attaching any click handling.
 */
package com.talvevio.hncdz.ui.my.v;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.BaseActivity;
import com.talvevio.hncdz.widget.HeadCustomeView;

public class MyUseHelpActivity extends BaseActivity {
    @BindView(R.id.headview)
    HeadCustomeView mHeadview;
    @BindView(R.id.recharge_arrow_right_img)
    ImageView mRechargeArrowRightImg;
    @BindView(R.id.recharge_rl)
    RelativeLayout mRechargeRl;
    @BindView(R.id.chargeliucheng_arrow_right_img)
    ImageView mChargeliuchengArrowRightImg;
    @BindView(R.id.chargeliucheng_rl)
    RelativeLayout mChargeliuchengRl;
    @BindView(R.id.fapiao_arrow_right_img)
    ImageView mFapiaoArrowRightImg;
    @BindView(R.id.fapiao_rl)
    RelativeLayout mFapiaoRl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_use_help;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Runs after views are bound, so mHeadview is non-null here; closeAct is handed this
        // activity.
        mHeadview.closeAct(this);
        mHeadview.setTitle("使用帮助");
    }
}
