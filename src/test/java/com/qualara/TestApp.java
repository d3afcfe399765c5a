package com.qualara;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import shopserver.ShopServer;

/**
 * The host's part for tests: one shop server stand-in per test run, which the app reaches through
 * the qualara.base_url setting (call {@link #server()} in @BeforeClass, before the app starts),
 * and waiting for the app's background work as the Android main loop would run it.
 */
public final class TestApp {

    private static ShopServer server;

    /** Set again on each call: each Robolectric sandbox (e.g. another graphics mode) has its own server. */
    public static synchronized ShopServer server() {
        if (server == null) {
            server = ShopServer.start(0);
        }
        System.setProperty("qualara.base_url", server.baseUrl());
        return server;
    }

    /** Runs the main looper until condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Taps view as a user would, then runs the main looper (ButterKnife's listeners re-enable there). */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls list to its end until its load-more footer reads 没有更多了. */
    public static void loadToEnd(final RecyclerView list) throws Exception {
        waitFor(() -> {
            int last = list.getAdapter().getItemCount() - 1;
            list.scrollToPosition(last);
            RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(last);
            return footer != null && "没有更多了".equals(((TextView) footer.itemView).getText().toString());
        });
    }

    /** Starts, as the host would, the next activity that the app asked for. */
    public static Activity startNext() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started");
        }
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates the service that the app started last, as the host would. */
    public static void startService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedService();
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        Robolectric.buildService((Class) cls, intent).create().startCommand(0, 1);
    }
}
