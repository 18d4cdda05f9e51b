// Stand-in for the JPush SDK's JPushInterface (a push service): sends nothing, only records the alias
// last set (null after deleteAlias), readable with getAlias().
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private static volatile String sAlias;

    private JPushInterface() {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }

    public static String getAlias() {
        return sAlias;
    }
}
