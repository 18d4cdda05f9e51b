// Stand-in for the AMap 3D map SDK's MarkerOptions (a renderer): position, z-index and icon of a marker to add.
package com.amap.api.maps.model;

public final class MarkerOptions {

    private LatLng mPosition;
    private float mZIndex;
    private BitmapDescriptor mIcon;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        mZIndex = zIndex;
        return this;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public float getZIndex() {
        return mZIndex;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }
}
