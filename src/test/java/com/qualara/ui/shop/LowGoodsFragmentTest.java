/*
 * Checks the 折扣 fragment that HomeActivity holds under the tag LowGoods, using a fresh home
 * activity for each test. With channels stored it shows three tabs and shares the selected channel
 * through the sheet's ll_qq row. With no channels synced it has no tabs, and share still opens the
 * sheet.
 */
package com.qualara.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.qualara.R;
import com.qualara.TestApp;
import com.qualara.ui.home.HomeActivity;
import com.qualara.widget.ShareSheetDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;

/** 折扣: the tabs of the type-0 channels and the share of the current one. */
@RunWith(RobolectricTestRunner.class)
public class LowGoodsFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestApp.server();
    }

    private static LowGoodsFragment lowGoods() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return (LowGoodsFragment) home.getSupportFragmentManager().findFragmentByTag("LowGoods");
    }

    @Test
    public void discountTabsShareTheCurrentChannel() throws Exception {
        SelectGoodsFragmentTest.syncChannels();
        LowGoodsFragment f = lowGoods();
        // Tab names in order, as the list's toString writes them.
        SelectGoodsFragmentTest.waitForTabs(f.mTabLayout, "[九块九, 限时特价, 品牌折扣]");
        // The second tab's page gets the key flash, and the shared URL ends with that key.
        assertEquals("flash", f.mPagerAdapter.getItem(1).getArguments().getString("GoodsTypeKey"));
        // Selecting tab 1 makes 限时特价 the channel that is shared.
        f.mViewPager.setCurrentItem(1);
        f.mToolBar.getMenu().performIdentifierAction(R.id.item_share, 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        TestApp.click(sheet.findViewById(R.id.ll_qq));
        Map<String, Object> shared = Platform.getLastShare(QQ.NAME).toMap();
        // Title, text and URL are joined with spaces so that one assertion checks all three.
        assertEquals("好物集-限时特价 限时特价，手慢无 " + TestApp.server().baseUrl() + "channel/flash",
                shared.get("title") + " " + shared.get("text") + " " + shared.get("titleUrl"));
    }

    /** Before the channels are stored there is no tab, and share opens the sheet with no content. */
    @Test
    public void shareBeforeChannelsLoad() throws Exception {
        LowGoodsFragment f = lowGoods();
        TestApp.waitFor(() -> true);
        // No syncChannels call happens in this test, so zero tabs are expected.
        assertEquals(0, f.mTabLayout.getTabCount());
        f.mToolBar.getMenu().performIdentifierAction(R.id.item_share, 0);
        // The sheet must still open and show, though there is no channel to share.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareSheetDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
