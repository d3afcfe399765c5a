/*
 * Robolectric tests for FeedBackActivity: a full submission checked against what ShopServer
 * recorded, the disabled submit button when there is no content, and the two failure toasts.
 * failedSubmit points the app at another address through the "qualara.base_url" system property.
 * The tests that use it load the application lazily, so the app is created only after the property
 * is set. The signed-in test logs out in finally so that the user does not carry into other tests.
 */
package com.qualara.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.qualara.R;
import com.qualara.TestApp;
import com.qualara.api.Bean.UserInfo;
import com.qualara.services.AppSettings;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.List;

import shopserver.ShopServer;

/** Feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @BeforeClass
    public static void startServer() {
        TestApp.server();
    }

    private static Activity start() {
        return TestApp.start(new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void submitPostsFeedback() throws Exception {
        // The ShopServer whose feedback() list holds the feedback posts it has received.
        ShopServer server = TestApp.server();
        UserInfo user = new UserInfo();
        // This id is expected back as the post's userId.
        user.userId = 1418L;
        AppSettings.getInstance().setCurrentUser(user);
        try {
            final Activity activity = start();
            TestApp.click(activity.findViewById(R.id.type1));
            // Selecting types 1 and 3 gives the flags true, false, true, false in the post.
            TestApp.click(activity.findViewById(R.id.type3));
            ((EditText) activity.findViewById(R.id.feedbackConnect)).setText("图片加载太慢, 50% 打不开");
            ((EditText) activity.findViewById(R.id.phoneOrQQ)).setText("QQ 10086");
            // The count is taken before submitting, so the new post is found at index sent even
            // when earlier tests have posted.
            final int sent = server.feedback().size();
            // the button lies below the host's 470 dp screen until it is scrolled to
            View submit = activity.findViewById(R.id.submit);
            // With immediate set to true, the parents scroll at once. Idling the looper then lets
            // the layout settle before the position is measured.
            submit.requestRectangleOnScreen(new Rect(0, 0, submit.getWidth(), submit.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            int[] at = new int[2];
            submit.getLocationInWindow(at);
            // The button's bottom edge must lie inside the root view once it has been scrolled to.
            assertTrue(at[1] + submit.getHeight() <= submit.getRootView().getHeight());
            submit.performClick();
            // The label changes as soon as the request is sent.
            assertEquals("提交中...", text(activity, R.id.submit));
            // A successful submission finishes the activity; isFinishing serves as the poll
            // condition.
            TestApp.waitFor(activity::isFinishing);
            assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast());
            List<JsonObject> all = server.feedback();
            assertEquals(sent + 1, all.size());
            JsonObject info = all.get(sent);
            // All the fields are joined into one string, so a mismatch shows every field at once.
            assertEquals("true false true false 图片加载太慢, 50% 打不开 QQ 10086 1418", info.get("questionType1").getAsBoolean() + " "
                    + info.get("questionType2").getAsBoolean() + " " + info.get("questionType3").getAsBoolean() + " "
                    + info.get("questionType4").getAsBoolean() + " " + info.get("questionDetails").getAsString() + " "
                    + info.get("number").getAsString() + " " + info.get("userId").getAsLong());
            JsonObject device = info.getAsJsonObject("deviceInfo");
            // deviceInfo carries the SDK level and Build.MODEL, both as strings.
            assertEquals(Build.VERSION.SDK_INT + " " + Build.MODEL, device.get("androidVersion").getAsString() + " "
                    + device.get("deviceModel").getAsString());
        } finally {
            AppSettings.getInstance().logout();
        }
    }

    @Test
    public void submitNeedsContent() {
        Activity activity = start();
        TextView submit = activity.findViewById(R.id.submit);
        EditText content = activity.findViewById(R.id.feedbackConnect);
        // With no content, a click changes nothing: the label stays and no request is sent.
        TestApp.click(submit);
        assertEquals("提交", submit.getText().toString());
        content.setText("太好用了");
        // The background turns green once there is content and gray again when the content is
        // emptied.
        assertEquals(ContextCompat.getColor(activity, R.color.button_green),
                ((GradientDrawable) submit.getBackground()).getColor().getDefaultColor());
        content.setText("");
        assertEquals(ContextCompat.getColor(activity, R.color.button_gray),
                ((GradientDrawable) submit.getBackground()).getColor().getDefaultColor());
        TestApp.click(submit);
        assertEquals("提交", submit.getText().toString());
        assertFalse(activity.isFinishing());
    }

    /** Submits against baseUrl as the app's server address (set before the app starts) and returns the toast. */
    private static String failedSubmit(String baseUrl) throws Exception {
        String saved = System.getProperty("qualara.base_url");
        // The property must be set before start() so that the lazily created app reads this
        // address. The previous value is put back in finally.
        System.setProperty("qualara.base_url", baseUrl);
        try {
            final Activity activity = start();
            ((EditText) activity.findViewById(R.id.feedbackConnect)).setText("打不开");
            TestApp.click(activity.findViewById(R.id.submit));
            // Waits for any toast, since a failed submission shows one and leaves the screen open.
            TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            // After a failure the label returns and the screen stays open, so the user can try
            // again.
            assertEquals("提交", text(activity, R.id.submit));
            assertFalse(activity.isFinishing());
            return ShadowToast.getTextOfLatestToast();
        } finally {
            System.setProperty("qualara.base_url", saved);
        }
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void ioFailure() throws Exception {
        // A loopback port with nothing listening makes the connection fail, which gives the I/O
        // failure wording.
        assertEquals("反馈失败, 等会再来吧！", failedSubmit("http://127.0.0.1:1/"));
    }

    /** Any other failure, here a server that answers 503, gets ErrorHelper's wording. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void otherFailure() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress below.
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", exchange -> {
            // Answers every path with 503 and a length of -1, that is, no body.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        down.start();
        try {
            assertEquals("服务器出错了(503)", failedSubmit("http://127.0.0.1:" + down.getAddress().getPort() + "/"));
        } finally {
            // Stops the server at once, without waiting for exchanges to finish.
            down.stop(0);
        }
    }
}
