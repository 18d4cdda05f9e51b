/*
 * Binds views from the fragment's layout to IndexFragment's fields by resource id. It routes
 * clicks on the city, search, cancel and switch views to the single onViewClick handler. It keeps
 * those four views in its own fields so unbind can detach their listeners. Binding happens in the
 * constructor, and unbind then reverses it exactly once.
 */
package com.talvevio.hncdz.ui.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvevio.hncdz.R;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private IndexFragment target;

  private View indexCityTvView;
  private View indexSearchBtnView;
  private View indexSearchCancelView;
  private View indexSwitchTvView;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.index_head, "field 'mHeadView'", LinearLayout.class);
    // The view is looked up untyped and cast separately, because the raw view is also needed to
    // attach the click listener. The quoted text is what ButterKnife's error names if the id is
    // missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.index_city_tv, "field 'mCityTv' and method 'onViewClick'");
    target.mCityTv = Utils.castView(view, R.id.index_city_tv, "field 'mCityTv'", TextView.class);
    // Kept so unbind can remove the listener after the fragment's field has been nulled.
    indexCityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call this same method with the clicked view, so onViewClick
        // must tell them apart from the view it receives.
        target.onViewClick(p0);
      }
    });
    target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.index_search_edt, "field 'mSearchEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.index_search_btn, "field 'mSearchBtn' and method 'onViewClick'");
    target.mSearchBtn = Utils.castView(view, R.id.index_search_btn, "field 'mSearchBtn'", TextView.class);
    indexSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_search_cancel, "field 'mSearchCancel' and method 'onViewClick'");
    target.mSearchCancel = Utils.castView(view, R.id.index_search_cancel, "field 'mSearchCancel'", TextView.class);
    indexSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_switch_tv, "field 'mSwitchTv' and method 'onViewClick'");
    target.mSwitchTv = Utils.castView(view, R.id.index_switch_tv, "field 'mSwitchTv'", TextView.class);
    indexSwitchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.index_content, "field 'mContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

    target.mHeadView = null;
    target.mCityTv = null;
    target.mSearchEdt = null;
    target.mSearchBtn = null;
    target.mSearchCancel = null;
    target.mSwitchTv = null;
    target.mContent = null;

    // Each anonymous listener captures the fragment, so removing it drops the views' reference to
    // the fragment.
    indexCityTvView.setOnClickListener(null);
    indexCityTvView = null;
    indexSearchBtnView.setOnClickListener(null);
    indexSearchBtnView = null;
    indexSearchCancelView.setOnClickListener(null);
    indexSearchCancelView = null;
    indexSwitchTvView.setOnClickListener(null);
    indexSwitchTvView = null;
  }
}
