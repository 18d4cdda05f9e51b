/*
 * Receives WeChat's pay result, forwards its errCode as BusEvent 6 on the default EventBus and
 * then closes.
 */
package com.talvevio.hncdz.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.talvevio.hncdz.model.event.BusEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果页：微信支付后打开本页，结果（errCode）以BusEvent 6发给充值页，然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent delivers a WeChat response to onResp. When it returns false for an intent
        // it cannot handle, the activity closes at once.
        if (!WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        Bundle bundle = new Bundle();
        bundle.putInt("errCode", resp.errCode);
        // Every response reaching onResp is posted as event 6, without checking its type;
        // receivers read the code under the key "errCode".
        EventBus.getDefault().post(new BusEvent(6, bundle));
        finish();
    }
}
