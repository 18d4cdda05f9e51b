/*
 * Binds ListFragment's views by id for ButterKnife and wires the three sort and filter rows to its
 * Click method. The constructor looks up each view with findRequiredView, which throws when an id
 * is missing, and casts it to the field's type. Each row gets a DebouncingOnClickListener, so a
 * quick repeated tap is dropped before it reaches Click. The row views are also kept here so
 * unbind can detach their listeners. unbind then nulls every bound field and can run only once.
 */
package com.talvevio.hncdz.ui.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvevio.hncdz.R;

public class ListFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees null and throws.
   */
  private ListFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this row; the same holds for the next
   * two fields.
   */
  private View distanceSelectRlView;
  private View priceSelectRlView;
  private View chooseSelectRlView;

  @UiThread
  public ListFragment_ViewBinding(final ListFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception message when the view is missing or
    // has the wrong type.
    target.mDistanceSelectTv = Utils.findRequiredViewAsType(source, R.id.distance_select_tv, "field 'mDistanceSelectTv'", TextView.class);
    target.mDistanceSelectImg = Utils.findRequiredView(source, R.id.distance_select_img, "field 'mDistanceSelectImg'");
    // This row is both a field and a click target, so it is found once as a View, then cast for
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.distance_select_rl, "field 'mDistanceSelectRl' and method 'Click'");
    target.mDistanceSelectRl = Utils.castView(view, R.id.distance_select_rl, "field 'mDistanceSelectRl'", RelativeLayout.class);
    distanceSelectRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same Click, which tells the rows apart by view id.
        target.Click(p0);
      }
    });
    target.mPriceSelectTv = Utils.findRequiredViewAsType(source, R.id.price_select_tv, "field 'mPriceSelectTv'", TextView.class);
    target.mPriceSelectImg = Utils.findRequiredView(source, R.id.price_select_img, "field 'mPriceSelectImg'");
    view = Utils.findRequiredView(source, R.id.price_select_rl, "field 'mPriceSelectRl' and method 'Click'");
    target.mPriceSelectRl = Utils.castView(view, R.id.price_select_rl, "field 'mPriceSelectRl'", RelativeLayout.class);
    priceSelectRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.mIcScreenImg = Utils.findRequiredViewAsType(source, R.id.ic_screen_img, "field 'mIcScreenImg'", ImageView.class);
    target.mChooseSelectTv = Utils.findRequiredViewAsType(source, R.id.choose_select_tv, "field 'mChooseSelectTv'", TextView.class);
    target.mChooseSelectImg = Utils.findRequiredView(source, R.id.choose_select_img, "field 'mChooseSelectImg'");
    view = Utils.findRequiredView(source, R.id.choose_select_rl, "field 'mChooseSelectRl' and method 'Click'");
    target.mChooseSelectRl = Utils.castView(view, R.id.choose_select_rl, "field 'mChooseSelectRl'", RelativeLayout.class);
    chooseSelectRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.mSelectPileListL = Utils.findRequiredViewAsType(source, R.id.select_pile_list_l, "field 'mSelectPileListL'", LinearLayout.class);
    target.mViewSelectLineImg = Utils.findRequiredView(source, R.id.view_select_line_img, "field 'mViewSelectLineImg'");
    target.mPileListRecyclerview = Utils.findRequiredViewAsType(source, R.id.pile_list_recyclerview, "field 'mPileListRecyclerview'", RecyclerView.class);
    target.mIndexListRl = Utils.findRequiredViewAsType(source, R.id.index_list_rl, "field 'mIndexListRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so this binding cannot be unbound again.
    this.target = null;

    target.mDistanceSelectTv = null;
    target.mDistanceSelectImg = null;
    target.mDistanceSelectRl = null;
    target.mPriceSelectTv = null;
    target.mPriceSelectImg = null;
    target.mPriceSelectRl = null;
    target.mIcScreenImg = null;
    target.mChooseSelectTv = null;
    target.mChooseSelectImg = null;
    target.mChooseSelectRl = null;
    target.mSelectPileListL = null;
    target.mViewSelectLineImg = null;
    target.mPileListRecyclerview = null;
    target.mIndexListRl = null;

    // Removing the listeners stops later taps from reaching a fragment whose view fields are now
    // null.
    distanceSelectRlView.setOnClickListener(null);
    distanceSelectRlView = null;
    priceSelectRlView.setOnClickListener(null);
    priceSelectRlView = null;
    chooseSelectRlView.setOnClickListener(null);
    chooseSelectRlView = null;
  }
}
