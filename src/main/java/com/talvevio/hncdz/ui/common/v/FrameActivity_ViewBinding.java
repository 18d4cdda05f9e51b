/*
 * Binds FrameActivity's five view fields by id and clears them again. The one-argument constructor
 * looks the views up in the activity's decor view, and the two-argument one searches the given
 * root. Each lookup fails with an error naming the field if the id is missing or the view has the
 * wrong type.
 */
package com.talvevio.hncdz.ui.common.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.widget.tab.AMLayout;

public class FrameActivity_ViewBinding implements Unbinder {
  private FrameActivity target;

  @UiThread
  public FrameActivity_ViewBinding(FrameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrameActivity_ViewBinding(FrameActivity target, View source) {
    this.target = target;

    target.mFrameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'mFrameContent'", AMLayout.class);
    target.mFrameRbIndex = Utils.findRequiredViewAsType(source, R.id.frame_rb_index, "field 'mFrameRbIndex'", RadioButton.class);
    target.mFrameRbCharge = Utils.findRequiredViewAsType(source, R.id.frame_rb_charge, "field 'mFrameRbCharge'", RadioButton.class);
    target.mFrameRbMy = Utils.findRequiredViewAsType(source, R.id.frame_rb_my, "field 'mFrameRbMy'", RadioButton.class);
    target.mFrameRgMenu = Utils.findRequiredViewAsType(source, R.id.frame_rg_menu, "field 'mFrameRgMenu'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrameActivity target = this.target;
    // unbind may run only once. The target reference is cleared first, so a second call throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameContent = null;
    target.mFrameRbIndex = null;
    target.mFrameRbCharge = null;
    target.mFrameRbMy = null;
    target.mFrameRgMenu = null;
  }
}
