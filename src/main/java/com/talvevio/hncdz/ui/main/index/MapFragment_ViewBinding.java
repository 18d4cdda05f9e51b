/*
 * Attaches MapFragment's layout views to its fields by id. Four of them, location, filter and the
 * two zoom buttons, each get a listener that calls their own handler method. mFilterTv, mFilterImg
 * and the TextureMapView are bound without listeners. The clickable views are remembered so unbind
 * can detach them.
 */
package com.talvevio.hncdz.ui.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.talvevio.hncdz.R;

/**
 * Binds fragment_map's views to MapFragment's fields and its four click handlers.
 */
public class MapFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private MapFragment target;

  private View locationImgView;
  private View llFilterView;
  private View mapZoomInImgView;
  private View mapZoomOutImgView;

  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    // The AMap TextureMapView is only bound here. Its lifecycle calls are not made by this class.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    target.mFilterTv = Utils.findRequiredViewAsType(source, R.id.itv_filter, "field 'mFilterTv'", TextView.class);
    // Looked up untyped first, because the raw view is also needed for the listener.
    view = Utils.findRequiredView(source, R.id.location_img, "field 'mLocationImg' and method 'onLocationClick'");
    target.mLocationImg = Utils.castView(view, R.id.location_img, "field 'mLocationImg'", ImageView.class);
    locationImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike IndexFragment's binding, each clickable view here has its own handler, so the
        // handlers need not inspect the view.
        target.onLocationClick(p0);
      }
    });
    // The filter row is a RelativeLayout. Clicking the row, not the icon or text inside it, calls
    // onFilterClick.
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'mLlFilter' and method 'onFilterClick'");
    target.mLlFilter = Utils.castView(view, R.id.ll_filter, "field 'mLlFilter'", RelativeLayout.class);
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick(p0);
      }
    });
    target.mFilterImg = Utils.findRequiredViewAsType(source, R.id.filter_img, "field 'mFilterImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.map_zoom_in_img, "field 'mMapZoomInImg' and method 'onZoomInClick'");
    target.mMapZoomInImg = Utils.castView(view, R.id.map_zoom_in_img, "field 'mMapZoomInImg'", ImageView.class);
    mapZoomInImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZoomInClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_zoom_out_img, "field 'mMapZoomOutImg' and method 'onZoomOutClick'");
    target.mMapZoomOutImg = Utils.castView(view, R.id.map_zoom_out_img, "field 'mMapZoomOutImg'", ImageView.class);
    mapZoomOutImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZoomOutClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field cleanup, so a second call fails at the check above.
    this.target = null;

    target.mMapView = null;
    target.mFilterTv = null;
    target.mLocationImg = null;
    target.mLlFilter = null;
    target.mFilterImg = null;
    target.mMapZoomInImg = null;
    target.mMapZoomOutImg = null;

    // The anonymous listeners capture the fragment, so removing them drops the views' reference to
    // it.
    locationImgView.setOnClickListener(null);
    locationImgView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    mapZoomInImgView.setOnClickListener(null);
    mapZoomInImgView = null;
    mapZoomOutImgView.setOnClickListener(null);
    mapZoomOutImgView = null;
  }
}
