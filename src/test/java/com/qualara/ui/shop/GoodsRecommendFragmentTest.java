/*
 * Checks the 推荐 page, the first tab of SelectGoodsFragment, after channels are stored.
 * recommendGrid waits for the grid to fill, leaves for the fourth tab and comes back, then reads
 * the span of every adapter position. failedLoadRetries starts offline, expects the error text and
 * no adapter, then restores the network and taps retry.
 */
package com.qualara.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.qualara.R;
import com.qualara.TestApp;
import com.qualara.widget.EmptyLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 推荐 page: its grid of head, activity cards and shop items with their spans. */
@RunWith(RobolectricTestRunner.class)
public class GoodsRecommendFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestApp.server();
    }

    @Test
    public void recommendGrid() throws Exception {
        SelectGoodsFragmentTest.syncChannels();
        SelectGoodsFragment s = SelectGoodsFragmentTest.selectGoods();
        GoodsRecommendFragment f = (GoodsRecommendFragment) s.mPagerAdapter.getItem(0);
        TestApp.waitFor(() -> f.mRvShopList.getAdapter() != null && f.mRvShopList.getChildCount() > 0);
        // leaving for the fourth tab drops the page's view; coming back builds it again
        s.mViewPager.setCurrentItem(3, false);
        // Waiting for the view to drop proves the view checked below is a rebuilt one.
        TestApp.waitFor(() -> f.getView() == null);
        s.mViewPager.setCurrentItem(0, false);
        TestApp.waitFor(() -> f.getView() != null && f.mRvShopList.getAdapter() != null);
        GridLayoutManager grid = (GridLayoutManager) f.mRvShopList.getLayoutManager();
        StringBuilder spans = new StringBuilder();
        for (int i = 0; i < f.mAdapter.getItemCount(); i++) {
            // Each span is followed by a space, hence the trailing space in the expected string.
            spans.append(grid.getSpanSizeLookup().getSpanSize(i)).append(' ');
        }
        assertEquals(12, grid.getSpanCount());
        // Of 12 columns: a full-width head, six cards of 4 (three per row), another full-width
        // item, then twelve items of 6 (two per row).
        assertEquals("12 4 4 4 4 4 4 12 6 6 6 6 6 6 6 6 6 6 6 6 ", spans.toString());
    }

    /** A failed load shows the retry; once the server is reachable again, a tap loads the page. */
    @Test
    public void failedLoadRetries() throws Exception {
        SelectGoodsFragmentTest.syncChannels();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SelectGoodsFragment s = SelectGoodsFragmentTest.selectGoods();
        GoodsRecommendFragment f = (GoodsRecommendFragment) s.mPagerAdapter.getItem(0);
        TestApp.waitFor(() -> f.getView() != null);
        EmptyLayout empty = (EmptyLayout) f.getView().findViewById(R.id.empty_layout);
        TextView retry = (TextView) empty.getChildAt(1);
        TestApp.waitFor(() -> empty.getVisibility() == View.VISIBLE && retry.getVisibility() == View.VISIBLE);
        assertEquals("加载失败，点击重试", retry.getText().toString());
        // No adapter is set when the first load fails.
        assertNull(f.mRvShopList.getAdapter());
        shadowOf(cm).setActiveNetworkInfo(online);
        TestApp.click(retry);
        // Success shows as rows appearing and the empty layout hiding.
        TestApp.waitFor(() -> f.mRvShopList.getChildCount() > 0 && empty.getVisibility() == View.GONE);
    }
}
