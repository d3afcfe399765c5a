/*
 * Robolectric tests of what the application does at start and of the data sync in
 * UpdateDataService, checked against the ShopServer from TestApp.server(). At start the
 * application is expected to create the database and queue a start of UpdateDataService.
 * startService takes that queued intent, builds the service with Robolectric and waits until the
 * app's event bus has an observer. Tests then post SyncEvents through post and poll DAO counts,
 * SpUtils values and the server's record of uploads until the sync work shows. After each test the
 * user is logged out and any started service is destroyed.
 */
package com.qualara.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.qualara.AndroidApplication;
import com.qualara.TestApp;
import com.qualara.api.Bean.GoodsInfo;
import com.qualara.api.Bean.UserInfo;
import com.qualara.database.DaoSession;
import com.qualara.database.GoodsLoveInfo;
import com.qualara.database.ShopChannelInfo;
import com.qualara.shop.model.SyncEvent;
import com.qualara.utils.SpUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import shopserver.ShopServer;

/** The application's start and the data sync of UpdateDataService against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDataServiceTest {

    /**
     * Set only by startService, so it stays null in tests that never start the service, and
     * stopService skips the destroy.
     */
    private ServiceController<?> service;

    @BeforeClass
    public static void startServer() {
        TestApp.server();
    }

    @After
    public void stopService() {
        AppSettings.getInstance().logout();
        if (service != null) {
            service.destroy();
        }
    }

    /** Creates the service that the application started, as the host would, once it listens to SyncEvents. */
    private DaoSession startService() throws Exception {
        // Takes the intent that the application's start queued; the class-name check confirms it
        // was UpdateDataService.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateDataService.class.getName(), intent.getComponent().getClassName());
        service = Robolectric.buildService(UpdateDataService.class, intent).create();
        // Waiting until the service has subscribed to the bus keeps later post calls from going
        // unheard.
        TestApp.waitFor(() -> AndroidApplication.getEventBus().hasObservers());
        return AndroidApplication.getDaoSession();
    }

    @Test
    public void startFillsTablesFromServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app.getDatabasePath("qualara-db").exists());
        DaoSession db = startService();
        // The four results finish independently, so all are polled together. The 10 channels and
        // 10 hints are what the server sends.
        TestApp.waitFor(() -> db.getShopChannelInfoDao().count() == 10 && db.getSearchHintDao().count() == 10
                && SpUtils.get("search_tag_hot", "").toString().contains("连衣裙")
                && UpdateDataService.getChannelName("women") != null);
        // Every share address starting with the server's base URL shows the channels came from the
        // server, not from the asset used when the server is down.
        assertChannelsFrom(db, TestApp.server().baseUrl());
        assertEquals("女装", UpdateDataService.getChannelName("women"));
        // A channel id that was never stored gives null rather than a name.
        assertNull(UpdateDataService.getChannelName("no-such-channel"));
    }

    /** Starts the application once more in this process, as the host does after a restart. */
    private static void restart(Application app) {
        // A second AndroidApplication is attached to the same base context through
        // Application.attach by reflection, then onCreate runs, as on a host restart.
        AndroidApplication again = new AndroidApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, again, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, app.getBaseContext()));
        again.onCreate();
    }

    @Test
    public void restartRestoresUserAndOtherProcessStartsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Taking the first start's intent here means the check after the restart sees only an
        // intent queued by that restart.
        assertTrue(shadowOf(app).getNextStartedService() != null);
        // The user JSON stored under "user_info" is what the restarted application is expected to
        // restore.
        SpUtils.put("user_info", "{\"userId\":42,\"nickname\":\"阿明\"}");
        restart(app);
        TestApp.waitFor(() -> AppSettings.getInstance().isLoggedIn());
        assertEquals(42, AppSettings.getInstance().getUserId());
        assertEquals("阿明", AppSettings.getInstance().getCurrentUser().nickname);
        assertTrue(shadowOf(app).getNextStartedService() != null);

        DaoSession db = AndroidApplication.getDaoSession();
        Object component = AndroidApplication.getComponent();
        // The process list now says the current pid runs the ":bdservice_v1" process, so the next
        // start takes the path for that other process.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(app.getPackageName() + ":bdservice_v1", Process.myPid(), null)));
        restart(app);
        // In that process nothing is started, and the DaoSession and component stay the very same
        // objects as before.
        assertNull(shadowOf(app).getNextStartedService());
        assertSame(db, AndroidApplication.getDaoSession());
        assertSame(component, AndroidApplication.getComponent());
    }

    @Test
    public void storedChannelsOnlyRebuildTheNameCache() throws Exception {
        ShopChannelInfo local = new ShopChannelInfo();
        local.channelId = "local";
        local.channelName = "本地";
        AndroidApplication.getDaoSession().getShopChannelInfoDao().insert(local);
        DaoSession db = startService();
        TestApp.waitFor(() -> "本地".equals(UpdateDataService.getChannelName("local")));
        // The count stays at 1: with channels already stored, the service only rebuilds the name
        // cache and downloads no channels.
        assertEquals(1, db.getShopChannelInfoDao().count());
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void serverDownTakesChannelsFromAsset() throws Exception {
        String baseUrl = System.getProperty("qualara.base_url");
        // Nothing listens on port 1 of the loopback address, so every request to the server fails.
        System.setProperty("qualara.base_url", "http://127.0.0.1:1/");
        try {
            DaoSession db = startService();
            TestApp.waitFor(() -> db.getShopChannelInfoDao().count() == 10);
            // Channels from the asset have share addresses on this site instead of the server's.
            assertChannelsFrom(db, "http://www.shopapp.example/");
        } finally {
            // Restoring in finally gives later tests the server URL back, even when an assertion
            // fails.
            System.setProperty("qualara.base_url", baseUrl);
        }
    }

    @Test
    public void syncEventsDoTheirWork() throws Exception {
        DaoSession db = startService();
        TestApp.waitFor(() -> db.getShopChannelInfoDao().count() == 10 && db.getSearchHintDao().count() == 10);
        // 1 search hints, 2 hot tags, 3 channels
        db.getSearchHintDao().deleteAll();
        post(1, "");
        TestApp.waitFor(() -> db.getSearchHintDao().count() == 10);
        SpUtils.remove("search_tag_hot");
        post(2, "");
        TestApp.waitFor(() -> SpUtils.get("search_tag_hot", "").toString().contains("连衣裙"));
        db.getShopChannelInfoDao().deleteAll();
        post(3, "");
        TestApp.waitFor(() -> db.getShopChannelInfoDao().count() == 10);
        // any other type: the full download, questions included
        db.getShopChannelInfoDao().deleteAll();
        db.getSearchHintDao().deleteAll();
        SpUtils.remove("search_tag_hot");
        // Type 0 is not one of the numbered types, so it runs the full download; every target is
        // emptied first, so each must be refilled.
        post(0, "");
        TestApp.waitFor(() -> db.getShopChannelInfoDao().count() == 10 && db.getSearchHintDao().count() == 10
                && db.getQuestionInfoDao().count() > 0 && SpUtils.get("search_tag_hot", null) != null);

        // 4 uploads the signed-in user's checked channels of type 1 (the first four) in their order
        UserInfo user = new UserInfo();
        // 900000 plus a value below 100000 from the clock varies the user between runs, so uploads
        // recorded for earlier users are unlikely to match.
        user.userId = 900000L + System.nanoTime() % 100000;
        AppSettings.getInstance().setCurrentUser(user);
        List<ShopChannelInfo> channels = db.getShopChannelInfoDao().loadAll();
        // Expected [3, 0, 1]: channel 3's checkSort of -1 moves it ahead of 0 and 1; channel 2 is
        // unchecked; channel 9 is checked but not of type 1.
        channels.get(3).checkSort = -1;
        channels.get(2).isCheck = false;
        channels.get(9).isCheck = true;
        db.getShopChannelInfoDao().updateInTx(channels);
        List<String> checked = Arrays.asList(channels.get(3).channelId, channels.get(0).channelId, channels.get(1).channelId);
        ShopServer server = TestApp.server();
        post(4, "");
        // Uploads are asynchronous, so the server's record for this user is polled until it equals
        // that order.
        TestApp.waitFor(() -> checked.equals(server.uploadedChannels(user.userId)));

        // 6 uploads the user's favourites, newest first; 5 brings them back from the server
        List<String> keys = new ArrayList<>();
        // Page 1 of "women" is fetched straight from the server over HTTP, and its data array
        // supplies real goods to store as favourites.
        JsonArray goods = new JsonParser().parse(new InputStreamReader(new URL(server.baseUrl()
                + "shop/getGoodsList?cid=women&page=1").openStream(), "UTF-8")).getAsJsonObject().getAsJsonArray("data");
        for (int i = 0; i < 2; i++) {
            GoodsLoveInfo love = new Gson().fromJson(goods.get(i), GoodsInfo.class).toGoodsLoveInfo();
            // updateTimes are 0 then 1, and keys.add(0, ...) prepends, so keys ends with the
            // time-1 goods first, the newest-first order the upload must keep.
            love.updateTime = i;
            db.getGoodsLoveInfoDao().insert(love);
            keys.add(0, love.goodsKey);
        }
        // Type 6 carries the user id as its payload, while the other types use an empty string.
        post(6, String.valueOf(user.userId));
        TestApp.waitFor(() -> keys.equals(server.uploadedLoves(user.userId)));
        db.getGoodsLoveInfoDao().deleteAll();
        post(5, "");
        TestApp.waitFor(() -> db.getGoodsLoveInfoDao().count() == 2);
        // The two favourites came from the "women" list, so the records brought back must carry
        // that cid.
        assertEquals("women", db.getGoodsLoveInfoDao().loadAll().get(0).cid);
    }

    /**
     * An empty table passes vacuously, so callers first wait for the count of 10.
     */
    private static void assertChannelsFrom(DaoSession db, String site) {
        for (ShopChannelInfo channel : db.getShopChannelInfoDao().loadAll()) {
            assertTrue(channel.shareAddress.startsWith(site));
        }
    }

    private static void post(int type, String payload) {
        // Posts on the application's bus, where the service started by startService is subscribed.
        AndroidApplication.getEventBus().post(new SyncEvent(type, payload));
    }
}
