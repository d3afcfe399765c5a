/*
 * Robolectric tests that call the app's ApiClient against the ShopServer returned by
 * TestApp.server() and check what comes back. Each call goes through await, which materializes the
 * observable and runs the main looper until the first notification arrives. Both values and errors
 * can therefore be asserted without blocking. One test walks one user's journey: paging, search,
 * signing in twice with the same key, uploading a favourite and reading it back. The other test
 * shows that with no active network a page fetched before is answered again, while a page never
 * fetched ends in an error.
 */
package com.qualara.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.qualara.TestApp;
import com.qualara.api.Bean.GoodsInfo;
import com.qualara.api.Bean.UploadLove;
import com.qualara.api.Bean.UserInfo;
import com.qualara.api.Bean.UserLogin;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import rx.Notification;
import rx.Observable;

/** The app's ApiClient, set up by the app's start, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the class, so the server is in place before any request in either test.
        TestApp.server();
    }

    /** Subscribes and runs the main looper until the first notification, which it returns. */
    private static <T> Notification<T> await(Observable<T> observable) throws Exception {
        final List<Notification<T>> got = new ArrayList<>();
        // materialize turns onNext, onError and onCompleted into Notification values, so an error
        // is collected here instead of being thrown from subscribe; for a one-result call, element
        // 0 is either the value or the error.
        observable.materialize().subscribe(got::add);
        TestApp.waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    @Test
    public void pagesSearchSignInAndUploadComeBack() throws Exception {
        List<GoodsInfo> page3 = await(ApiClient.getGoodsList("women", 3)).getValue();
        // Pages 1 and 2 take 40 of the 45, so page 3 holds the remaining 5, and every one must
        // belong to the requested channel.
        assertEquals(5, page3.size()); // 45 women goods, 20 a page
        for (GoodsInfo goods : page3) {
            assertEquals("women", goods.cid);
        }
        // Unlike getGoodsList, the search result wraps its list in a data field.
        List<GoodsInfo> found = await(ApiClient.searchGoods("连衣裙", 1)).getValue().data;
        assertTrue(!found.isEmpty());
        for (GoodsInfo goods : found) {
            assertTrue(goods.goodsDescribe, goods.goodsDescribe.contains("连衣裙"));
        }

        UserLogin login = new UserLogin();
        login.loginType = "QQ";
        // A fresh random key makes this a new account on every run, so the favourites read at the
        // end start empty.
        login.loginKey = UUID.randomUUID().toString();
        login.nickname = "小明";
        UserInfo user = await(ApiClient.userLogin(login)).getValue().data;
        assertEquals("小明", user.nickname);
        // Signing in again with the same type and key must return the same user rather than create
        // another one.
        assertEquals(user.userId, await(ApiClient.userLogin(login)).getValue().data.userId);
        UploadLove upload = new UploadLove();
        upload.userId = user.userId;
        // found is non-empty by the assertion above, so element 0 exists.
        upload.goodsKeys = Collections.singletonList(found.get(0).goodsKey);
        await(ApiClient.uploadLoveGoods(upload));
        List<GoodsInfo> loved = await(ApiClient.getLoveGoods(user.userId)).getValue().data;
        // Exactly one favourite, because the account is new and only one key was uploaded.
        assertEquals(1, loved.size());
        assertEquals(found.get(0).goodsDescribe, loved.get(0).goodsDescribe);
    }

    @Test
    public void offlineAnswersFromCacheElseFails() throws Exception {
        String first = await(ApiClient.getGoodsList("men", 1)).getValue().get(0).goodsKey;
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the shadow reporting no active network, page 1 must come from what was stored by
        // the call above, and page 2, never fetched, must fail.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(first, await(ApiClient.getGoodsList("men", 1)).getValue().get(0).goodsKey);
        assertTrue(await(ApiClient.getGoodsList("men", 2)).isOnError());
    }
}
