/*
 * Runs a full sign-out and sign-in round trip against the shared test server. The test starts
 * UpdateDataService and signs in through signInReplacing. It then loves two goods from the
 * server's women list in GoodsDetailsActivity, taps exit in SettingActivity, and waits until the
 * server holds exactly those goods keys for the user. Signing in again with the same account key
 * must keep the user id and refill the local favourites, which LoveActivity then lists by title.
 * stopService destroys the service after each test, so each test must assign the service field
 * first.
 */
package com.qualara.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.qualara.AndroidApplication;
import com.qualara.R;
import com.qualara.TestApp;
import com.qualara.api.Bean.GoodsInfo;
import com.qualara.database.GoodsLoveInfo;
import com.qualara.database.GoodsLoveInfoDao;
import com.qualara.services.AppSettings;
import com.qualara.services.UpdateDataService;
import com.qualara.ui.shop.GoodsDetailsActivity;
import com.qualara.ui.user.LoginActivity;
import com.qualara.ui.user.LoginActivityTest;
import com.qualara.ui.user.LoveActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.sharesdk.tencent.qq.QQ;

/** Sign-out from settings uploads the user's favourites, and the next sign-in brings them back. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    /**
     * Controller for the UpdateDataService that the test builds. It is assigned inside the test
     * and destroyed by stopService.
     */
    private ServiceController<UpdateDataService> service;

    @BeforeClass
    public static void startServer() {
        // Called once for the class, before any test asks the server for its base URL or its
        // uploads.
        TestApp.server();
    }

    @After
    public void stopService() {
        service.destroy();
        // Logging out after the service is gone leaves the next test signed out, however this one
        // ended.
        AppSettings.getInstance().logout();
    }

    /** Signs in with QQ account key and waits until the favourites sync has replaced a stale row of user. */
    private static void signInReplacing(String key, long user) throws Exception {
        GoodsLoveInfoDao dao = AndroidApplication.getDaoSession().getGoodsLoveInfoDao();
        // The goods id "stale" marks a row that the sync after sign-in must delete. Its removal
        // shows that the local favourites of that user were replaced rather than merged.
        dao.insert(new GoodsLoveInfo(user, "stale", "stale", null, 1f, 1f, "stale", null, null, null, null, 1, "women", 0, Long.MAX_VALUE));
        LoginActivity login = LoginActivityTest.signIn(QQ.NAME, key, "nickname", "n", "figureurl_qq_1", "", "figureurl_qq_2", "");
        // Both conditions are needed, because the login activity finishing does not by itself mean
        // the sync has run.
        TestApp.waitFor(() -> login.isFinishing() && dao.queryBuilder().where(GoodsLoveInfoDao.Properties.GoodsId.eq("stale")).count() == 0);
    }

    @Test
    public void signOutUploadsAndSignInBringsBack() throws Exception {
        service = Robolectric.buildService(UpdateDataService.class).create();
        // Sign-in waits until the event bus has an observer, so events posted during sign-in have
        // a listener.
        TestApp.waitFor(() -> AndroidApplication.getEventBus().hasObservers());
        // nanoTime makes the account key differ on each run, so the server holds no earlier
        // favourites for it.
        String key = "out" + System.nanoTime();
        // No user is known before the first sign-in, so the stale row belongs to user 0.
        signInReplacing(key, 0);
        // Id given at the first sign-in, checked again after the second sign-in.
        long userId = AppSettings.getInstance().getUserId();

        // love two goods from their details
        JsonArray goods = new JsonParser().parse(new InputStreamReader(new URL(TestApp.server().baseUrl()
                + "shop/getGoodsList?cid=women&page=1").openStream(), "UTF-8")).getAsJsonObject().getAsJsonArray("data");
        Set<String> keys = new HashSet<>();
        Set<String> titles = new HashSet<>();
        // Only the first two goods of the fetched page are loved. Each pass waits until the dao
        // holds i + 1 rows, so the second click never runs before the first love is stored.
        for (int i = 0; i < 2; i++) {
            GoodsInfo info = new Gson().fromJson(goods.get(i), GoodsInfo.class);
            keys.add(info.goodsKey);
            titles.add(info.goodsDescribe);
            Activity details = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("GoodsInfo", info));
            TestApp.click(details.findViewById(R.id.shopLove));
            // Fresh local copy because the lambda cannot capture the changing loop variable i.
            long loved = i + 1;
            TestApp.waitFor(() -> AndroidApplication.getDaoSession().getGoodsLoveInfoDao().count() == loved);
        }

        Activity settings = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        View exit = settings.findViewById(R.id.exit);
        assertEquals(View.VISIBLE, exit.getVisibility());
        TestApp.click(exit);
        // The toast and isLoggedIn are checked right after the click; the upload is waited for
        // separately below.
        assertEquals(settings.getString(R.string.setting_exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(AppSettings.getInstance().isLoggedIn());
        TestApp.waitFor(() -> {
            List<String> uploaded = TestApp.server().uploadedLoves(userId);
            // Comparing as a set hides repeats, so the size check rejects them: [a, b, b] equals
            // {a, b} as a set but has size 3.
            return uploaded != null && keys.equals(new HashSet<>(uploaded)) && uploaded.size() == 2;
        });

        // signing in again replaces the local rows with the server's, and the favourites show both
        signInReplacing(key, userId);
        assertEquals(userId, AppSettings.getInstance().getUserId());
        LoveActivity love = Robolectric.buildActivity(LoveActivity.class).setup().get();
        RecyclerView list = (RecyclerView) love.findViewById(R.id.rv_love);
        // The list fills asynchronously, so the test waits until both rows are laid out.
        TestApp.waitFor(() -> list.getChildCount() == 2);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.shopTitle)).getText().toString());
        }
        // Titles are compared as sets because the order of the list is not asserted.
        assertEquals(titles, shown);
    }
}
