// Stand-in for the AMap 3D map SDK's BitmapDescriptor (a renderer): a marker image, known by its
// resource id (0 for a bitmap); nothing draws it.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    private final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }

    public int getResourceId() {
        return mResourceId;
    }
}
