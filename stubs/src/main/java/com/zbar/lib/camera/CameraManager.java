// Stand-in for the ZBar scanner's CameraManager (the device camera and its torch). A plain stand-in:
// there is no preview; it only records whether the torch is on.
package com.zbar.lib.camera;

import android.content.Context;
import android.view.SurfaceHolder;

public final class CameraManager {

    private static CameraManager cameraManager;

    private boolean lightOn;

    private CameraManager() {
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) {
    }

    public void closeDriver() {
        lightOn = false;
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
