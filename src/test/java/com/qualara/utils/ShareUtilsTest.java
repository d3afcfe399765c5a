/*
 * Tests sharing by reading back, through Platform.getLastShare, the ShareParams each platform last
 * received. The first test opens the share sheet from the home drawer once for each of the five
 * items, taps the item, and checks that the sheet closes and a new parameter set reaches the
 * matching platform. The two WeChat entries get url plus shareType 4 (Platform.SHARE_WEBPAGE),
 * while QQ, QZone and Weibo get titleUrl, site and siteUrl. The second test calls ShareUtils.share
 * directly for goods content.
 */
package com.qualara.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.app.Dialog;
import android.content.Intent;

import com.qualara.R;
import com.qualara.TestApp;
import com.qualara.ui.home.HomeActivity;
import com.qualara.ui.home.HomeActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/** The share sheet's items reach the ShareSDK stand-in with the parameters of the share type. */
@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {

    /**
     * The values that the app-recommend share from the drawer is expected to send.
     */
    private static final String LOGO = "http://www.shopapp.example/images/app/ic_logo.png";
    private static final String DOWNLOAD = "http://www.shopapp.example/downloadapp.html";
    private static final String APP = "好物商城";
    private static final String TEXT = "我在好物商城，这里有特惠、折扣、精选的海量商品，快来购买吧！";

    @BeforeClass
    public static void startServer() {
        TestApp.server();
    }

    /** The parameters as the ShareSDK stand-in keeps them, from key, value pairs. */
    private static Map<String, Object> params(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        // Keys and values alternate, as in params("title", APP); the result is compared with
        // ShareParams.toMap() through Map.equals, so the order of entries does not matter.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void drawerShareSheetRecommendsTheAppOnEachPlatform() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        int[] items = {R.id.ll_wechat_friend_circle, R.id.ll_wechat_friend, R.id.ll_qq, R.id.ll_qq_zone, R.id.ll_wb};
        String[] platforms = {WechatMoments.NAME, Wechat.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME};
        for (int i = 0; i < items.length; i++) {
            // The sheet is opened again on every pass, because tapping an item closes it.
            HomeActivityTest.tapDrawerItem(home, R.string.nav_share);
            HomeActivityTest.settle(home);
            Dialog sheet = ShadowDialog.getLatestDialog();
            // Keeping the previous ShareParams lets assertNotSame prove that a new share happened,
            // even when its values are the same as before.
            Platform.ShareParams before = Platform.getLastShare(platforms[i]);
            sheet.findViewById(items[i]).performClick();
            assertFalse(sheet.isShowing());
            assertNotSame(before, Platform.getLastShare(platforms[i]));
            // Indexes 0 and 1 are WechatMoments and Wechat, which use the url and shareType form;
            // the other three use the titleUrl and site form.
            assertEquals(i < 2 ? params("title", APP, "text", TEXT, "url", DOWNLOAD, "imageUrl", LOGO, "shareType", 4)
                    : params("title", APP, "titleUrl", DOWNLOAD, "text", TEXT, "imageUrl", LOGO, "site", APP, "siteUrl", DOWNLOAD),
                    Platform.getLastShare(platforms[i]).toMap());
        }
    }

    @Test
    public void goodsSharesCarryTheContent() {
        // ShareContent is built through a ShareUtils instance, the form Java needs for a
        // non-static inner class.
        ShareUtils.ShareContent content = new ShareUtils().new ShareContent();
        content.title = "好物集-女装";
        content.text = "当季女装精选";
        content.url = "http://shop/goods/1";
        content.imageUrl = "http://shop/img/1.png";
        for (ShareUtils.ShareType type : new ShareUtils.ShareType[] {ShareUtils.ShareType.GOODSDETAILS, ShareUtils.ShareType.GOODSLIST}) {
            // A goods-list share sends the app logo, while a goods-details share sends the
            // content's own image.
            String image = type == ShareUtils.ShareType.GOODSLIST ? LOGO : content.imageUrl;
            ShareUtils.share(content, type, Wechat.NAME);
            assertEquals(params("title", content.title, "text", content.text, "url", content.url, "imageUrl", image, "shareType", 4),
                    Platform.getLastShare(Wechat.NAME).toMap());
            ShareUtils.share(content, type, QQ.NAME);
            // On QQ the content url serves as both titleUrl and siteUrl, and the site is the app
            // name.
            assertEquals(params("title", content.title, "titleUrl", content.url, "text", content.text, "imageUrl", image,
                    "site", APP, "siteUrl", content.url), Platform.getLastShare(QQ.NAME).toMap());
        }
    }
}
