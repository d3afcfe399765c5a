/*
 * Robolectric tests for the channel tabs on the shop home screen. A channel sync first fills the
 * ShopChannelInfo table from the test server. HomeActivity is then built, and the test waits until
 * the SelectGoods fragment's TabLayout titles match an expected list. The test then edits a
 * channel row and posts ChannelArgs events on the app's RxBus, checking the tabs, the pager items
 * and the current page after each. It also counts SyncEvent type 4 posts across pause and resume.
 * syncChannels must run before the activity is built, because the tabs are made from the stored
 * channel rows.
 */
package com.qualara.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;

import com.qualara.AndroidApplication;
import com.qualara.R;
import com.qualara.TestApp;
import com.qualara.database.ShopChannelInfo;
import com.qualara.database.ShopChannelInfoDao;
import com.qualara.event.RxBus;
import com.qualara.services.AppSettings;
import com.qualara.shop.model.ChannelArgs;
import com.qualara.shop.model.SyncEvent;
import com.qualara.ui.home.HomeActivity;
import com.qualara.ui.search.SearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/** 精选: the tabs of the checked type-1 channels in CheckSort order, the menu and the ChannelArgs events. */
@RunWith(RobolectricTestRunner.class)
public class SelectGoodsFragmentTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before any test in the class; the channel sync in syncChannels reads its
        // channels from this server.
        TestApp.server();
    }

    /** Runs the app's data service, signed out (AppSettings outlives tests), until the server's channels are stored. */
    static ShopChannelInfoDao syncChannels() throws Exception {
        AppSettings.getInstance().logout();
        TestApp.startService();
        ShopChannelInfoDao dao = AndroidApplication.getDaoSession().getShopChannelInfoDao();
        // The wait ends as soon as one row is stored, so a count above zero does not by itself
        // show that every channel has arrived.
        TestApp.waitFor(() -> dao.count() > 0);
        return dao;
    }

    /**
     * greenDAO's unique() gives the single row with this ChannelName, null when there is none, and
     * throws when more than one row matches.
     */
    static ShopChannelInfo channel(String name) {
        return AndroidApplication.getDaoSession().getShopChannelInfoDao().queryBuilder()
                .where(ShopChannelInfoDao.Properties.ChannelName.eq(name)).unique();
    }

    /** HomeActivity's 精选 screen once its channel tabs show. */
    static SelectGoodsFragment selectGoods() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SelectGoodsFragment s = (SelectGoodsFragment) home.getSupportFragmentManager().findFragmentByTag("SelectGoods");
        // The tabs fill in after setup() returns, so the titles are polled rather than read at
        // once; this list is the order the stored channels give without any edits.
        waitForTabs(s.mTabLayout, "[推荐, 女装, 男装, 美妆]");
        return s;
    }

    /** Waits until the tab titles read tabs, e.g. "[推荐, 女装]". */
    static void waitForTabs(TabLayout layout, String tabs) throws Exception {
        // Each poll rebuilds the title list from the current tab count, so tabs added or removed
        // between polls are seen.
        TestApp.waitFor(() -> {
            List<CharSequence> titles = new ArrayList<>();
            for (int i = 0; i < layout.getTabCount(); i++) {
                titles.add(layout.getTabAt(i).getText());
            }
            // List.toString joins the titles as "[a, b]" with a comma and a space, so expected
            // strings must be written in that exact form.
            return titles.toString().equals(tabs);
        });
    }

    @Test
    public void tabsFollowCheckedChannels() throws Exception {
        ShopChannelInfoDao dao = syncChannels();
        ShopChannelInfo beauty = channel("美妆");
        // A CheckSort of -1 is stored so that 美妆 sorts ahead of the other checked channels, which
        // is why the tabs expected below start with it.
        beauty.checkSort = -1;
        dao.update(beauty);
        // The controller is kept so the lifecycle can be driven through pause and resume at the
        // end.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        SelectGoodsFragment f = (SelectGoodsFragment) home.get().getSupportFragmentManager().findFragmentByTag("SelectGoods");
        waitForTabs(f.mTabLayout, "[美妆, 推荐, 女装, 男装]");
        // Channel tabs hold goods-list fragments whose arguments carry the channel's GoodsTypeKey,
        // while the 推荐 tab, now at index 1, holds a GoodsRecommendFragment.
        assertEquals("beauty", f.mPagerAdapter.getItem(0).getArguments().getString("GoodsTypeKey"));
        assertTrue(f.mPagerAdapter.getItem(1) instanceof GoodsRecommendFragment);

        f.mToolBar.getMenu().performIdentifierAction(R.id.item_channel, 0);
        // getNextStartedActivity removes the intent it returns, so each assertion reads only the
        // activity started by the menu action just before it.
        assertEquals(ChannelActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        f.mToolBar.getMenu().performIdentifierAction(R.id.item_search, 0);
        assertEquals(SearchActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        RxBus bus = AndroidApplication.getEventBus();
        List<SyncEvent> uploads = new ArrayList<>();
        // The subscription is made before any event is posted, so that every type 4 SyncEvent the
        // fragment sends is collected.
        Subscription sub = bus.toObservable(SyncEvent.class).filter(e -> e.type == 4).subscribe(uploads::add);
        // An added channel is appended as the last tab.
        bus.post(new ChannelArgs(ChannelArgs.TYPE_ADD, channel("数码")));
        waitForTabs(f.mTabLayout, "[美妆, 推荐, 女装, 男装, 数码]");
        assertEquals("digital", f.mPagerAdapter.getItem(4).getArguments().getString("GoodsTypeKey"));
        // Swapping positions 0 and 1 turns [美妆, 推荐, ...] into [推荐, 美妆, ...].
        bus.post(new ChannelArgs(ChannelArgs.TYPE_SWAP, 0, 1));
        waitForTabs(f.mTabLayout, "[推荐, 美妆, 女装, 男装, 数码]");
        f.mViewPager.setCurrentItem(3);
        // Page 3 (男装) is current when 女装 at index 2 is removed, and the pager is expected to go
        // back to page 0.
        bus.post(new ChannelArgs(ChannelArgs.TYPE_REMOVE, channel("女装")));
        waitForTabs(f.mTabLayout, "[推荐, 美妆, 男装, 数码]");
        assertEquals(0, f.mViewPager.getCurrentItem());
        // three events, one upload at the next resume, none at the one after
        home.pause().resume().pause().resume();
        // Unsubscribing before the assertion keeps any later event out of the count.
        sub.unsubscribe();
        assertEquals(1, uploads.size());
    }
}
