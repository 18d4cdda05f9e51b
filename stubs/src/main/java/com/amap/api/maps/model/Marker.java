// Stand-in for the AMap 3D map SDK's Marker (a renderer): a marker the stand-in AMap keeps, with its
// position, z-index and icon; remove takes it off that map.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {

    private final LatLng mPosition;
    private final float mZIndex;
    private BitmapDescriptor mIcon;
    private final List<Marker> mOwner;

    public Marker(MarkerOptions options, List<Marker> owner) {
        mOwner = owner;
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

    public void remove() {
        mOwner.remove(this);
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
