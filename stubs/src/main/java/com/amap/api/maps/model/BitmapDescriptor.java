// Stand-in for the AMap 3D map SDK's BitmapDescriptor (a renderer): a marker image, either a Bitmap or
// a drawable resource id decoded only when asked for.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private Bitmap mBitmap;
    private final int mResourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        mBitmap = bitmap;
        mResourceId = resourceId;
    }

    /**
     * The drawable resource id given to fromResource, or 0 for fromBitmap.
     */
    public int getResourceId() {
        return mResourceId;
    }

    /**
     * The image; a resource is decoded on first use (null when it cannot be).
     */
    public Bitmap getBitmap() {
        if (mBitmap == null && mResourceId != 0) {
            mBitmap = BitmapDescriptorFactory.decode(mResourceId);
        }
        return mBitmap;
    }
}
