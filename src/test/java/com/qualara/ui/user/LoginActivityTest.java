/*
 * Tests sign-in on LoginActivity through ShareSDK's Platform class and the shop server. In this
 * Platform, showUser reports the account given to setAccount through the listener on the calling
 * thread, or calls onCancel when no account is set. The successful tests wait for the activity to
 * finish and then read the stored user from AppSettings; the failure and cancel cases check the
 * toast, that the activity stays open, and that no user is stored. signOut runs after every test,
 * so each test starts without a signed-in user. Account keys include System.nanoTime, so each
 * sign-in names its own account.
 */
package com.qualara.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.qualara.AndroidApplication;
import com.qualara.R;
import com.qualara.TestApp;
import com.qualara.api.ApiClient;
import com.qualara.api.Bean.UserInfo;
import com.qualara.services.AppSettings;
import com.qualara.shop.model.SyncEvent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import rx.Subscription;

/** Sign-in through the ShareSDK stand-in and the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startServer() {
        TestApp.server();
    }

    @After
    public void signOut() {
        // AppSettings is shared by all tests, so without this the next test would start signed in,
        // and failureAndCancelToast expects no current user.
        AppSettings.getInstance().logout();
    }

    /**
     * Gives the platform's stand-in the account key (null: none) with the profile (field, value,
     * ...), opens the sign-in screen and taps the platform's button.
     */
    public static LoginActivity signIn(String platform, String key, String... profile) {
        HashMap<String, Object> map = new HashMap<>();
        // The varargs are read as alternating field and value, e.g. ("nickname", "小明") puts
        // nickname=小明; an odd count would throw on profile[i + 1].
        for (int i = 0; i < profile.length; i += 2) {
            map.put(profile[i], profile[i + 1]);
        }
        // A null key removes the platform's account, so the button tap ends in onCancel instead of
        // a profile.
        Platform.setAccount(platform, key, map);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Only QQ.NAME selects the QQ button; any other platform name taps the Weibo button.
        TestApp.click(activity.findViewById(QQ.NAME.equals(platform) ? R.id.loginQQ : R.id.loginWB));
        return activity;
    }

    @Test
    public void qqSignIn() throws Exception {
        List<Integer> posted = new ArrayList<>();
        // The subscription starts before the sign-in, so it records the type of every SyncEvent
        // posted during it.
        Subscription events = AndroidApplication.getEventBus().toObservable(SyncEvent.class).subscribe(e -> posted.add(e.type));
        // The nanoTime suffix keeps this account apart from the accounts signed in by earlier
        // tests.
        String key = "qq" + System.nanoTime();
        LoginActivity activity = signIn(QQ.NAME, key, "nickname", "小明", "figureurl_qq_1", "http://a/1.png", "figureurl_qq_2", "");
        // A successful sign-in finishes the activity, so isFinishing marks the point at which the
        // user has been stored.
        TestApp.waitFor(activity::isFinishing);
        // Unsubscribing here limits the recorded types to those posted during the sign-in.
        events.unsubscribe();
        UserInfo user = AppSettings.getInstance().getCurrentUser();
        // the server names the account after the login type and the key from the platform's Db
        assertEquals("QQ_" + key, user.account);
        assertEquals("小明", user.nickname);
        // figureurl_qq_2 is empty: figureurl_qq_1
        assertEquals("http://a/1.png", user.headImg);
        // The stored user id must match the id that AppSettings reports separately.
        assertEquals(user.userId.longValue(), AppSettings.getInstance().getUserId());
        // channel sync, favourites sync
        assertEquals(Arrays.asList(3, 5), posted);
        // the next start brings the stored user back
        AppSettings next = new AppSettings();
        // A fresh AppSettings rebuilt from the application shows what a later start of the app
        // reads back from storage.
        next.init(RuntimeEnvironment.getApplication());
        // init sets the user, then its id, on its own thread
        TestApp.waitFor(() -> next.getUserId() == user.userId);
        assertEquals(user.account, next.getCurrentUser().account);
    }

    @Test
    public void eachPlatformsProfileFields() throws Exception {
        String key = "wb" + System.nanoTime();
        // Weibo hands its name in "name" and its picture in "avatar_hd", unlike QQ's nickname and
        // figureurl fields.
        LoginActivity activity = signIn(SinaWeibo.NAME, key, "name", "微博用户", "avatar_hd", "http://a/hd.png");
        TestApp.waitFor(activity::isFinishing);
        UserInfo weibo = AppSettings.getInstance().getCurrentUser();
        assertEquals(SinaWeibo.NAME + "_" + key, weibo.account);
        assertEquals("微博用户", weibo.nickname);
        assertEquals("http://a/hd.png", weibo.headImg);
        // The same key is used again on QQ, and here figureurl_qq_2 is non-empty, so it is
        // preferred over figureurl_qq_1.
        activity = signIn(QQ.NAME, key, "nickname", "q", "figureurl_qq_1", "http://a/1.png", "figureurl_qq_2", "http://a/2.png");
        TestApp.waitFor(activity::isFinishing);
        UserInfo qq = AppSettings.getInstance().getCurrentUser();
        assertEquals("http://a/2.png", qq.headImg);
        // The accounts are SinaWeibo_key and QQ_key, so the same key on two platforms still yields
        // two users.
        assertFalse(weibo.userId.equals(qq.userId));
    }

    @Test
    public void failureAndCancelToast() throws Exception {
        String baseUrl = System.getProperty("qualara.base_url");
        // Nothing listens on port 1 of the loopback address, so requests from the client built by
        // this init fail.
        System.setProperty("qualara.base_url", "http://127.0.0.1:1/");
        ApiClient.init();
        // The property is put back right after init, so only the client that was just built uses
        // the dead address.
        System.setProperty("qualara.base_url", baseUrl);
        LoginActivity activity = signIn(QQ.NAME, "down", "nickname", "n", "figureurl_qq_1", "", "figureurl_qq_2", "");
        // The failure comes back asynchronously, so the test polls for the toast instead of
        // reading it at once.
        TestApp.waitFor(() -> "登录失败，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(AppSettings.getInstance().getCurrentUser());

        // Without an account, showUser calls onCancel at once on this thread, so the cancel toast
        // can be read without waiting.
        activity = signIn(SinaWeibo.NAME, null);
        assertEquals("登录取消", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
