/*
 * Robolectric tests for SettingActivity. settings checks the cache size and clearing it through a
 * confirm dialog, the pet switch toggling AppSettings, the rows that open the four sub-screens,
 * the update toast, and the hidden exit row when nobody is signed in. exitShownWhenSignedIn checks
 * that row with a signed-in user.
 */
package com.qualara.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.qualara.R;
import com.qualara.TestApp;
import com.qualara.api.Bean.UserInfo;
import com.qualara.services.AppSettings;
import com.qualara.ui.base.AppConstants;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @BeforeClass
    public static void startServer() {
        TestApp.server();
    }

    private static Activity start() {
        return TestApp.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    @Test
    public void settings() throws Exception {
        final File dir = new File(AppConstants.IMAGE_CACHE_DIR);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "img"))) {
            // 3.5 MB written into the image cache directory. The label reads "3M", so the size is
            // shown in whole megabytes with the half dropped.
            out.write(new byte[3 * 1024 * 1024 + 512 * 1024]);
        }
        final Activity activity = start();
        final TextView cache = activity.findViewById(R.id.cache);
        // The size is polled, since the label is filled in after the screen starts.
        TestApp.waitFor(() -> "已使用 3M".equals(cache.getText().toString()));

        SwitchCompat petSwitch = activity.findViewById(R.id.showSwitch);
        boolean shown = AppSettings.getInstance().isPetShow();
        assertEquals(shown, petSwitch.isChecked());
        // Clicking the row flips the stored setting, not only the switch.
        TestApp.click(activity.findViewById(R.id.show));
        assertEquals(!shown, AppSettings.getInstance().isPetShow());

        TestApp.click(activity.findViewById(R.id.clear));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The file is still there while the dialog is showing, so nothing is deleted before the
        // user confirms.
        assertTrue(new File(dir, "img").exists());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, it waits for both the "0M" label and an empty directory.
        TestApp.waitFor(() -> "已使用 0M".equals(cache.getText().toString()) && dir.list().length == 0);

        // rows and screens pair up by index: each row click must start the activity at the same
        // index.
        int[] rows = {R.id.push, R.id.help, R.id.feedback, R.id.about};
        Class<?>[] screens = {PushActivity.class, HelpActivity.class, FeedBackActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            TestApp.click(activity.findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity().getComponent().getClassName());
        }
        TestApp.click(activity.findViewById(R.id.update));
        assertEquals(activity.getString(R.string.setting_update_hint), ShadowToast.getTextOfLatestToast());
        // With no signed-in user, the exit row is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.exit).getVisibility());
    }

    @Test
    public void exitShownWhenSignedIn() {
        UserInfo user = new UserInfo();
        user.userId = 1415L;
        // A signed-in user shows the exit row; logout in finally keeps the user from carrying into
        // other tests.
        AppSettings.getInstance().setCurrentUser(user);
        try {
            assertEquals(View.VISIBLE, start().findViewById(R.id.exit).getVisibility());
        } finally {
            AppSettings.getInstance().logout();
        }
    }
}
