/*
 * Maps the version JSON read through Gson. There are only getters, so every value comes from the
 * parsed JSON, and the outer class just wraps the one nested entry.
 */
package com.talvevio.hncdz.model.bean;

/**
 * 服务器上的版本信息 (appVersionJson.json)
 */
public class AppVersionJson {

    private TAndroidStarcharge androidStarcharge;

    public TAndroidStarcharge getAndroidStarcharge() {
        return androidStarcharge;
    }

    /**
     * minimum 以下必须更新，maximum 为最新版本；updateEnabled 为 1 时检查更新
     */
    public static class TAndroidStarcharge {

        /**
         * Version numbers are kept as text, not parsed.
         */
        private String minimum;
        private String maximum;
        private int updateEnabled;

        public String getMinimum() {
            return minimum;
        }

        public String getMaximum() {
            return maximum;
        }

        public int getUpdateEnabled() {
            return updateEnabled;
        }
    }
}
