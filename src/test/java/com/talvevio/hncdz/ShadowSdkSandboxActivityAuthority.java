package com.talvevio.hncdz;

// Stands in for the host's gap: under Robolectric 4.18.1 on SDK 35, LocalActivityManager (the
// ActivityGroup of FrameActivity) fails in ActivityThread.performLaunchActivity at
// SdkSandboxActivityAuthority.isSdkSandboxActivityIntent. No child activity here is an SDK sandbox
// activity, so the check answers false. Listed in robolectric.properties (shadows=).

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
        isInAndroidSdk = false, minSdk = 35)
public class ShadowSdkSandboxActivityAuthority {

    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
