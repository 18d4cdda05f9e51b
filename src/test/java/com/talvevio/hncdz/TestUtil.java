package com.talvevio.hncdz;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvevio.hncdz.base.App;
import com.talvevio.hncdz.model.bean.UserInfoBean;

import java.util.function.BooleanSupplier;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubs.AppServer;

/** Test helpers: start and stop the server, wait for the app's requests, follow started screens, read what a screen shows. */
public final class TestUtil {
    private TestUtil() {
    }

    /** Starts the server stand-in for the app, first-run guide already seen. */
    public static AppServer startServer() {
        AppServer server = AppServer.start();
        server.useForApp();
        App.getInstance().getDataManager().setNeedGuide(false);
        return server;
    }

    /**
     * Leaves no state for the next test (statics outlive a Robolectric test): runs what is posted on
     * the main looper (ButterKnife re-enables clicks so), drops the default EventBus (screens stay
     * subscribed to it), clears the JPush alias and stops the server.
     */
    public static void stopServer(AppServer server) {
        shadowOf(Looper.getMainLooper()).idle();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        JPushInterface.deleteAlias(null, 0);
        server.shutdown();
    }

    /** Runs the main looper until the condition holds (requests run on io threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(App.getInstance()).getNextStartedActivity();
    }

    /** Waits for the next started activity and opens it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        try {
            Class<T> cls = (Class<T>) Class.forName(next[0].getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, next[0]).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Logs the account in as a finished login would (server session, DataManager, RxUser). */
    public static void logIn(AppServer server, String account) {
        UserInfoBean user = new Gson().fromJson(server.user(account), UserInfoBean.class);
        String token = server.newSession(account);
        App.getInstance().getDataManager().setUserInfo(user, token);
        App.getInstance().getRxUser().setUserInfoBean(user, token);
    }

    /** The texts of the shown TextViews (and their subclasses) under a view. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
