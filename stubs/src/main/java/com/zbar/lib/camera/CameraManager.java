// Stand-in for the ZBar scanner's CameraManager (the device camera and its torch). A plain stand-in:
// there is no preview; it only records whether the driver is open and whether the torch is on.
package com.zbar.lib.camera;

import android.content.Context;
import android.view.SurfaceHolder;

public final class CameraManager {

    private static CameraManager cameraManager;

    private final Context context;
    private boolean driverOpen;
    private boolean lightOn;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * No camera here: only marks the driver open.
     */
    public void openDriver(SurfaceHolder holder) {
        driverOpen = true;
    }

    public void closeDriver() {
        driverOpen = false;
        lightOn = false;
    }

    public boolean isDriverOpen() {
        return driverOpen;
    }

    public void openLight() {
        lightOn = true;
    }

    public void offLight() {
        lightOn = false;
    }

    public boolean isLightOn() {
        return lightOn;
    }
}
