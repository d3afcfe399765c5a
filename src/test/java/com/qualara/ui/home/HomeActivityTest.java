/*
 * Robolectric tests of HomeActivity's navigation drawer, header, shown module and back button.
 * Before each test the home tag is set to "SelectGoods" and a fresh activity is built.
 * tapDrawerItem opens the drawer, settle draws frames and advances the main looper so the drawer's
 * animation finishes, and then the menu row is clicked. lowShown asserts that the visible fragment
 * and the checked menu item agree. The checks show that module switches and screen launches wait
 * until the drawer has closed, and that the chosen module is kept across recreation and a new
 * activity.
 */
package com.qualara.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import com.qualara.R;
import com.qualara.TestApp;
import com.qualara.api.Bean.UserInfo;
import com.qualara.services.AppSettings;
import com.qualara.ui.setting.SettingActivity;
import com.qualara.ui.user.LoginActivity;
import com.qualara.ui.user.LoveActivity;
import com.qualara.utils.SpUtils;
import com.qualara.widget.ShareSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** The home screen's drawer, header, shown module and back handling. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @BeforeClass
    public static void startServer() {
        TestApp.server();
    }

    @Before
    public void startHome() {
        // Set before the activity is built so each test starts on SelectGoods, whatever a previous
        // test stored.
        AppSettings.getInstance().setHomeTag("SelectGoods");
        controller = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        home = controller.get();
    }

    @After
    public void restore() {
        AppSettings.getInstance().setHomeTag("SelectGoods");
        AppSettings.getInstance().logout();
    }

    /** Lets a second pass, drawing the screen's frames as the host does, so the drawer's animation runs. */
    public static void settle(Activity activity) {
        // Forty frames of 17 ms move the main looper's clock about 680 ms, with the decor view
        // drawn into a 480×800 bitmap each time.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 40; frame++) {
            activity.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        }
    }

    /** Opens the drawer and taps the item with this title, as a user would; the drawer then closes. */
    public static void tapDrawerItem(HomeActivity home, int title) {
        home.openDrawer();
        settle(home);
        ArrayList<View> item = new ArrayList<>();
        // findViewsWithText finds the title's TextView; its parent is the menu row that takes the
        // click.
        home.findViewById(R.id.nav_view).findViewsWithText(item, home.getString(title), View.FIND_VIEWS_WITH_TEXT);
        ((View) item.get(0).getParent()).performClick();
    }

    private boolean lowShown() {
        boolean low = !home.getSupportFragmentManager().findFragmentByTag("LowGoods").isHidden();
        // LowGoods shown must match SelectGoods hidden and nav_low checked, so the three always
        // agree.
        assertEquals(low, home.getSupportFragmentManager().findFragmentByTag("SelectGoods").isHidden());
        assertEquals(low, ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_low).isChecked());
        return low;
    }

    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void drawerItemsSwitchModulesAndOpenScreensAfterClosing() {
        assertFalse(lowShown());
        tapDrawerItem(home, R.string.nav_select);
        settle(home);
        assertFalse(lowShown());
        tapDrawerItem(home, R.string.nav_low);
        // Right after the tap, LowGoods is still hidden: the switch happens only once the drawer
        // has closed, which settle brings about.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("LowGoods").isHidden());
        settle(home);
        assertTrue(lowShown());
        tapDrawerItem(home, R.string.nav_select);
        settle(home);
        assertFalse(lowShown());
        tapDrawerItem(home, R.string.nav_love);
        // Likewise, no screen has started while the drawer is still closing.
        assertNull(nextStarted());
        settle(home);
        assertEquals(LoveActivity.class.getName(), nextStarted());
        tapDrawerItem(home, R.string.nav_setting);
        settle(home);
        assertEquals(SettingActivity.class.getName(), nextStarted());
        tapDrawerItem(home, R.string.nav_share);
        settle(home);
        // Share opens a ShareSheetDialog instead of starting a screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareSheetDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void headerFollowsSignIn() throws Exception {
        TextView name = (TextView) home.findViewById(R.id.nav_view).findViewById(R.id.userName);
        ImageView avatar = (ImageView) home.findViewById(R.id.nav_view).findViewById(R.id.userHeader);
        assertEquals(home.getString(R.string.user_login_click), name.getText().toString());
        name.performClick();
        // Signed out, a click on the name opens LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted());
        UserInfo user = new UserInfo();
        user.userId = 7L;
        user.nickname = "小明";
        user.headImg = TestApp.server().baseUrl() + "img/10001.png";
        AppSettings.getInstance().setCurrentUser(user);
        // Pausing and resuming makes the activity read the newly set user into the header.
        controller.pause().resume();
        assertEquals("小明", name.getText().toString());
        // The avatar loads asynchronously from the server URL, so it is polled until Glide has set
        // its drawable.
        TestApp.waitFor(() -> avatar.getDrawable() instanceof GlideDrawable);
        avatar.performClick();
        // Signed in, a click on the avatar starts nothing.
        assertNull(nextStarted());
        AppSettings.getInstance().logout();
        controller.pause().resume();
        assertEquals(home.getString(R.string.user_login_click), name.getText().toString());
        // After logout and resume the loaded avatar must be gone again.
        assertFalse(avatar.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void shownModuleKeptAcrossRecreationAndRestart() {
        tapDrawerItem(home, R.string.nav_low);
        settle(home);
        // Recreation must keep LowGoods through saved state.
        home = controller.recreate().get();
        assertTrue(lowShown());
        controller.pause().stop();
        // Stopping stores the shown module's tag under "setting_home_tag", so a new activity reads
        // it back.
        assertEquals("LowGoods", SpUtils.get("setting_home_tag", ""));
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        assertTrue(lowShown());
    }

    @Test
    public void backClosesDrawerThenExitsOnSecondPressWithinTwoSeconds() throws Exception {
        home.openDrawer();
        settle(home);
        // With the drawer open, back only closes it, so no exit toast follows.
        home.onBackPressed();
        settle(home);
        assertFalse(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        assertNull(ShadowToast.getLatestToast());
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Real time is slept, 2.1 s, so the next press falls outside the two-second window and
        // only shows the toast again, making two.
        Thread.sleep(2100);
        home.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());
        // This press comes within two seconds of the last toast, so the activity finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
