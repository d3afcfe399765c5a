/*
 * Robolectric tests of the splash screen, started from the launcher intent. The RxJava computation
 * scheduler is swapped for a TestScheduler, so the countdown's seconds move only when pass
 * advances that clock. pass then idles the main looper, so work posted back to it runs. The tests
 * show a 5-to-1 countdown that ignores back presses, and that Home opens once whether the
 * countdown ends or skip is tapped. After each test the hook is reset.
 */
package com.qualara.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.qualara.R;
import com.qualara.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** The splash screen, started from the launcher, with the countdown's seconds on a test clock. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final TestScheduler clock = new TestScheduler();
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity splash;

    @Before
    public void startSplash() {
        // The hook must be in place before the splash starts, so its countdown picks up this
        // clock.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        splash = TestApp.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @After
    public void restoreClock() {
        RxJavaHooks.setOnComputationScheduler(null);
    }

    private void pass(int seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asserts that HomeActivity was started once and the splash finished. */
    private void assertHomeOnce() {
        assertTrue(splash.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Ten more seconds prove that the countdown does not start Home a second time.
        pass(10);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void countdownEndOpensHomeOnce() {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // pass(0) only idles the looper to show "跳过 5"; then one second per step shows 4 down
            // to 1, and back presses in between change nothing.
            pass(i == 0 ? 0 : 1);
            shown.add(((TextView) splash.findViewById(R.id.tag_skip)).getText().toString());
            splash.onBackPressed();
        }
        assertEquals(Arrays.asList("跳过 5", "跳过 4", "跳过 3", "跳过 2", "跳过 1"), shown);
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        // The fifth second ends the countdown, so Home starts now.
        pass(1);
        assertHomeOnce();
    }

    @Test
    public void skipTapOpensHomeOnce() {
        pass(1);
        // After one second the skip tap opens Home at once, ahead of the countdown.
        splash.findViewById(R.id.tag_skip).performClick();
        assertHomeOnce();
    }
}
