/*
 * Connects MyActivity's layout views to its fields and routes taps on ten views to its click
 * method. The constructor finds each view under the given root, failing if a required one is
 * missing or of the wrong type. It keeps a private reference to every clickable view so unbind can
 * later detach its listener. unbind reverses the binding once: it nulls the activity's view fields
 * and removes the listeners, each of which captures the activity.
 */
package com.talvevio.hncdz.ui.my.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.widget.CircleImageView;

public class MyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private MyActivity target;

  /**
   * Each view field like this keeps one clickable view only so unbind can remove its listener
   * again.
   */
  private View view2131755215;

  private View view2131755219;

  private View view2131755221;

  private View view2131755223;

  private View view2131755225;

  private View view2131755227;

  private View view2131755229;

  private View view2131755231;

  private View view2131755233;

  /**
   * service_img has no matching field in MyActivity, so this is the only reference to it held
   * here.
   */
  private View view2131755218;

  @UiThread
  public MyActivity_ViewBinding(MyActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivity_ViewBinding(final MyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
    target.mUserAccountTv = Utils.findRequiredViewAsType(source, R.id.user_account_tv, "field 'mUserAccountTv'", TextView.class);
    // Lookup and cast are split here because the same view is both stored in a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.user_info_rl, "field 'mUserInfoRl' and method 'click'");
    target.mUserInfoRl = Utils.castView(view, R.id.user_info_rl, "field 'mUserInfoRl'", RelativeLayout.class);
    view2131755215 = view;
    // DebouncingOnClickListener passes a tap to doClick and ignores further taps until it
    // re-enables itself, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mUseAccountImg = Utils.findRequiredViewAsType(source, R.id.use_account_img, "field 'mUseAccountImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.use_account_rl, "field 'mUseAccountRl' and method 'click'");
    target.mUseAccountRl = Utils.castView(view, R.id.use_account_rl, "field 'mUseAccountRl'", RelativeLayout.class);
    view2131755219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mUseRecordImg = Utils.findRequiredViewAsType(source, R.id.use_record_img, "field 'mUseRecordImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.use_record_rl, "field 'mUseRecordRl' and method 'click'");
    target.mUseRecordRl = Utils.castView(view, R.id.use_record_rl, "field 'mUseRecordRl'", RelativeLayout.class);
    view2131755221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mIcUserPasswordImg = Utils.findRequiredViewAsType(source, R.id.ic_user_password_img, "field 'mIcUserPasswordImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_password_rl, "field 'mUserPasswordRl' and method 'click'");
    target.mUserPasswordRl = Utils.castView(view, R.id.user_password_rl, "field 'mUserPasswordRl'", RelativeLayout.class);
    view2131755223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mIcUserAddressImg = Utils.findRequiredViewAsType(source, R.id.ic_user_address_img, "field 'mIcUserAddressImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_address_rl, "field 'mUserAddressRl' and method 'click'");
    target.mUserAddressRl = Utils.castView(view, R.id.user_address_rl, "field 'mUserAddressRl'", RelativeLayout.class);
    view2131755225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mIcUserHelpImg = Utils.findRequiredViewAsType(source, R.id.ic_user_help_img, "field 'mIcUserHelpImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_help_rl, "field 'mUserHelpRl' and method 'click'");
    target.mUserHelpRl = Utils.castView(view, R.id.user_help_rl, "field 'mUserHelpRl'", RelativeLayout.class);
    view2131755227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mIcUserMessageImg = Utils.findRequiredViewAsType(source, R.id.ic_user_message_img, "field 'mIcUserMessageImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_message_rl, "field 'mUserMessageRl' and method 'click'");
    target.mUserMessageRl = Utils.castView(view, R.id.user_message_rl, "field 'mUserMessageRl'", RelativeLayout.class);
    view2131755229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mIcUserSettingImg = Utils.findRequiredViewAsType(source, R.id.ic_user_setting_img, "field 'mIcUserSettingImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_setting_rl, "field 'mUserSettingRl' and method 'click'");
    target.mUserSettingRl = Utils.castView(view, R.id.user_setting_rl, "field 'mUserSettingRl'", RelativeLayout.class);
    view2131755231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out_tv, "field 'mLoginOutTv' and method 'click'");
    target.mLoginOutTv = Utils.castView(view, R.id.login_out_tv, "field 'mLoginOutTv'", TextView.class);
    view2131755233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound for the click method only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.service_img, "method 'click'");
    view2131755218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivity target = this.target;
    // A second unbind throws, since the target and view references are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from pointing at views of a layout that is being torn
    // down.
    target.mHeadImg = null;
    target.mUserAccountTv = null;
    target.mUserInfoRl = null;
    target.mUseAccountImg = null;
    target.mUseAccountRl = null;
    target.mUseRecordImg = null;
    target.mUseRecordRl = null;
    target.mIcUserPasswordImg = null;
    target.mUserPasswordRl = null;
    target.mIcUserAddressImg = null;
    target.mUserAddressRl = null;
    target.mIcUserHelpImg = null;
    target.mUserHelpRl = null;
    target.mIcUserMessageImg = null;
    target.mUserMessageRl = null;
    target.mIcUserSettingImg = null;
    target.mUserSettingRl = null;
    target.mLoginOutTv = null;

    // Removing each listener drops the anonymous listener, which holds the final target, so the
    // views no longer keep the activity reachable.
    view2131755215.setOnClickListener(null);
    view2131755215 = null;
    view2131755219.setOnClickListener(null);
    view2131755219 = null;
    view2131755221.setOnClickListener(null);
    view2131755221 = null;
    view2131755223.setOnClickListener(null);
    view2131755223 = null;
    view2131755225.setOnClickListener(null);
    view2131755225 = null;
    view2131755227.setOnClickListener(null);
    view2131755227 = null;
    view2131755229.setOnClickListener(null);
    view2131755229 = null;
    view2131755231.setOnClickListener(null);
    view2131755231 = null;
    view2131755233.setOnClickListener(null);
    view2131755233 = null;
    view2131755218.setOnClickListener(null);
    view2131755218 = null;
  }
}
