// Stand-in for the AMap 3D map SDK's CameraUpdate (a renderer): a camera change (new target, absolute
// zoom or zoom step) that AMap.moveCamera / animateCamera applies.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    /** New target, or null to keep the current one. */
    final LatLng target;
    /** Absolute zoom, or NaN to step by zoomBy. */
    final float zoom;
    final float zoomBy;

    CameraUpdate(LatLng target, float zoom, float zoomBy) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }
}
