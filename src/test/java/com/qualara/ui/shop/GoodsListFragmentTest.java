/*
 * Checks the women goods list, which SelectGoodsFragment shows as its second tab, against the test
 * server. Each test first stores channels with syncChannels, and women() picks that page out of
 * the pager and waits for its view. The tests follow paging to the end and a tap into details,
 * then a first load without a network that shows retry and then succeeds. The last test checks the
 * top button's visibility at scroll positions under the staggered grid and under a linear layout.
 */
package com.qualara.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.qualara.R;
import com.qualara.TestApp;
import com.qualara.api.Bean.GoodsInfo;
import com.qualara.ui.base.AppConstants;
import com.qualara.widget.EmptyLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** The goods list page: paging, end of data, error and retry, the top button and a tap. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestApp.server();
    }

    /** The 女装 page of 精选 (the second tab) as HomeActivity shows it, once its view is made. */
    private static GoodsListFragment women() throws Exception {
        SelectGoodsFragment s = SelectGoodsFragmentTest.selectGoods();
        // Switching without smooth scroll asks the pager for page 1 straight away; the wait below
        // covers its view being made.
        s.mViewPager.setCurrentItem(1, false);
        GoodsListFragment f = (GoodsListFragment) s.mPagerAdapter.getItem(1);
        TestApp.waitFor(() -> f.getView() != null);
        return f;
    }

    @Test
    public void pagesToTheEndAndOpensDetails() throws Exception {
        SelectGoodsFragmentTest.syncChannels();
        GoodsListFragment f = women();
        TestApp.waitFor(() -> f.adapter.getAllItems().size() > 0);
        // The first page holds exactly 20 goods.
        assertEquals(20, f.adapter.getAllItems().size());
        TestApp.waitFor(() -> {
            // list() returns null while the cache directory does not exist, so both null and empty
            // mean no image has been cached yet.
            String[] files = new File(AppConstants.IMAGE_CACHE_DIR).list();
            return files != null && files.length > 0;
        });
        // 45 goods: pages of 20, 20 and 5, then an empty page ends loading
        TestApp.loadToEnd(f.mRvPhotoList);
        Set<String> ids = new HashSet<>();
        // Ids are gathered into a set to prove the 45 items hold no repeats across pages.
        for (Object o : f.adapter.getAllItems()) {
            assertEquals("women", ((GoodsInfo) o).cid);
            ids.add(((GoodsInfo) o).goodsId);
        }
        assertEquals(45, ids.size());
        assertEquals(45, f.adapter.getAllItems().size());

        f.mRvPhotoList.scrollToPosition(0);
        TestApp.waitFor(() -> f.mRvPhotoList.findViewHolderForAdapterPosition(0) != null);
        // The click goes to the ll_item view inside the row, which starts details with the tapped
        // GoodsInfo as a serializable extra.
        f.mRvPhotoList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(((GoodsInfo) f.adapter.getItem(0)).goodsId, ((GoodsInfo) details.getSerializableExtra("GoodsInfo")).goodsId);
    }

    /** Without a network the first page fails and the error view shows; its retry loads again. */
    @Test
    public void failedFirstLoadRetries() throws Exception {
        SelectGoodsFragmentTest.syncChannels();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the real network info can be put back before the retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        GoodsListFragment f = women();
        EmptyLayout empty = (EmptyLayout) f.getView().findViewById(R.id.empty_layout);
        // The retry view is taken as the EmptyLayout's second child.
        View retry = empty.getChildAt(1);
        TestApp.waitFor(() -> retry.getVisibility() == View.VISIBLE && empty.getVisibility() == View.VISIBLE);
        // Nothing is loaded while offline.
        assertEquals(0, f.adapter.getAllItems().size());
        shadowOf(cm).setActiveNetworkInfo(online);
        TestApp.click(retry);
        // Retry loads only the first page, 20 items, and hides the empty layout.
        TestApp.waitFor(() -> f.adapter.getAllItems().size() == 20 && empty.getVisibility() == View.GONE);
    }

    /** The top button: past position 4 of the staggered grid, past 3 of a list; a tap scrolls back. */
    @Test
    public void topButtonThresholds() throws Exception {
        SelectGoodsFragmentTest.syncChannels();
        GoodsListFragment f = women();
        TestApp.waitFor(() -> f.adapter.getAllItems().size() > 0);
        // Position 2 is within the grid threshold of 4, and position 10 is past it.
        scrollTo(f, 2, View.GONE);
        scrollTo(f, 10, View.VISIBLE);
        TestApp.click(f.top);
        // The tap hides the button at once, before the scroll back has finished.
        assertEquals(View.GONE, f.top.getVisibility());
        TestApp.waitFor(() -> f.mRvPhotoList.findViewHolderForAdapterPosition(0) != null);
        // A LinearLayoutManager moves the threshold to 3, so position 4 shows the button and 3
        // hides it.
        f.mRvPhotoList.setLayoutManager(new LinearLayoutManager(f.getContext()));
        scrollTo(f, 4, View.VISIBLE);
        scrollTo(f, 3, View.GONE);
    }

    private static void scrollTo(GoodsListFragment f, int position, int visibility) throws Exception {
        f.mRvPhotoList.scrollToPosition(position);
        // Waits for the layout requested by scrollToPosition to run, so the visibility reflects
        // the new position.
        TestApp.waitFor(() -> !f.mRvPhotoList.isLayoutRequested());
        assertEquals("at " + position, visibility, f.top.getVisibility());
    }
}
