/*
 * Looks up GuideActivity's views in a root view, stores them in the activity's fields and attaches
 * click listeners that forward to target.onClick; unbind undoes all of it. Lookups throw if a
 * required view is missing, so binding must happen after the layout is set, and unbind may run
 * only once.
 */
package com.talvevio.hncdz.ui.common.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.widget.CustomViewPager;

/**
 * Binds GuideActivity's pager, skip and go buttons from activity_guide; both buttons call onClick.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Kept so unbind can remove the click listener from the skip button.
   */
  private View view2131755180;

  /**
   * Kept so unbind can remove the click listener from the go button.
   */
  private View view2131755182;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'onClick'");
    target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", ImageButton.class);
    view2131755180 = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread runs
    // its posted reset, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'mLlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnGo, "field 'btnGo' and method 'onClick'");
    target.btnGo = Utils.castView(view, R.id.btnGo, "field 'btnGo'", ImageButton.class);
    view2131755182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btnSkip = null;
    target.mLlayout = null;
    target.btnGo = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    view2131755180.setOnClickListener(null);
    view2131755180 = null;
    view2131755182.setOnClickListener(null);
    view2131755182 = null;
  }
}
