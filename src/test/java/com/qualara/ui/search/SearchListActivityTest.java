/*
 * Robolectric tests for SearchListActivity, which is started with startForResult from a host
 * activity, with startWithTitle, or with a plain intent carrying "search_content". Each test then
 * inspects the SearchListFragment found under the tag "SearchList". Results come from the test
 * server, and TestApp.loadToEnd pages through them. The adapter's last item is left out of every
 * count, as the loops show. On finishing, the activity returns its keyword in the result intent.
 */
package com.qualara.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.qualara.R;
import com.qualara.TestApp;
import com.qualara.api.Bean.GoodsInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

/** The goods found for a keyword, paged, in two columns or one list. */
@RunWith(RobolectricTestRunner.class)
public class SearchListActivityTest {

    @BeforeClass
    public static void startServer() {
        TestApp.server();
    }

    /** "裙" finds 23 goods: a full page, a part page, then the end; the keyword goes back. */
    @Test
    public void resultsJob() throws Exception {
        // A bare host activity whose shadow records the for-result intent, so the test can start
        // the list screen from exactly that intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchListActivity.startForResult(host, "裙", 101);
        SearchListActivity a = (SearchListActivity) TestApp.start(shadowOf(host).getNextStartedActivityForResult().intent);
        assertEquals("裙", a.getSupportActionBar().getTitle());
        final SearchListFragment f = fragment(a);
        // Scrolls and loads pages until the list has no more to fetch.
        TestApp.loadToEnd(f.mRvPhotoList);
        Set<String> ids = new HashSet<>();
        // Every goods row is read through the adapter, not the laid-out views, so rows scrolled
        // off screen are checked as well.
        for (int i = 0; i < f.adapter.getItemCount() - 1; i++) {
            GoodsInfo goods = (GoodsInfo) f.adapter.h(i);
            assertTrue(goods.goodsDescribe, goods.goodsDescribe.contains("裙"));
            ids.add(goods.goodsId);
        }
        assertEquals(23, ids.size());
        // 23 distinct ids equal to the goods row count means no goods item appeared twice across
        // the pages.
        assertEquals(f.adapter.getItemCount() - 1, ids.size());

        a.finish();
        // Finishing returns RESULT_OK with the keyword under "search_content", the extra
        // SearchActivity reads back.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("裙", shadowOf(a).getResultIntent().getStringExtra("search_content"));
    }

    /** The menu item switches between the two-column grid and the one-column list. */
    @Test
    public void gridListSwitch() throws Exception {
        final SearchListActivity a = (SearchListActivity) TestApp.start(
                new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class).putExtra("search_content", "口红"));
        final SearchListFragment f = fragment(a);
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return f.mRvPhotoList.getChildCount() > 1;
            }
        });
        // The list starts as the two-column staggered grid.
        assertTrue(f.mRvPhotoList.getLayoutManager() instanceof StaggeredGridLayoutManager);
        // The first click on item_list switches to the single list and the second switches back.
        // Each round waits for the first row's view for that layout to be visible before checking.
        for (final int row : new int[] {R.id.singleList, R.id.doubleList}) {
            shadowOf(a).clickMenuItem(R.id.item_list);
            TestApp.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return f.mRvPhotoList.getChildAt(0).findViewById(row).getVisibility() == View.VISIBLE;
                }
            });
            assertEquals(row == R.id.singleList, f.mRvPhotoList.getLayoutManager() instanceof LinearLayoutManager);
            // The description sits in a different view in each row layout.
            int describe = row == R.id.singleList ? R.id.goodsDescribe2 : R.id.goodsDescribe;
            String text = ((TextView) f.mRvPhotoList.getChildAt(0).findViewById(describe)).getText().toString();
            assertTrue(text, text.contains("口红"));
        }
    }

    /** The favourites' 同款 button: the given title over the keyword's goods. */
    @Test
    public void startWithTitle() throws Exception {
        SearchListActivity.startWithTitle(Robolectric.buildActivity(Activity.class).setup().get(), "同款", "数码");
        SearchListActivity a = (SearchListActivity) TestApp.startNext();
        assertEquals("同款", a.getSupportActionBar().getTitle());
        final SearchListFragment f = fragment(a);
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return f.adapter.getItemCount() > 1;
            }
        });
        // The first goods item's tag equals the second argument, so the keyword comes from that
        // argument while the first one sets the title.
        assertEquals("数码", ((GoodsInfo) f.adapter.h(0)).goodsTag);
    }

    /**
     * The fragment is looked up by the tag the activity adds it under.
     */
    private static SearchListFragment fragment(SearchListActivity a) {
        return (SearchListFragment) a.getSupportFragmentManager().findFragmentByTag("SearchList");
    }
}
