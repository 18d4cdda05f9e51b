/*
 * Binds the recharge screen's six views into the fields of a MyRechargeActivity and clears them
 * again. A constructor looks up each view by id under a root view and assigns it, failing fast if
 * a view is absent or of the wrong type. unbind nulls every field and can run only once per
 * binding.
 */
package com.talvevio.hncdz.ui.my.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.widget.HeadCustomeView;

public class MyRechargeActivity_ViewBinding implements Unbinder {
  private MyRechargeActivity target;

  @UiThread
  public MyRechargeActivity_ViewBinding(MyRechargeActivity target) {
    // Searching from the window's decor view means the activity's layout must already be set, or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRechargeActivity_ViewBinding(MyRechargeActivity target, View source) {
    this.target = target;

    target.mHeadview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'mHeadview'", HeadCustomeView.class);
    target.mRechargeTv = Utils.findRequiredViewAsType(source, R.id.recharge_tv, "field 'mRechargeTv'", TextView.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceTv'", TextView.class);
    target.mPaymentMethodL = Utils.findRequiredViewAsType(source, R.id.paymentMethodL, "field 'mPaymentMethodL'", LinearLayout.class);
    target.mRechargeBtn = Utils.findRequiredViewAsType(source, R.id.recharge_btn, "field 'mRechargeBtn'", TextView.class);
    target.mRechargeAmmountRl = Utils.findRequiredViewAsType(source, R.id.recharge_ammount_rl, "field 'mRechargeAmmountRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRechargeActivity target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadview = null;
    target.mRechargeTv = null;
    target.mBalanceTv = null;
    target.mPaymentMethodL = null;
    target.mRechargeBtn = null;
    target.mRechargeAmmountRl = null;
  }
}
