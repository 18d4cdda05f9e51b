// Stand-in for the AMap 3D map SDK's Marker (a renderer): a marker the stand-in AMap keeps, with its
// position, z-index and icon.
package com.amap.api.maps.model;

public final class Marker {

    private final LatLng mPosition;
    private final float mZIndex;
    private BitmapDescriptor mIcon;

    public Marker(MarkerOptions options) {
        mPosition = options.getPosition();
        mZIndex = options.getZIndex();
        mIcon = options.getIcon();
    }

    public void setIcon(BitmapDescriptor icon) {
        mIcon = icon;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public float getZIndex() {
        return mZIndex;
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
