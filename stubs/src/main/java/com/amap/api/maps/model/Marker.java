// Stand-in for the AMap 3D map SDK's Marker (a renderer): a marker the stand-in AMap keeps, with its
// position and z-index.
package com.amap.api.maps.model;

public final class Marker {

    private final LatLng mPosition;
    private final float mZIndex;

    public Marker(MarkerOptions options) {
        mPosition = options.getPosition();
        mZIndex = options.getZIndex();
    }

    public void setIcon(BitmapDescriptor icon) {
    }

    public float getZIndex() {
        return mZIndex;
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
