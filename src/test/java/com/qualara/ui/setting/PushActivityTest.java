/*
 * Robolectric tests for PushActivity. They check three switches that are written to AppSettings
 * and read back by a fresh AppSettings, and a notification status whose text, hint and settings
 * row follow whether the NotificationManager reports notifications enabled. assertState checks
 * those three views together.
 */
package com.qualara.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.qualara.R;
import com.qualara.TestApp;
import com.qualara.services.AppSettings;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Push settings. */
@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {

    @BeforeClass
    public static void startServer() {
        TestApp.server();
    }

    /**
     * row is a View visibility constant, GONE or VISIBLE.
     */
    private static void assertState(Activity activity, String state, int hint, int row) {
        assertEquals(state, ((TextView) activity.findViewById(R.id.open)).getText().toString());
        assertEquals(activity.getString(hint), ((TextView) activity.findViewById(R.id.openErrorHint)).getText().toString());
        assertEquals(row, activity.findViewById(R.id.openSetting).getVisibility());
    }

    @Test
    public void switchesKeptAcrossRestart() throws Exception {
        AppSettings settings = AppSettings.getInstance();
        // All three are turned on first, so each click below is known to turn one off.
        settings.setVolumeOn(true);
        settings.setShockOn(true);
        settings.setNoDisturb(true);
        Activity activity = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), PushActivity.class));
        // With notifications enabled, the status reads open and the system settings row is hidden.
        assertState(activity, "已开启", R.string.setting_push_open, View.GONE);
        int[] rows = {R.id.voice, R.id.shook, R.id.disturbText};
        int[] switches = {R.id.voiceSwitch, R.id.shookSwitch, R.id.disturbSwitch};
        for (int i = 0; i < rows.length; i++) {
            // Clicking a row toggles the switch at the same index.
            TestApp.click(activity.findViewById(rows[i]));
            assertFalse(((SwitchCompat) activity.findViewById(switches[i])).isChecked());
        }
        // a restarted process reads them back from the stored settings
        final AppSettings restarted = new AppSettings();
        restarted.init(RuntimeEnvironment.getApplication());
        // Polled rather than asserted at once, so values that init reads back later still count.
        TestApp.waitFor(() -> !restarted.isVolumeOn() && !restarted.isShockOn() && !restarted.isNoDisturb());
    }

    @Test
    public void notificationsOffOffersTheSystemSettings() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).setNotificationsEnabled(false);
        ActivityController<PushActivity> controller = Robolectric.buildActivity(PushActivity.class).setup();
        Activity activity = controller.get();
        assertState(activity, "已关闭", R.string.setting_push_close, View.VISIBLE);
        TestApp.click(activity.findViewById(R.id.openSetting));
        // Clicking the row opens the app's details page in the system settings, for this package.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.qualara", settings.getDataString());
        shadowOf(manager).setNotificationsEnabled(true);
        // Pausing and resuming rereads the notification state, so the view follows the change
        // without a new activity.
        controller.pause().resume();
        assertState(activity, "已开启", R.string.setting_push_open, View.GONE);
    }
}
