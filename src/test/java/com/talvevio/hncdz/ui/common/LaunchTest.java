/*
 * Robolectric tests of app start: the splash screen, the first-run guide and the index tab
 * MainActivity opens on, against the stubbed server. Each test follows the activities started and
 * checks the paths the server recorded and what DataManager stored.
 */
package com.talvevio.hncdz.ui.common;

import static com.talvevio.hncdz.TestUtil.follow;
import static com.talvevio.hncdz.TestUtil.nextStarted;
import static com.talvevio.hncdz.TestUtil.stopServer;
import static com.talvevio.hncdz.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.App;
import com.talvevio.hncdz.ui.common.v.GuideActivity;
import com.talvevio.hncdz.ui.common.v.SplashActivity;
import com.talvevio.hncdz.ui.main.MainActivity;
import com.talvevio.hncdz.ui.main.index.IndexFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.AppServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private AppServer server;

    @Before
    public void setUp() { // not startServer(): the first-run guide test needs the guide flag at its default
        server = AppServer.start();
        server.useForApp();
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    @Test
    public void launchChecksUpdateLoadsSystemInfoAndOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = follow();
        // Before opening main, the splash fetched both the version file and system info, and
        // stored the system info's telephone.
        assertTrue(server.paths().contains("/appVersionJson.json"));
        assertTrue(server.paths().contains("/api/system/info"));
        assertEquals("400-800-1234", App.getInstance().getDataManager().getSystemInfoBean().getTelephone());
        assertTrue(splash.isFinishing());
        assertNotNull(main);
    }

    @Test
    public void launchMovesOnWhenServerIsDown() {
        // With the server down neither request succeeds, yet the splash still moves on to main and
        // stores no system info.
        server.setDown(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = follow();
        assertNotNull(main);
        assertNull(App.getInstance().getDataManager().getSystemInfoBean());
    }

    @Test
    public void firstRunShowsGuideOnceAndMainShowsIndex() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Main opens on the index tab, whose fragment is tagged main_index.
        assertTrue(main.getFragmentManager().findFragmentByTag("main_index") instanceof IndexFragment);
        RadioGroup menu = main.findViewById(R.id.frame_rg_menu);
        assertEquals(R.id.frame_rb_index, menu.getCheckedRadioButtonId());

        // With the guide flag at its default, main starts the guide.
        GuideActivity guide = follow();
        assertTrue(guide.findViewById(R.id.btn_skip).isShown());
        guide.findViewById(R.id.btn_skip).performClick();
        // Skip finishes the guide and clears the flag, so the guide is not shown on the next
        // start.
        assertTrue(guide.isFinishing());
        assertFalse(App.getInstance().getDataManager().isNeedGuide());
        // Opens what the skip started, then idles; nothing more is started, so the guide does not
        // come back.
        follow();
        waitUntil(() -> true);
        assertNull(nextStarted());
    }
}
