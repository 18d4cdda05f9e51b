// Stand-in for the AMap 3D map SDK's Marker (a renderer): a marker the stand-in AMap keeps, with its
// position, icon and z-index.
package com.amap.api.maps.model;

public final class Marker {

    private final LatLng mPosition;
    private BitmapDescriptor mIcon;
    private final float mZIndex;

    /**
     * Made by AMap.addMarker.
     */
    public Marker(MarkerOptions options) {
        mPosition = options.getPosition();
        mIcon = options.getIcon();
        mZIndex = options.getZIndex();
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
