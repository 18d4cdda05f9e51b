// Stand-in for the AMap location SDK's AMapLocationClient (a device): hands on to the platform. One
// fix per startLocation: the last known location from LocationManager (GPS, then network) and, when
// the option asks for an address, the city and address from android.location.Geocoder (getGeocoder).
// No location gives error code 12. The result is posted to the listener on the main looper.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    /** Error code of a request that found no location (no permission or no fix). */
    public static final int ERROR_NO_LOCATION = 12;
    public static final String ERROR_NO_LOCATION_INFO = "缺少定位权限或无定位信息";

    private static Geocoder sGeocoder;
    private static Context sGeocoderContext;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    /** Bumped by onDestroy, so a result still queued is dropped. */
    private int mGeneration;

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            mOption = option;
        }
    }

    public void startLocation() {
        final AMapLocation result = locate();
        final int generation = mGeneration;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (generation == mGeneration && mListener != null) {
                    mListener.onLocationChanged(result);
                }
            }
        });
    }

    public void onDestroy() {
        mGeneration++;
        mListener = null;
    }

    private AMapLocation locate() {
        Location last = lastKnown(LocationManager.GPS_PROVIDER);
        if (last == null) {
            last = lastKnown(LocationManager.NETWORK_PROVIDER);
        }
        if (last == null) {
            AMapLocation failed = new AMapLocation("");
            failed.setErrorCode(ERROR_NO_LOCATION);
            failed.setErrorInfo(ERROR_NO_LOCATION_INFO);
            return failed;
        }
        AMapLocation location = new AMapLocation(last);
        location.setErrorCode(0);
        location.setErrorInfo("success");
        if (mOption.isNeedAddress()) {
            geocode(location);
        }
        return location;
    }

    /**
     * The one Geocoder the clients of an application ask (made again for another application
     * context). Tests feed it with Robolectric's ShadowGeocoder.setFromLocation.
     */
    public static synchronized Geocoder getGeocoder(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sGeocoder == null || sGeocoderContext != app) {
            sGeocoder = new Geocoder(app, Locale.CHINA);
            sGeocoderContext = app;
        }
        return sGeocoder;
    }

    private Location lastKnown(String provider) {
        try {
            LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            return manager == null ? null : manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Fills city and address when the Geocoder knows the point; otherwise they stay null.
     */
    private void geocode(AMapLocation location) {
        try {
            List<Address> list = getGeocoder(mContext)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list == null || list.isEmpty()) {
                return;
            }
            Address address = list.get(0);
            location.setCity(address.getLocality() != null ? address.getLocality() : address.getAdminArea());
            if (address.getMaxAddressLineIndex() >= 0) {
                location.setAddress(address.getAddressLine(0));
            }
        } catch (Exception e) {
            // no geocoder or no answer: city and address stay empty
        }
    }
}
