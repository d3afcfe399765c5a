package com.qualara;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's own R and resource package reach Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void inflatesAnAppLayout() {
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_help, null);
        assertNotNull(view.findViewById(R.id.answer));
    }
}
