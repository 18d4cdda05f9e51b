// Stand-in for the AMap 3D map SDK's BitmapDescriptorFactory (a renderer): makes BitmapDescriptors.
// Resources are decoded lazily with the application context that TextureMapView hands over.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptorFactory {

    private static Context sContext;

    private BitmapDescriptorFactory() {
    }

    /**
     * Called by TextureMapView's constructors.
     */
    public static void setContext(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, 0);
    }

    static Bitmap decode(int resourceId) {
        Context context = sContext;
        if (context == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeResource(context.getResources(), resourceId);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
