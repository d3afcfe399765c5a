/*
 * Opens GoodsDetailsActivity for a hand-built GoodsInfo whose page is on the test server. It
 * checks the action bar title, the loaded URL, love and unlove for the current user, and the share
 * title sent to the QQ.NAME platform. open launches the activity through its static start from a
 * plain host activity and takes the next started activity. shareTitle taps share, then the sheet's
 * ll_qq row, and reads the last share. The second test covers a ten-character title, an unknown
 * channel and an activity started with no GoodsInfo.
 */
package com.qualara.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qualara.AndroidApplication;
import com.qualara.R;
import com.qualara.TestApp;
import com.qualara.api.Bean.GoodsInfo;
import com.qualara.api.Bean.UserInfo;
import com.qualara.database.GoodsLoveInfo;
import com.qualara.database.GoodsLoveInfoDao;
import com.qualara.services.AppSettings;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;

/** Goods details: title, page, love kept for the current user, share; and without a GoodsInfo. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsActivityTest {

    @BeforeClass
    public static void startServer() {
        TestApp.server();
    }

    /**
     * Every goods uses id 10021, and the key joins the channel and the id: women gives
     * women-10021.
     */
    private static GoodsInfo goods(String cid, String describe) {
        GoodsInfo g = new GoodsInfo();
        g.cid = cid;
        g.goodsId = "10021";
        g.goodsKey = cid + "-10021";
        g.goodsDescribe = describe;
        g.goodsAddress = TestApp.server().baseUrl() + "goods/10021";
        return g;
    }

    private static GoodsDetailsActivity open(GoodsInfo g) {
        // start is given a bare set-up Activity as its context to launch from.
        GoodsDetailsActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), g);
        return (GoodsDetailsActivity) TestApp.startNext();
    }

    private static String shareTitle(GoodsDetailsActivity a) {
        TestApp.click(a.shopShare);
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_qq));
        Map<String, Object> shared = Platform.getLastShare(QQ.NAME).toMap();
        // Title and URL are joined with a space so that one assertEquals checks both.
        return shared.get("title") + " " + shared.get("titleUrl");
    }

    private static boolean shownLoved(GoodsDetailsActivity a) {
        // The loved state is read from the drawable resource the love button was given.
        return shadowOf(a.shopLove.getDrawable()).getCreatedFromResId() == R.drawable.ic_love_check;
    }

    @Test
    public void loveAndShareGoods() throws Exception {
        // Channels are stored first; the share title below expects the name 女装 for cid women.
        SelectGoodsFragmentTest.syncChannels();
        UserInfo user = new UserInfo();
        // The user id varies per run, so this user's rows are not confused with other tests' rows.
        user.userId = 700000L + System.nanoTime() % 100000;
        AppSettings.getInstance().setCurrentUser(user);
        // The finally block logs out even when an assertion fails, so the current user does not
        // carry over into other tests.
        try {
            GoodsInfo g = goods("women", "韩版连衣裙 No.10021");
            GoodsDetailsActivity a = open(g);
            // Longer descriptions are cut to their first 10 characters plus an ellipsis: 韩版连衣裙
            // No.10021 becomes 韩版连衣裙 No.1...
            assertEquals("韩版连衣裙 No.1...", a.getSupportActionBar().getTitle());
            assertEquals(g.goodsAddress, shadowOf(a.webView).getLastLoadedUrl());
            TestApp.click(a.shopLove);
            TestApp.waitFor(() -> a.getString(R.string.details_love_success).equals(ShadowToast.getTextOfLatestToast()));
            GoodsLoveInfoDao dao = AndroidApplication.getDaoSession().getGoodsLoveInfoDao();
            // unique() expects a single row, so the click stored exactly one love.
            GoodsLoveInfo stored = dao.queryBuilder().unique();
            assertEquals(user.userId + " 10021", stored.userId + " " + stored.goodsId);
            // another user of the device loves the same goods
            GoodsLoveInfo theirs = g.toGoodsLoveInfo();
            // The same goods under the next user id; unloving must delete only the current user's
            // row.
            theirs.userId = user.userId + 1;
            dao.insert(theirs);

            GoodsDetailsActivity again = open(g);
            // The reopened page must show the stored love as checked before it is tapped.
            TestApp.waitFor(() -> shownLoved(again));
            TestApp.click(again.shopLove);
            TestApp.waitFor(() -> again.getString(R.string.details_cancel_success).equals(ShadowToast.getTextOfLatestToast()));
            // Only the other user's row is left.
            assertEquals(user.userId + 1, dao.queryBuilder().unique().userId);
            assertEquals("好物集-女装 " + g.goodsAddress, shareTitle(again));
        } finally {
            AppSettings.getInstance().logout();
        }
    }

    /** Whole titles up to 10 characters, 商品 for an unknown channel, no buttons without a GoodsInfo. */
    @Test
    public void titlesAndMissingGoods() throws Exception {
        // The description is exactly ten characters, so it is shown whole without an ellipsis.
        GoodsDetailsActivity a = open(goods("no-such-channel", "十个字的商品描述文字"));
        assertEquals("十个字的商品描述文字", a.getSupportActionBar().getTitle());
        assertEquals("好物集-商品 " + TestApp.server().baseUrl() + "goods/10021", shareTitle(a));

        // Started with no GoodsInfo extra, the activity falls back to a fixed title and hides both
        // buttons.
        GoodsDetailsActivity none = (GoodsDetailsActivity) TestApp.start(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class));
        assertEquals("商品详情", none.getSupportActionBar().getTitle());
        assertEquals(View.GONE + " " + View.GONE, none.shopLove.getVisibility() + " " + none.shopShare.getVisibility());
    }
}
