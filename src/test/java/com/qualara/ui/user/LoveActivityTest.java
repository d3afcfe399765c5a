/*
 * Tests the favourites screen for one user. Before each test a UserInfo with this instance's
 * userId is made current. Each test inserts GoodsLoveInfo rows straight into the database, opens
 * LoveActivity, and waits for the list or the empty state. It then checks the shown rows, the
 * started intents, and what remains in the database after deletes, confirming each delete through
 * the latest AlertDialog. After each test the UpdateDataService, if one was created, is destroyed
 * and the user is signed out.
 */
package com.qualara.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.qualara.AndroidApplication;
import com.qualara.R;
import com.qualara.TestApp;
import com.qualara.api.Bean.GoodsInfo;
import com.qualara.api.Bean.UserInfo;
import com.qualara.database.GoodsLoveInfo;
import com.qualara.database.GoodsLoveInfoDao;
import com.qualara.services.AppSettings;
import com.qualara.services.UpdateDataService;
import com.qualara.ui.adapter.UserLoveAdapter;
import com.qualara.ui.search.SearchListActivity;
import com.qualara.ui.shop.GoodsDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The favourites screen of the current user. */
@RunWith(RobolectricTestRunner.class)
public class LoveActivityTest {

    /**
     * With a positive nanoTime of 1234567890 the remainder is 67890, so the id is 867890; a fresh
     * id for each test instance keeps rows from other tests out of this user's queries.
     */
    private final long userId = 800000 + System.nanoTime() % 100000;
    private GoodsLoveInfoDao dao;
    /**
     * Only favouritesOpenDetailsAndSameKind creates the service, so signOut checks for null before
     * destroying it.
     */
    private ServiceController<UpdateDataService> service;

    @BeforeClass
    public static void startServer() {
        TestApp.server();
    }

    @Before
    public void signIn() {
        UserInfo user = new UserInfo();
        user.userId = userId;
        AppSettings.getInstance().setCurrentUser(user);
        dao = AndroidApplication.getDaoSession().getGoodsLoveInfoDao();
    }

    @After
    public void signOut() {
        if (service != null) {
            service.destroy();
        }
        AppSettings.getInstance().logout();
    }

    /** Stores count favourites of user: goods gN (described "goods N", channel women) loved at time N. */
    private void love(long user, int count) {
        List<GoodsLoveInfo> rows = new ArrayList<>();
        // Row i gets goods id gi and update time i, so with count 3 the newest row is g3 and the
        // oldest is g1; insertInTx writes them all in one transaction.
        for (int i = 1; i <= count; i++) {
            rows.add(new GoodsLoveInfo(user, "k" + i, "g" + i, null, 10f, 12f, "goods " + i, null,
                    "http://shop/" + i, null, null, 2, "women", 0, i));
        }
        dao.insertInTx(rows);
    }

    /** Opens the favourites screen and waits until it shows rows rows (0: the empty state). */
    private static LoveActivity open(int rows) throws Exception {
        LoveActivity activity = Robolectric.buildActivity(LoveActivity.class).setup().get();
        // With 0 the wait is for the empty background; otherwise it waits for laid-out rows and an
        // adapter count capped at 500, so open(502) waits for 500 items.
        TestApp.waitFor(() -> rows == 0 ? activity.mDefaultBg.getVisibility() == View.VISIBLE
                : activity.mRvLove.getChildCount() > 0 && activity.adapter.getItemCount() == Math.min(rows, 500));
        return activity;
    }

    private static View row(LoveActivity activity, int position) {
        // RecyclerView gives no holder for positions that are not laid out, so this is only used
        // on rows near the top of the list.
        return activity.mRvLove.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(LoveActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.shopTitle)).getText().toString();
    }

    /** This user's favourites in the database, newest first. */
    private List<String> stored() {
        List<String> ids = new ArrayList<>();
        // Rows are filtered to this test's user and sorted by UpdateTime descending, so index 0 is
        // the newest favourite.
        for (GoodsLoveInfo row : dao.queryBuilder().where(GoodsLoveInfoDao.Properties.UserId.eq(userId))
                .orderDesc(GoodsLoveInfoDao.Properties.UpdateTime).list()) {
            ids.add(row.goodsId);
        }
        return ids;
    }

    /**
     * Taps the positive button of the most recent dialog, which is the delete confirmation in the
     * tests below.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void favouritesOpenDetailsAndSameKind() throws Exception {
        service = Robolectric.buildService(UpdateDataService.class).create();
        // The service is needed for channel names; the wait lasts until "women" resolves, because
        // the same-kind search reads 女装 from it.
        TestApp.waitFor(() -> UpdateDataService.getChannelName("women") != null);
        love(userId, 3);
        // Another user's four rows are stored as well, and open(3) proves that only this user's
        // favourites are listed.
        love(userId + 1, 4);
        LoveActivity activity = open(3);
        assertEquals("goods 3", title(activity, 0));
        assertEquals("goods 1", title(activity, 2));

        row(activity, 0).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the row's goods as a serializable GoodsInfo; row 0 is the
        // newest favourite, g3.
        assertEquals("g3", ((GoodsInfo) details.getSerializableExtra("GoodsInfo")).goodsId);

        // The find button of a row starts a 同款 search whose content is the channel name that the
        // service resolved for the row's channel, women.
        row(activity, 1).findViewById(R.id.find).performClick();
        Intent same = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), same.getComponent().getClassName());
        assertEquals("同款", same.getStringExtra("search_title"));
        assertEquals("女装", same.getStringExtra("search_content"));
    }

    @Test
    public void emptyState() throws Exception {
        // Only another user has a favourite, so this user's screen shows the empty state and hides
        // the edit button.
        love(userId + 1, 1);
        LoveActivity activity = open(0);
        assertEquals(View.GONE, activity.text_right.getVisibility());
        assertEquals(0, activity.adapter.getItemCount());
    }

    @Test
    public void newest500ShownAndOlderTrimmed() throws Exception {
        love(userId, 502);
        // 502 rows are stored, but open waits for the 500-item cap, and the first row is the
        // newest, goods 502.
        LoveActivity activity = open(502);
        assertEquals("goods 502", title(activity, 0));
        // The database is trimmed to the newest 500, so g1 and g2 go and g3 becomes the oldest row
        // left, at index 499.
        TestApp.waitFor(() -> stored().size() == 500);
        assertEquals("g3", stored().get(499));
    }

    @Test
    public void editModeDeletesCheckedAfterConfirming() throws Exception {
        love(userId, 3);
        LoveActivity activity = open(3);
        // The edit button switches to edit mode, which relabels it 完成 and shows the delete button.
        activity.text_right.performClick();
        assertEquals("完成", activity.text_right.getText().toString());
        assertEquals(View.VISIBLE, activity.delete.getVisibility());
        // The per-row delete checkboxes appear only after the rows are bound again, so the test
        // waits for them.
        TestApp.waitFor(() -> row(activity, 0).findViewById(R.id.deleteItem).getVisibility() == View.VISIBLE);
        // In edit mode a tap on a row body checks it just as a tap on its checkbox does, so rows 0
        // and 2 (g3 and g1) are checked and the counter reads 删除(2).
        row(activity, 0).performClick();
        row(activity, 2).findViewById(R.id.deleteItem).performClick();
        assertEquals("删除(2)", activity.delete.getText().toString());
        activity.delete.performClick();
        // Pressing delete only opens the confirmation dialog; the rows stay until it is confirmed.
        assertEquals(3, stored().size());
        confirm();
        TestApp.waitFor(() -> stored().size() == 1);
        assertEquals("g2", stored().get(0));
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("g2", ((UserLoveAdapter) activity.adapter).getItem(0).loveInfo.goodsId);
        // After the delete, the counter of checked rows is back to zero.
        assertEquals("删除(0)", activity.delete.getText().toString());
    }

    @Test
    public void longPressDeletesOneAfterConfirming() throws Exception {
        love(userId, 2);
        LoveActivity activity = open(2);
        // A long press on row 1, the older g1, asks to delete that single row; after confirming,
        // only g2 is left.
        row(activity, 1).performLongClick();
        assertEquals(2, stored().size());
        confirm();
        TestApp.waitFor(() -> stored().size() == 1);
        assertEquals("g2", stored().get(0));
        assertEquals(1, activity.adapter.getItemCount());
    }
}
