/*
 * Binds the help screen's seven views, a header plus three row layouts each with an arrow image,
 * into a MyUseHelpActivity and clears them again. Lookups run only in the constructor, and unbind
 * nulls the same fields once. No listeners are set, so there is nothing to detach.
 */
package com.talvevio.hncdz.ui.my.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.widget.HeadCustomeView;

public class MyUseHelpActivity_ViewBinding implements Unbinder {
  private MyUseHelpActivity target;

  @UiThread
  public MyUseHelpActivity_ViewBinding(MyUseHelpActivity target) {
    // The decor view is the search root, so the activity's content must be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUseHelpActivity_ViewBinding(MyUseHelpActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under the root or the view is not of the stated
    // class, naming the field in the message.
    target.mHeadview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'mHeadview'", HeadCustomeView.class);
    target.mRechargeArrowRightImg = Utils.findRequiredViewAsType(source, R.id.recharge_arrow_right_img, "field 'mRechargeArrowRightImg'", ImageView.class);
    target.mRechargeRl = Utils.findRequiredViewAsType(source, R.id.recharge_rl, "field 'mRechargeRl'", RelativeLayout.class);
    target.mChargeliuchengArrowRightImg = Utils.findRequiredViewAsType(source, R.id.chargeliucheng_arrow_right_img, "field 'mChargeliuchengArrowRightImg'", ImageView.class);
    target.mChargeliuchengRl = Utils.findRequiredViewAsType(source, R.id.chargeliucheng_rl, "field 'mChargeliuchengRl'", RelativeLayout.class);
    target.mFapiaoArrowRightImg = Utils.findRequiredViewAsType(source, R.id.fapiao_arrow_right_img, "field 'mFapiaoArrowRightImg'", ImageView.class);
    target.mFapiaoRl = Utils.findRequiredViewAsType(source, R.id.fapiao_rl, "field 'mFapiaoRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUseHelpActivity target = this.target;
    // A repeated unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadview = null;
    target.mRechargeArrowRightImg = null;
    target.mRechargeRl = null;
    target.mChargeliuchengArrowRightImg = null;
    target.mChargeliuchengRl = null;
    target.mFapiaoArrowRightImg = null;
    target.mFapiaoRl = null;
  }
}
