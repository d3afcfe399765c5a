/*
 * Tests DialogUtils.showBubble anchored on the version view of AboutActivity. Empty or null text
 * returns null and shows no dialog. Any other text returns the dialog that is shown, with that
 * text on a green GradientDrawable background. Its window y is set to the anchor's bottom edge,
 * and once the main looper has run the pending layout, its window x centres it under the anchor.
 */
package com.qualara.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.dialog.d.c.a_2;
import com.qualara.R;
import com.qualara.TestApp;
import com.qualara.ui.setting.AboutActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The bubble. */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    @BeforeClass
    public static void startServer() {
        TestApp.server();
    }

    @Test
    public void showsTitleInBubbleBelowAnchor() {
        Activity activity = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        View anchor = activity.findViewById(R.id.version);
        // Both the empty and the null title return null, and the latest-dialog check below proves
        // that no dialog was created for either.
        assertNull(DialogUtils.showBubble(activity, anchor, ""));
        assertNull(DialogUtils.showBubble(activity, anchor, null));
        assertNull(ShadowDialog.getLatestDialog());

        a_2 bubble = DialogUtils.showBubble(activity, anchor, "新功能");
        assertSame(bubble, ShadowDialog.getLatestDialog());
        assertTrue(bubble.isShowing());
        TextView text = (TextView) bubble.findViewById(R.id.tv_bubble);
        assertEquals("新功能", text.getText().toString());
        assertEquals(Color.parseColor("#6fba2c"), ((GradientDrawable) text.getBackground()).getColor().getDefaultColor());
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        // The anchor's on-screen top plus its height gives its bottom edge, where the bubble's
        // window y must sit.
        assertEquals(at[1] + anchor.getHeight(), bubble.getWindow().getAttributes().y);
        // the text gets its own width, and the bubble is centred under the anchor
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup box = (ViewGroup) text.getParent();
        // The text view must be wider than the first child of its container.
        assertTrue(text.getWidth() > box.getChildAt(0).getWidth());
        // The x is compared with a tolerance of 1 because of integer halving; e.g. an anchor at
        // 100 with width 51 has its centre at 100 + 25 = 125.
        assertEquals(at[0] + anchor.getWidth() / 2, bubble.getWindow().getAttributes().x + box.getWidth() / 2, 1);
    }
}
