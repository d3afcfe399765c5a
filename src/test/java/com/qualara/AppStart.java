/*
 * Runs the app's start under Robolectric. It starts the service the app asked for, then the
 * launcher activity, then the activity that one asks for next, and waits for a goods description
 * in its list. It then prints the screen, its tab titles and the first goods text, and saves the
 * drawn window to a PNG.
 */
package com.qualara;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qualara.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * The start command (README): the host's part only. Robolectric has created the manifest's
 * application; this launches the manifest's launcher activity against the shop server stand-in,
 * runs what the app starts, then prints what the home screen shows and writes target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void startServer() {
        // TestApp.server() also sets qualara.base_url, so it runs here, before the launcher
        // activity can read it.
        System.out.println("shop server stand-in at " + TestApp.server().baseUrl());
    }

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        TestApp.startService();
        TestApp.start(launcher);
        final Activity[] home = new Activity[1];
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The launcher screen hands over by starting another activity; that activity is
                // started once, when its request is seen, and home[0] keeps it.
                if (home[0] == null && org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
                    home[0] = TestApp.startNext();
                }
                // A goods description shows that the server's data has arrived and been bound, not
                // just that the screen exists.
                return home[0] != null && firstGoods(home[0]) != null;
            }
        });
        System.out.println("screen: " + home[0].getClass().getSimpleName());
        TabLayout tabs = (TabLayout) home[0].findViewById(R.id.tab_layout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(i == 0 ? "" : ", ").append(tabs.getTabAt(i).getText());
        }
        System.out.println("tabs: " + titles);
        System.out.println("first goods: " + firstGoods(home[0]));
        View root = home[0].getWindow().getDecorView();
        // setup() has laid out the decor view, so its width and height give the bitmap size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path: the file goes under target in the working directory, and
        // FileOutputStream fails if that directory is missing.
        try (OutputStream out = new FileOutputStream("target/app-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/app-start.png");
    }

    /** The description of the first goods that a shown goods list holds, or null. */
    private static String firstGoods(Object activity) {
        // The launcher activity, or any other screen, gives null, so waitFor keeps polling.
        if (!(activity instanceof HomeActivity)) {
            return null;
        }
        for (RecyclerView list : views(((Activity) activity).getWindow().getDecorView(), RecyclerView.class)) {
            // Only the goods list with at least one bound row is read; its first row is tried in
            // both description views, and the first non-empty one wins.
            if (list.getId() == R.id.rv_news_list && list.getChildCount() > 0) {
                for (int id : new int[] {R.id.goodsDescribe, R.id.goodsDescribe2}) {
                    TextView text = (TextView) list.getChildAt(0).findViewById(id);
                    if (text.getText().length() > 0) {
                        return text.getText().toString();
                    }
                }
            }
        }
        return null;
    }

    private static <V> java.util.List<V> views(Object view, Class<V> type) {
        java.util.List<V> found = new java.util.ArrayList<>();
        // The root counts when it matches; every descendant is then searched depth-first, so
        // nested lists are found too.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(views(group.getChildAt(i), type));
            }
        }
        return found;
    }
}
