package com.qualara.ui.shop;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.GridLayoutManager;

import com.qualara.TestApp;
import com.qualara.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J7 the 推荐 page: its grid of head, activity cards and shop items with their spans. */
@RunWith(RobolectricTestRunner.class)
public class GoodsRecommendFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestApp.server();
    }

    @Test
    public void recommendGrid() throws Exception {
        SelectGoodsFragmentTest.syncChannels();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SelectGoodsFragment s = (SelectGoodsFragment) home.getSupportFragmentManager().findFragmentByTag("SelectGoods");
        SelectGoodsFragmentTest.waitForTabs(s.mTabLayout, "[推荐, 女装, 男装, 美妆]");
        GoodsRecommendFragment f = (GoodsRecommendFragment) s.mPagerAdapter.getItem(0);
        TestApp.waitFor(() -> f.mRvShopList.getAdapter() != null && f.mRvShopList.getChildCount() > 0);
        // leaving for the fourth tab drops the page's view; coming back builds it again
        s.mViewPager.setCurrentItem(3, false);
        TestApp.waitFor(() -> f.getView() == null);
        s.mViewPager.setCurrentItem(0, false);
        TestApp.waitFor(() -> f.getView() != null && f.mRvShopList.getAdapter() != null);
        GridLayoutManager grid = (GridLayoutManager) f.mRvShopList.getLayoutManager();
        StringBuilder spans = new StringBuilder();
        for (int i = 0; i < f.mAdapter.getItemCount(); i++) {
            spans.append(grid.getSpanSizeLookup().getSpanSize(i)).append(' ');
        }
        assertEquals(12, grid.getSpanCount());
        assertEquals("12 4 4 4 4 4 4 12 6 6 6 6 6 6 6 6 6 6 6 6 ", spans.toString());
    }
}
