/*
 * Robolectric tests for the account balance screen and the recharge screen, with the payment SDK
 * outcomes chosen by static sPaid flags. setUp logs the account in before each test; openAccount
 * goes splash, main, my tab, account screen, while recharge() builds MyRechargeActivity directly
 * after storing a SystemInfoBean whose payType string decides which payment rows appear. tap()
 * waits until the private field mMoneyCharge is set, and order() reads the single order the stub
 * server holds. tearDown sets all three sPaid flags back to false after each test, because some
 * tests set them to true.
 */
package com.talvevio.hncdz.ui.my;

import static com.talvevio.hncdz.TestUtil.follow;
import static com.talvevio.hncdz.TestUtil.logIn;
import static com.talvevio.hncdz.TestUtil.startServer;
import static com.talvevio.hncdz.TestUtil.stopServer;
import static com.talvevio.hncdz.TestUtil.texts;
import static com.talvevio.hncdz.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.App;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.SystemInfoBean;
import com.talvevio.hncdz.model.event.BusEvent;
import com.talvevio.hncdz.ui.common.v.SplashActivity;
import com.talvevio.hncdz.ui.main.MainActivity;
import com.talvevio.hncdz.ui.my.v.MyAccountActivity;
import com.talvevio.hncdz.ui.my.v.MyRechargeActivity;
import com.talvevio.hncdz.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.AppServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    /**
     * Same account for every test; the stub server gives it a balance of 100.00 at the start.
     */
    private static final String ACC = "13800000000";
    private AppServer server;
    private DataManager dm;

    @Before
    public void setUp() {
        server = startServer();
        dm = App.getInstance().getDataManager();
        logIn(server, ACC);
    }

    @After
    public void tearDown() {
        PayTask.sPaid = UPPayAssistEx.sPaid = WXAPIFactory.sPaid = false;
        stopServer(server);
    }

    private MyAccountActivity openAccount() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = follow();
        ((RadioGroup) main.findViewById(R.id.frame_rg_menu)).check(R.id.frame_rb_my);
        main.findViewById(R.id.use_account_rl).performClick();
        return follow();
    }

    private static MyRechargeActivity openRecharge(MyAccountActivity acc) {
        acc.findViewById(R.id.account_recharge_btn).performClick();
        return follow();
    }

    private ActivityController<MyRechargeActivity> recharge(String payType) {
        SystemInfoBean info = new SystemInfoBean();
        info.setPayType(payType);
        dm.setSystemInfo(info);
        // Builds the recharge screen directly, without opening the account screen, so only the
        // stored system info shapes it.
        return Robolectric.buildActivity(MyRechargeActivity.class).setup();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tap(MyRechargeActivity r) {
        r.findViewById(R.id.recharge_btn).performClick();
        // The field is read by reflection and is set once the request started by the click has
        // returned an order.
        waitUntil(() -> ReflectionHelpers.getField(r, "mMoneyCharge") != null);
    }

    /**
     * Returns the latest popup once any has appeared; callers use it as the payment result popup.
     */
    private PopupWindow successShown() {
        waitUntil(() -> shadowOf(App.getInstance()).getLatestPopupWindow() != null);
        return shadowOf(App.getInstance()).getLatestPopupWindow();
    }

    private String order(String field) {
        // Asserts exactly one order each time, so a retry that reuses the order passes and a
        // second order fails the test.
        assertEquals(1, server.orders().size());
        return server.orders().get(0).get(field).getAsString();
    }

    @Test
    public void accountShowsBalanceOpensRechargeAndReloadsOn15() {
        MyAccountActivity acc = openAccount();
        waitUntil(() -> text(acc, R.id.account_balance_tv).equals("100.00"));
        MyRechargeActivity r = openRecharge(acc);
        waitUntil(() -> text(r, R.id.balance_tv).equals("100.00"));
        // setBalance takes "30", which the screen shows as 30.00 after event 15 makes the account
        // screen reload.
        server.setBalance(ACC, "30");
        EventBus.getDefault().post(new BusEvent(15, new Bundle()));
        waitUntil(() -> text(acc, R.id.account_balance_tv).equals("30.00"));
    }

    @Test
    public void rechargeCreatesOrderForPickedAmount() {
        MyRechargeActivity r = openRecharge(openAccount());
        assertEquals("50", text(r, R.id.recharge_tv));
        assertEquals("支付宝 | 银联 | 微信 |", texts(r.findViewById(R.id.paymentMethodL)));
        r.findViewById(R.id.recharge_ammount_rl).performClick();
        // Item 1 of the amount list is 100, replacing the default 50.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("100", text(r, R.id.recharge_tv));
        tap(r);
        assertEquals("100.00", order("price"));
        assertEquals("0", order("payType"));
    }

    @Test
    public void unpaidAlipayKeepsOrderThenPaidRetryCreditsAndAccountReloads() {
        MyAccountActivity acc = openAccount();
        MyRechargeActivity r = openRecharge(acc);
        tap(r);
        // The first attempt runs on a thread named alipay; once no such thread is left, the unpaid
        // order stays at status 0 and the balance is unchanged.
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("alipay")));
        assertEquals("0", order("status"));
        assertEquals("100.00", server.balance(ACC));
        PayTask.sPaid = true;
        tap(r);
        PopupWindow pop = successShown();
        assertTrue(texts(pop.getContentView()).contains("充值成功"));
        assertEquals("9", order("status"));
        // The paid retry uses the default amount of 50: 100.00 + 50 = 150.00, and the same order
        // moves to status 9.
        assertEquals("150.00", server.balance(ACC));
        pop.getContentView().findViewById(R.id.text_right).performClick();
        // The popup's right button closes the recharge screen, and the account screen then shows
        // the new balance.
        assertTrue(r.isFinishing());
        waitUntil(() -> text(acc, R.id.account_balance_tv).equals("150.00"));
    }

    @Test
    public void paidRechargeClosedWithCancelShowsNewBalanceOnReturn() {
        MyAccountActivity acc = openAccount();
        waitUntil(() -> text(acc, R.id.account_balance_tv).equals("100.00"));
        MyRechargeActivity r = openRecharge(acc);
        Instrumentation ins = ShadowInstrumentation.getInstrumentation();
        // The account screen is paused before paying, so the new balance can only appear after its
        // resume.
        ins.callActivityOnPause(acc);
        PayTask.sPaid = true;
        tap(r);
        // The left button closes the popup without finishing the screen; back does that instead.
        successShown().getContentView().findViewById(R.id.text_left).performClick();
        assertEquals("150.00", server.balance(ACC));
        r.onBackPressed();
        ins.callActivityOnResume(acc);
        waitUntil(() -> text(acc, R.id.account_balance_tv).equals("150.00"));
    }

    @Test
    public void payTypesAmountFallbackAndOrderFailure() {
        // An empty payType hides the payment rows, so tapping recharge only shows a toast asking
        // to pick a method.
        MyRechargeActivity r = recharge("").get();
        assertEquals("50", text(r, R.id.recharge_tv));
        assertFalse(r.findViewById(R.id.paymentMethodL).isShown());
        r.findViewById(R.id.recharge_btn).performClick();
        assertEquals("请选择充值方式", ShadowToast.getTextOfLatestToast());
        // A null payType shows all three methods, while "0,3" keeps only two of them.
        assertEquals("支付宝 | 银联 | 微信 |", texts(recharge(null).get().findViewById(R.id.paymentMethodL)));
        r = recharge("0,3").get();
        assertEquals("支付宝 | 微信 |", texts(r.findViewById(R.id.paymentMethodL)));
        server.setDown(true);
        r.findViewById(R.id.recharge_btn).performClick();
        waitUntil(() -> ShadowToast.showedToast("充值订单生成失败"));
    }

    @Test
    public void weChatAnswersThroughPayEntryScreenAndRetryAfterReturnKeepsOrder() {
        // With payType "3", the payment answer comes through WXPayEntryActivity, which finishes at
        // once.
        ActivityController<MyRechargeActivity> c = recharge("3");
        tap(c.get());
        assertTrue(((WXPayEntryActivity) follow()).isFinishing());
        assertEquals("0", order("status"));
        // A full stop and restart leaves the order unpaid and lets the retry reuse it.
        c.pause().stop().restart().start().resume();
        WXAPIFactory.sPaid = true;
        tap(c.get());
        follow();
        successShown();
        assertEquals("3", order("payType"));
        assertEquals("150.00", server.balance(ACC));
    }

    @Test
    public void orderWithoutWeixinParamAndUnionPay() {
        MyRechargeActivity r = openRecharge(openAccount());
        ViewGroup rows = r.findViewById(R.id.paymentMethodL);
        tap(r);
        // After the order exists, choosing row 2 and clicking recharge directly fails with a toast
        // because the order has no parameters for that method.
        rows.getChildAt(2).performClick();
        r.findViewById(R.id.recharge_btn).performClick();
        assertEquals("微信交易流水号生成失败", ShadowToast.getTextOfLatestToast());
        rows.getChildAt(1).performClick();
        // Row 1 with its sPaid flag set then completes the payment, crediting 50 to reach 150.00.
        UPPayAssistEx.sPaid = true;
        tap(r);
        successShown();
        assertEquals("150.00", server.balance(ACC));
    }
}
