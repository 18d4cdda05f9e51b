/*
 * Uses WebActivity's loading unchanged and only adds a default title when the caller passed no
 * h5_title extra.
 */
package com.talvevio.hncdz.ui.web.v;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * 充电记录（H5 页面，地址由调用方以 h5_url 传入）
 */
public class MyChargeRecordActivity extends WebActivity {

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Must run first, because it finds mHeadview and sets the title from the extra, which this
        // override then replaces.
        super.initEventAndData(savedInstanceState);
        if (TextUtils.isEmpty(getIntent().getStringExtra("h5_title"))) {
            mHeadview.setTitle("充电记录");
        }
    }
}
