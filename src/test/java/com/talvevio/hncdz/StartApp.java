package com.talvevio.hncdz;

import android.app.Activity;

import com.talvevio.hncdz.ui.common.v.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.AppServer;

/**
 * The start: the host (Robolectric) launches SplashActivity, the manifest's launcher, with the
 * server stand-in on 127.0.0.1, follows each screen the app opens and prints what it shows.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppServer server = AppServer.start();
        server.useForApp();
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            print(screen);
            for (int i = 0; i < 2; i++) {
                screen = TestUtil.follow();
                print(screen);
            }
            // the first-run guide: skip returns to the main screen
            screen.findViewById(R.id.btn_skip).performClick();
            print(TestUtil.follow());
        } finally {
            server.shutdown();
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ": "
                + TestUtil.texts(screen.getWindow().getDecorView()));
    }
}
