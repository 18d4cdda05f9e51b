// Stand-in for the AMap 3D map SDK's BitmapDescriptor (a renderer): a marker image; nothing draws it.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
