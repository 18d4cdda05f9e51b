package com.talvevio.hncdz.base;

import com.talvevio.hncdz.R;

/**
 * Server settings: one address serves the API, the h5 pages and the images. The default is a
 * resource; the system property hncdz.server overrides it (tests and the start point it at the
 * stand-in).
 */
public class Constants {

    public static String getServer() {
        String server = System.getProperty("hncdz.server");
        if (server == null || server.isEmpty()) {
            server = App.getInstance().getString(R.string.server_url);
        }
        return server.endsWith("/") ? server : server + "/";
    }

    public static String getApiUrl() {
        return getServer() + "api/";
    }

    /**
     * Absolute link of an h5 page; relativePath starts with "/".
     */
    public static String getCompleteUrlLink(String relativePath) {
        return getServer() + "h5" + relativePath;
    }

    /**
     * The update JSON read at launch; the system property hncdz.update overrides it.
     */
    public static String getUpdateUrl() {
        return System.getProperty("hncdz.update", "https://app-cdn.update-host.example/appVersionJson.json");
    }
}
