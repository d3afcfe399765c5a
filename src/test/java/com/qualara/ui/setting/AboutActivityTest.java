/*
 * One Robolectric test that starts AboutActivity with the test server up and compares the version
 * line's full text, prefix included.
 */
package com.qualara.ui.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.qualara.R;
import com.qualara.TestApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** About. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @BeforeClass
    public static void startServer() {
        TestApp.server();
    }

    @Test
    public void showsVersion() {
        TextView version = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class))
                .findViewById(R.id.version);
        assertEquals("当前版本 V1.0.3", version.getText().toString());
    }
}
