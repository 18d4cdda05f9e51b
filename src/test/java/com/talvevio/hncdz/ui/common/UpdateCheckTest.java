/*
 * Robolectric tests of the update check the splash runs before loading system info. setVersionJson
 * gives the server's minimum version, maximum version and update flag, which are compared with the
 * installed version. The baidu.update.version property supplies the version the dialog offers.
 * Each launch resets ShadowDialog, so dialog() only sees the dialog from that launch.
 */
package com.talvevio.hncdz.ui.common;

import static com.talvevio.hncdz.TestUtil.follow;
import static com.talvevio.hncdz.TestUtil.nextStarted;
import static com.talvevio.hncdz.TestUtil.startServer;
import static com.talvevio.hncdz.TestUtil.stopServer;
import static com.talvevio.hncdz.TestUtil.texts;
import static com.talvevio.hncdz.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.App;
import com.talvevio.hncdz.ui.common.v.SplashActivity;
import com.talvevio.hncdz.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.AppServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private AppServer server;

    @Before
    public void setUp() {
        server = startServer();
        // The offered version shown in the dialog. It is cleared in tearDown because system
        // properties outlive the test.
        System.setProperty("baidu.update.version", "1.1.0");
    }

    @After
    public void tearDown() {
        System.clearProperty("baidu.update.version");
        stopServer(server);
    }

    private SplashActivity launch() {
        // Without the reset, a dialog from an earlier launch would satisfy dialog() at once.
        ShadowDialog.reset();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private Dialog dialog() {
        // The dialog appears only after the version fetch answers off the main thread.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test // in between with updateEnabled: the dialog; leaving it (back) goes on to system info and Main
    public void updateOfferedThenStartupGoesOn() {
        server.setVersionJson("0.0.1", "2.0.0", 1);
        launch();
        Dialog d = dialog();
        // Dialog texts in order: the title with the property's version, the later button and the
        // update button.
        assertEquals("发现新版本 1.1.0 | 以后再说 | 立即更新 |", texts(d.getWindow().getDecorView()));
        // System info is not requested while the dialog is open.
        assertFalse(server.paths().contains("/api/system/info"));
        d.onBackPressed();
        assertTrue(follow() instanceof MainActivity);
        assertTrue(server.paths().contains("/api/system/info"));
    }

    @Test // below the minimum: only update or quit; quit closes the splash
    public void belowMinimumForcesUpdate() {
        server.setVersionJson("1.0.1", "2.0.0", 0);
        SplashActivity s = launch();
        Dialog d = dialog();
        // Below the minimum the cancel button reads as quit, and back cannot dismiss the dialog.
        assertEquals("退出", texts(d.findViewById(R.id.update_cancel_btn)).replace(" |", ""));
        assertFalse(shadowOf(d).isCancelable());
        // Tapping update closes the dialog but starts no screen.
        d.findViewById(R.id.update_ok_btn).performClick();
        waitUntil(() -> true);
        assertFalse(d.isShowing());
        assertNull(nextStarted());
        // A second launch checks quit: it finishes the splash, starts nothing and never requests
        // system info.
        s = launch();
        dialog().findViewById(R.id.update_cancel_btn).performClick();
        assertTrue(s.isFinishing());
        waitUntil(() -> true);
        assertNull(nextStarted());
        assertFalse(server.paths().contains("/api/system/info"));
    }

    @Test // at the maximum, or in between with updates off (1.10.0 is above 1.9.0): straight on; a failed fetch asks Baidu
    public void noDialogBranchesAndFailedFetch() {
        server.setVersionJson("0.0.1", "1.0.0", 1);
        launch();
        assertTrue(follow() instanceof MainActivity);
        server.setVersionJson("0.0.1", "2.0.0", 0);
        launch();
        assertTrue(follow() instanceof MainActivity);
        assertNull(ShadowDialog.getLatestDialog());
        // Sets the installed version name read by the check. With a minimum of 1.9.0 and updates
        // off, this launch must show no dialog.
        shadowOf(App.getInstance().getPackageManager()).getInternalMutablePackageInfo(App.getInstance().getPackageName()).versionName = "1.10.0";
        System.setProperty("baidu.update.version", "1.11.0");
        server.setVersionJson("1.9.0", "2.0.0", 0);
        launch();
        assertTrue(follow() instanceof MainActivity);
        assertNull(ShadowDialog.getLatestDialog());
        // Points the update URL at a file the test expects the server to lack, so the fetch fails
        // and a dialog is shown; cancelling it still reaches main.
        System.setProperty("hncdz.update", server.url() + "none.json");
        launch();
        dialog().findViewById(R.id.update_cancel_btn).performClick();
        assertTrue(follow() instanceof MainActivity);
    }
}
