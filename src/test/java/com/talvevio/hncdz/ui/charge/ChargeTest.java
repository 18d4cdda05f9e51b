/*
 * Robolectric tests of charging: checking a pile, scanning or typing its code, paying with the
 * payment password, stopping from the charge list and rating the session, all against the stubbed
 * server. setUp starts the server, logs the account in, opens MainActivity, and follows the charge
 * tab into ChargeActivity. It then waits until the charge list was requested, so each test begins
 * on a loaded list. Helpers click and idle, read RecyclerView rows once they exist, open the scan
 * screen, and run a whole session through AppService before stopping it from the list.
 */
package com.talvevio.hncdz.ui.charge;

import static com.talvevio.hncdz.TestUtil.follow;
import static com.talvevio.hncdz.TestUtil.logIn;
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

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.App;
import com.talvevio.hncdz.model.bean.ChargeCheckBean;
import com.talvevio.hncdz.model.event.BusEvent;
import com.talvevio.hncdz.model.http.AppService;
import com.talvevio.hncdz.ui.charge.v.ChargeActivity;
import com.talvevio.hncdz.ui.charge.v.ChargePayActivity;
import com.talvevio.hncdz.ui.charge.v.ChargeQrActivity;
import com.talvevio.hncdz.ui.charge.v.CommentActivity;
import com.talvevio.hncdz.ui.main.MainActivity;
import com.zbar.lib.camera.CameraManager;
import com.zbar.lib.decode.CaptureActivityHandler;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ChargeTest {
    private static final String ACC = "13800000000";
    private AppServer server;
    /**
     * Opened in setUp; tests read its list and empty view and start the scan screen from it.
     */
    private ChargeActivity charge;

    @Before
    public void setUp() {
        server = startServer();
        logIn(server, ACC);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.frame_rb_charge).performClick();
        charge = follow();
        waitUntil(() -> server.paths().contains("/api/charge/list"));
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // A true condition makes waitUntil idle the main looper once, running what the click
        // posted.
        waitUntil(() -> true);
    }

    private static View row(RecyclerView rv, int i) {
        // Rows exist only after the adapter has data and lays out, so this waits until index i
        // exists before reading it.
        waitUntil(() -> rv.getChildCount() > i);
        return rv.getChildAt(i);
    }

    private ChargeQrActivity openQr() {
        click(charge, R.id.charge_start_btn);
        return follow();
    }

    /** Starts a session through the app's service and stops it from the list. */
    private CommentActivity stopFromList() {
        AppService api = App.getInstance().getDataManager().getAppService();
        // Skips the scan and pay screens by calling the service and blocking on its first
        // emission. The check's URI, charge id and recharge id are what startCharge needs.
        ChargeCheckBean c = api.chargeCheck("hlht://s1/p01/1").blockingFirst();
        api.startCharge(c.getHlhtUri(), c.getChargeId(), c.getRechargeId()).blockingFirst();
        // Event 16 with an empty bundle; after it the list is expected to show the new session as
        // row 0.
        EventBus.getDefault().post(new BusEvent(16, new Bundle()));
        RecyclerView rv = charge.findViewById(R.id.charge_list_rv);
        // Advances the server's clock by 60 minutes before the stop, so the session has elapsed
        // time to bill; the caller expects a positive cost.
        server.advanceMinutes(60);
        row(rv, 0).findViewById(R.id.item_charging_stop).performClick();
        CommentActivity comment = follow();
        // Stopping opens the rating screen for the same charge id.
        assertEquals(c.getChargeId(), comment.getIntent().getStringExtra("chargeId"));
        return comment;
    }

    @Test
    public void chargeListStopsAndRatesWithoutPhotos() {
        assertTrue(charge.findViewById(R.id.charge_empty_tv).isShown());
        CommentActivity comment = stopFromList();
        JsonObject c = server.charges(ACC).get(0);
        // Status 2 is the stopped state. The balance must be 100.00 minus the cost, compared as
        // BigDecimal so the decimal strings match exactly: a cost of 1.60 would leave 98.40.
        assertEquals(2, c.get("status").getAsInt());
        assertTrue(new BigDecimal(c.get("cost").getAsString()).signum() > 0);
        assertEquals(new BigDecimal("100.00").subtract(new BigDecimal(c.get("cost").getAsString())),
                new BigDecimal(server.balance(ACC)));
        // Once stopped, the session leaves the list and the empty view is shown again.
        waitUntil(() -> charge.findViewById(R.id.charge_empty_tv).isShown());
        click(comment, R.id.comment_submit_btn);
        // Submitting with no rating is refused locally.
        assertEquals("请评分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) comment.findViewById(R.id.comment_rating)).setRating(4);
        ((EditText) comment.findViewById(R.id.comment_edt)).setText("好");
        click(comment, R.id.comment_submit_btn);
        waitUntil(comment::isFinishing);
        JsonObject r = server.ratings().get(0);
        assertEquals(4, r.get("score").getAsInt());
        assertEquals("好", r.get("info").getAsString());
        // No photo was picked, so the rating carries an empty image id list.
        assertEquals(0, r.getAsJsonArray("imgUuids").size());
    }

    @Test
    public void preChargeCheckOpensScanOrShowsServerMessage() {
        ChargeQrActivity qr = openQr();
        // A passing check opens the scan screen with its camera frame shown.
        assertTrue(qr.findViewById(R.id.view_top).isShown());
        // For this second account the server's check fails. Its message is toasted and no screen
        // starts.
        logIn(server, "13900000000");
        click(charge, R.id.charge_start_btn);
        waitUntil(() -> "请先设置支付密码".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
    }

    @Test
    public void scanScreenTypesPicksDecodesAndSwitches() {
        ChargeQrActivity qr = openQr();
        click(qr, R.id.tv_switch_scan_small);
        // The switch swaps the camera frame for the code-entry form.
        assertTrue(qr.findViewById(R.id.ll_edt_code).isShown());
        assertFalse(qr.findViewById(R.id.view_top).isShown());
        click(qr, R.id.btn_submit);
        assertEquals("请输入充电桩编号", ShadowToast.getTextOfLatestToast());
        EditText code = qr.findViewById(R.id.edit_code);
        code.setText("99999");
        click(qr, R.id.btn_submit);
        // An unknown code reaches the server, and its not-found message is toasted.
        waitUntil(() -> "未找到该充电桩".equals(ShadowToast.getTextOfLatestToast()));
        code.setText("10001");
        // The IME done action submits like the button and lists the pile's guns.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView rv = qr.findViewById(R.id.scan_pile_list);
        // Row 1 is the second gun. Picking it passes its URI to the pay screen and finishes the
        // scan screen.
        assertTrue(texts(row(rv, 1)).contains("2号枪"));
        row(rv, 1).performClick();
        ChargePayActivity pay = follow();
        assertEquals("hlht://s1/p01/2", pay.getIntent().getStringExtra("hlhtUri"));
        assertTrue(qr.isFinishing());

        qr = openQr();
        click(qr, R.id.chb_scan_light_small);
        // The light checkbox toggles the camera torch on and then off.
        assertTrue(CameraManager.get().isLightOn());
        click(qr, R.id.chb_scan_light_small);
        assertFalse(CameraManager.get().isLightOn());
        ((CaptureActivityHandler) qr.getCaptureActivityHandler()).decode("hlht://s2/p01/1");
        pay = follow();
        assertEquals("hlht://s2/p01/1", pay.getIntent().getStringExtra("hlhtUri"));

        qr = openQr();
        click(qr, R.id.leftHeadImg);
        assertTrue(qr.isFinishing());
    }

    @Test
    public void payScreenChecksPasswordAndStartsCharge() {
        ChargeQrActivity qr = openQr();
        ((CaptureActivityHandler) qr.getCaptureActivityHandler()).decode("hlht://s1/p01/1");
        ChargePayActivity pay = follow();
        // Waits for the loaded texts before pressing pay, since they arrive off the main thread.
        waitUntil(() -> texts(pay.getWindow().getDecorView()).contains("100.00"));
        assertTrue(texts(pay.getWindow().getDecorView()).contains("1号枪"));
        click(pay, R.id.pay_start_btn);
        // An empty password is refused locally. A wrong one is refused only after the server's
        // answer, and the right one finishes the screen.
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        EditText pwd = pay.findViewById(R.id.pay_pwd_edt);
        pwd.setText("111111");
        click(pay, R.id.pay_start_btn);
        waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        pwd.setText("123456");
        click(pay, R.id.pay_start_btn);
        waitUntil(pay::isFinishing);
        // Status 1 is the running state, and the charge list then shows the session's gun.
        assertEquals(1, server.charges(ACC).get(0).get("status").getAsInt());
        RecyclerView rv = charge.findViewById(R.id.charge_list_rv);
        assertTrue(texts(row(rv, 0)).contains("1号枪"));
    }

    @Test
    public void commentUploadsPhotosAndReportsFailedUpload() throws Exception {
        CommentActivity comment = stopFromList();
        // A small temp file is returned as the picked image.
        File img = File.createTempFile("pic", ".png");
        Files.write(img.toPath(), new byte[] {1, 2, 3});
        click(comment, R.id.comment_photo_btn);
        // The photo button starts a picker for a result; the test answers it with the file's URI.
        Intent pick = shadowOf(comment).getNextStartedActivityForResult().intent;
        shadowOf(comment).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        assertTrue(texts(comment.findViewById(R.id.comment_photo_tv)).contains("1"));
        ((RatingBar) comment.findViewById(R.id.comment_rating)).setRating(5);
        // The screen copies the pick into its cache dir with a photo_ prefix. Deleting that copy
        // makes the next upload fail.
        File copy = comment.getCacheDir().listFiles((d, n) -> n.startsWith("photo_"))[0];
        assertTrue(copy.delete());
        click(comment, R.id.comment_submit_btn);
        waitUntil(() -> ShadowToast.showedToast("图片上传失败"));
        Files.write(copy.toPath(), new byte[] {1, 2, 3});
        // showedToast matches any toast so far, so without this reset the earlier failure toast
        // would satisfy the next wait.
        ShadowToast.reset();
        server.setDown(true);
        click(comment, R.id.comment_submit_btn);
        waitUntil(() -> ShadowToast.showedToast("图片上传失败"));
        // With the server down the upload fails again, and the screen stays open for a retry.
        assertFalse(comment.isFinishing());
        server.setDown(false);
        click(comment, R.id.comment_submit_btn);
        waitUntil(comment::isFinishing);
        // After a good upload, the rating's first image id is the first file id the server issued.
        assertEquals(server.fileIds().get(0), server.ratings().get(0).getAsJsonArray("imgUuids").get(0).getAsString());
    }
}
