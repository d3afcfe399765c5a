/*
 * Exercises channel management both in the running app and on channels seeded straight into the
 * database. manageChannelsFromHome signs in, starts the data service and waits for stored
 * channels. It then opens ChannelActivity from the home toolbar and checks that each add, removal
 * and drag shows in the SelectGoods tabs, and that resuming home uploads the channel ids in tab
 * order. The other tests seed eight ShopChannelInfo rows through seedAndStart and check which rows
 * are listed, which taps post ChannelArgs of type 301, 302 or 303, and the isCheck and checkSort
 * each leaves stored.
 */
package com.qualara.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.qualara.AndroidApplication;
import com.qualara.R;
import com.qualara.TestApp;
import com.qualara.database.ShopChannelInfo;
import com.qualara.database.ShopChannelInfoDao;
import com.qualara.services.AppSettings;
import com.qualara.shop.model.ChannelArgs;
import com.qualara.ui.home.HomeActivity;
import com.qualara.ui.user.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import rx.functions.Action1;

/**
 * 关注管理 as the app joins it: a signed-in user opens channel management from the 精选 menu,
 * adds, removes and drags channels; the home tabs follow and the next resume uploads the order.
 * Then its rules on stored channels: which are listed, the fixed special ones, the stored isCheck
 * and checkSort with events 301/302/303, and the sorts after a removal and on the next open.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {

    /**
     * Collects every ChannelArgs posted after seedAndStart subscribes. The list is copy-on-write
     * so the subscriber can add to it while the test reads it, and JUnit's new instance per test
     * gives each test an empty list.
     */
    private final List<ChannelArgs> events = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() {
        TestApp.server();
    }

    @Test
    public void manageChannelsFromHome() throws Exception {
        // A unique account per run keeps the later uploadedChannels wait from seeing another run's
        // upload.
        Platform.setAccount(QQ.NAME, "h11-" + System.nanoTime(), null);
        final Activity login = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.loginQQ).performClick();
        TestApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        final long userId = AppSettings.getInstance().getUserId();
        // The service starts only after sign-in, and home is built only once channels are stored,
        // so the tabs come from the stored channels.
        TestApp.startService();
        TestApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return AndroidApplication.getDaoSession().getShopChannelInfoDao().count() > 0;
            }
        });
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        final TabLayout tabs = (TabLayout) home.get().getSupportFragmentManager()
                .findFragmentByTag("SelectGoods").getView().findViewById(R.id.tab_layout);
        // The four checked channels as the tabs show them before any change.
        waitShown(tabs, "推荐", "女装", "男装", "美妆");

        Toolbar toolbar = (Toolbar) tabs.getRootView().findViewById(R.id.tool_bar);
        toolbar.getMenu().performIdentifierAction(R.id.item_channel, 0);
        // Home stays paused while channel management is in front and is resumed at the end; the
        // test expects that resume to upload the order.
        home.pause();
        Activity channels = TestApp.startNext();
        RecyclerView checked = (RecyclerView) channels.findViewById(R.id.rv_checked_list);
        RecyclerView unchecked = (RecyclerView) channels.findViewById(R.id.rv_unchecked_list);
        // Tapping an unchecked row appends it to the tabs, and tapping a checked row removes it.
        row(unchecked, "家居").performClick();
        waitShown(tabs, "推荐", "女装", "男装", "美妆", "家居");
        row(checked, "男装").performClick();
        waitShown(tabs, "推荐", "女装", "美妆", "家居");
        // Dragging 女装 onto 美妆 swaps them, giving 推荐 美妆 女装 家居.
        drag(checked, row(checked, "女装"), row(checked, "美妆"));
        waitShown(tabs, "推荐", "美妆", "女装", "家居");

        channels.onBackPressed();
        home.resume();
        // Waits only until an upload exists; its content is compared afterwards.
        TestApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return TestApp.server().uploadedChannels(userId) != null;
            }
        });
        List<String> ids = new ArrayList<>();
        // Expected upload: the stored channelId of each tab, in the final tab order.
        for (String name : new String[] {"推荐", "美妆", "女装", "家居"}) {
            ids.add(stored(name).channelId);
        }
        assertEquals(ids, TestApp.server().uploadedChannels(userId));
    }

    @Test
    public void listsCheckedInOrderWithSpecialsFixedAndTypeOneCandidates() throws Exception {
        // Seeded checked type-1 rows are r (sort 0), s (1), b1 (2) and b2 (3). The unchecked
        // type-1 rows are u1 and u2, and the type-0 rows are z and zc.
        ChannelActivity activity = seedAndStart();
        RecyclerView checked = activity.mRvCheckedList;
        waitShown(checked, "r", "s", "b1", "b2");
        // Of the unchecked rows only u1 (goodsType 0) is listed: u2 has goodsType 1, and no type-0
        // row shows in either list.
        waitShown(activity.mRvUncheckedList, "u1");
        // r and s have goodsType 1 and 2. Tapping them, or dragging b1 onto s, must leave the
        // order as it was.
        row(checked, "r").performClick();
        row(checked, "s").performClick();
        drag(checked, row(checked, "b1"), row(checked, "s"));
        waitShown(checked, "r", "s", "b1", "b2");
        // No ChannelArgs at all means the special rows neither uncheck nor take part in a swap.
        assertTrue(events.isEmpty());
    }

    @Test
    public void tapChecksRemovalUnchecksDragSwapsStoredSort() throws Exception {
        ChannelActivity activity = seedAndStart();
        RecyclerView checked = activity.mRvCheckedList;
        // Adding u1 places it after the largest checked sort 3, so it is stored checked with sort
        // 4 and posts 301.
        row(activity.mRvUncheckedList, "u1").performClick();
        waitShown(checked, "r", "s", "b1", "b2", "u1");
        assertStored(0, 301, "u1", true, 4);
        // Removing b1 stores it unchecked with sort 0 and posts 302.
        row(checked, "b1").performClick();
        waitShown(activity.mRvUncheckedList, "b1");
        assertStored(1, 302, "b1", false, 0);
        // With b1 gone the list is r s b2 u1. Dragging b2 onto u1 posts 303 from position 2 to 3,
        // and the two rows trade sorts: b2 takes 4 and u1 takes 3.
        drag(checked, row(checked, "b2"), row(checked, "u1"));
        waitShown(checked, "r", "s", "u1", "b2");
        assertStored(2, 303, "b2", true, 4);
        assertEquals(2, events.get(2).fromPosition);
        assertEquals(3, events.get(2).toPosition);
        assertEquals(3, stored("u1").checkSort);
    }

    /** A channel added after a removal, or on the next open, goes after the last checked sort. */
    @Test
    public void addedChannelTakesAFreeSort() throws Exception {
        ChannelActivity activity = seedAndStart();
        // Removing b1 frees sort 2, yet u1 still gets 4, one past b2's sort 3.
        row(activity.mRvCheckedList, "b1").performClick();
        assertStored(0, 302, "b1", false, 0);
        row(activity.mRvUncheckedList, "u1").performClick();
        assertStored(1, 301, "u1", true, 4);
        // The reopened activity reads the stored rows, where u1 now holds 4, so re-adding b1 gives
        // it 5. Its event is index 2 because the same subscription keeps collecting.
        ChannelActivity reopened = (ChannelActivity) TestApp.start(new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class));
        row(reopened.mRvUncheckedList, "b1").performClick();
        assertStored(2, 301, "b1", true, 5);
    }

    /** Stores test channels, then opens channel management and records the ChannelArgs it posts. */
    private ChannelActivity seedAndStart() {
        // insertInTx writes all eight rows in one transaction before the activity opens, so its
        // first query sees them all.
        AndroidApplication.getDaoSession().getShopChannelInfoDao().insertInTx(channel("b2", 1, 0, true, 3),
                channel("r", 1, 1, true, 0), channel("b1", 1, 0, true, 2), channel("s", 1, 2, true, 1),
                channel("u1", 1, 0, false, 0), channel("u2", 1, 1, false, 0), channel("z", 0, 0, false, 0),
                channel("zc", 0, 0, true, 1));
        // Subscribed before the activity starts so that no event it posts is missed.
        AndroidApplication.getEventBus().toObservable(ChannelArgs.class).subscribe(new Action1<ChannelArgs>() {
            public void call(ChannelArgs event) {
                events.add(event);
            }
        });
        return (ChannelActivity) TestApp.start(new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class));
    }

    private static ShopChannelInfo channel(String name, int type, int goodsType, boolean check, int sort) {
        // For example, channel("b1", 1, 0, true, 2) stores channel id id-b1, type 1, goodsType 0,
        // checked, with sort 2.
        return new ShopChannelInfo(null, name, "id-" + name, type, goodsType, check, sort, null, null, null);
    }

    /** Waits for event number index, of type, then checks the channel's stored isCheck and checkSort. */
    private void assertStored(final int index, int type, String name, boolean check, int sort) throws Exception {
        // Events arrive asynchronously and stay in the list, so index counts every event since the
        // subscription.
        TestApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return events.size() > index;
            }
        });
        assertEquals(type, events.get(index).type);
        ShopChannelInfo info = stored(name);
        assertEquals(check, info.isCheck);
        assertEquals(sort, info.checkSort);
    }

    /** The channel as the database holds it. */
    private static ShopChannelInfo stored(String name) {
        ShopChannelInfoDao dao = AndroidApplication.getDaoSession().getShopChannelInfoDao();
        // detachAll empties the session's identity cache, so the query builds the row from the
        // database instead of returning an entity cached with old fields.
        dao.detachAll();
        // unique() expects at most one row per name, and the seeded names are all distinct.
        return dao.queryBuilder().where(ShopChannelInfoDao.Properties.ChannelName.eq(name)).unique();
    }

    /** Waits until the tabs or list rows show these names in this order. */
    private static void waitShown(final View view, String... names) throws Exception {
        final List<String> expected = Arrays.asList(names);
        TestApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                List<String> shown = new ArrayList<>();
                // Tab text and row text are read differently; a view that is neither a TabLayout
                // nor a RecyclerView fails the cast.
                if (view instanceof TabLayout) {
                    for (int i = 0; i < ((TabLayout) view).getTabCount(); i++) {
                        shown.add(String.valueOf(((TabLayout) view).getTabAt(i).getText()));
                    }
                } else {
                    for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                        shown.add(((TextView) ((RecyclerView) view).getChildAt(i).findViewById(R.id.tv_channel_name)).getText().toString());
                    }
                }
                // List equality also checks order, so the same names in another order keep the
                // wait going.
                return shown.equals(expected);
            }
        });
    }

    /** The shown row of list whose channel name is name, once it shows. */
    private static View row(final RecyclerView list, final String name) throws Exception {
        // A one-element array lets the anonymous Callable hand the found view back out.
        final View[] found = new View[1];
        TestApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView text = (TextView) list.getChildAt(i).findViewById(R.id.tv_channel_name);
                    // contentEquals compares with the CharSequence as it is. If two children
                    // match, the later one wins.
                    if (text != null && name.contentEquals(text.getText())) {
                        found[0] = list.getChildAt(i);
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /**
     * Long-presses row, then moves the finger in steps until row lies a quarter past target (where
     * a drag takes a place) and lifts it, as a user drags.
     */
    private static void drag(RecyclerView list, View row, View target) {
        // Every event carries this down time as the gesture start, while the moves carry the
        // current uptime.
        long down = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, row.getLeft() + row.getWidth() / 2f, y, 0));
        // Idling one second on the main looper holds the press long enough to count as a long
        // press before the finger moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float x = row.getLeft() + row.getWidth() / 2f;
        // The finger moves only sideways, at the row's vertical centre, in four equal steps
        // covering 1.25 times the gap between left edges. A gap of 200 px gives steps of 62.5 px
        // and an end point 250 px right of the start.
        float step = (target.getLeft() - row.getLeft()) * 1.25f / 4;
        for (int i = 1; i <= 4; i++) {
            x += step;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            // After each move, 50 ms of idling lets the main looper handle it before the next
            // move.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The finger lifts at the last position, so the row drops there.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }
}
