// Stand-in for the AMap 3D map SDK's UiSettings (a renderer): takes the flags and does nothing with them.
package com.amap.api.maps;

public class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setLogoBottomMargin(int margin) {
    }
}
