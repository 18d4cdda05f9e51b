/*
 * Connects a MySettingActivity to its layout: eleven views are looked up by id and assigned to
 * fields, and the four row layouts also get click listeners that forward to the activity's click
 * method. The row views are kept in this object's own fields so unbind can detach their listeners.
 * unbind clears every field and may run only once.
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
import com.talvevio.hncdz.widget.HeadCustomeView;

public class MySettingActivity_ViewBinding implements Unbinder {
  private MySettingActivity target;

  private View clearcacheRlView;
  private View updateRlView;
  private View xieyiRlView;
  private View aboutRlView;

  @UiThread
  public MySettingActivity_ViewBinding(MySettingActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'mHeadview'", HeadCustomeView.class);
    target.mClearcacheTv = Utils.findRequiredViewAsType(source, R.id.clearcache_tv, "field 'mClearcacheTv'", TextView.class);
    target.mArrowRightImg = Utils.findRequiredViewAsType(source, R.id.arrow_right_img, "field 'mArrowRightImg'", ImageView.class);
    // For a clickable row the view is looked up untyped first, so the same instance can be cast
    // into the field, stored for unbind and given a listener; the description string names both
    // the field and the method for a missing-view error.
    view = Utils.findRequiredView(source, R.id.clearcache_rl, "field 'mClearcacheRl' and method 'click'");
    target.mClearcacheRl = Utils.castView(view, R.id.clearcache_rl, "field 'mClearcacheRl'", RelativeLayout.class);
    clearcacheRlView = view;
    // ButterKnife's debouncing listener drops a click arriving before its previous click has been
    // reset on the main thread, then hands the view to click, whose switch tells the rows apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mUpdateTv = Utils.findRequiredViewAsType(source, R.id.update_tv, "field 'mUpdateTv'", TextView.class);
    target.mUpdateArrowRightImg = Utils.findRequiredViewAsType(source, R.id.update_arrow_right_img, "field 'mUpdateArrowRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.update_rl, "field 'mUpdateRl' and method 'click'");
    target.mUpdateRl = Utils.castView(view, R.id.update_rl, "field 'mUpdateRl'", RelativeLayout.class);
    updateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mXieyiArrowRightImg = Utils.findRequiredViewAsType(source, R.id.xieyi_arrow_right_img, "field 'mXieyiArrowRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.xieyi_rl, "field 'mXieyiRl' and method 'click'");
    target.mXieyiRl = Utils.castView(view, R.id.xieyi_rl, "field 'mXieyiRl'", RelativeLayout.class);
    xieyiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mAboutArrowRightImg = Utils.findRequiredViewAsType(source, R.id.about_arrow_right_img, "field 'mAboutArrowRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.about_rl, "field 'mAboutRl' and method 'click'");
    target.mAboutRl = Utils.castView(view, R.id.about_rl, "field 'mAboutRl'", RelativeLayout.class);
    aboutRlView = view;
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
    MySettingActivity target = this.target;
    // Calling unbind twice throws rather than clearing an already empty binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadview = null;
    target.mClearcacheTv = null;
    target.mArrowRightImg = null;
    target.mClearcacheRl = null;
    target.mUpdateTv = null;
    target.mUpdateArrowRightImg = null;
    target.mUpdateRl = null;
    target.mXieyiArrowRightImg = null;
    target.mXieyiRl = null;
    target.mAboutArrowRightImg = null;
    target.mAboutRl = null;

    // The anonymous listeners hold the activity, so removing them from the row views drops that
    // reference before the views are released.
    clearcacheRlView.setOnClickListener(null);
    clearcacheRlView = null;
    updateRlView.setOnClickListener(null);
    updateRlView = null;
    xieyiRlView.setOnClickListener(null);
    xieyiRlView = null;
    aboutRlView.setOnClickListener(null);
    aboutRlView = null;
  }
}
