/*
 * Robolectric tests that drive SearchActivity against the test server and check its hot-word and
 * history tags, its hint suggestions from the SearchHint table, the hand-off to SearchListActivity
 * and back, and what SpUtils stores under "search_tag_history". Asynchronous results are polled
 * with TestApp.waitFor and a Callable condition. The helpers at the end turn views and stored JSON
 * into plain string lists for the assertions. Stored history runs oldest first, while the history
 * layout shows it newest first, as searchJob and historyRules both check.
 */
package com.qualara.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.qualara.AndroidApplication;
import com.qualara.R;
import com.qualara.TestApp;
import com.qualara.database.SearchHint;
import com.qualara.ui.base.AppConstants;
import com.qualara.utils.JsonUtils;
import com.qualara.utils.SpUtils;
import com.dl7.tag.TagLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The search screen's tags, suggestions and history. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * The hot words searchJob expects the hot tag layout to show, in this order, once the service
     * has stored the server's list.
     */
    private static final List<String> SERVER_HOT = Arrays.asList("连衣裙", "口红", "耳机", "零食", "T恤", "收纳盒", "面膜", "运动鞋");

    @BeforeClass
    public static void startServer() {
        // Runs once before the class's tests so that the app's network calls have a server to
        // answer them.
        TestApp.server();
    }

    @Test
    public void searchJob() throws Exception {
        // Seeds history oldest first, "鞋" then "包"; the screen is expected to show them reversed.
        SpUtils.put("search_tag_history", JsonUtils.toJson(Arrays.asList("鞋", "包")));
        TestApp.startService();
        // Waits until the service has stored both the hot words and at least one hint. Without the
        // hot words the screen falls back to the category labels, as hotWords shows, and without
        // hints the suggestion list stays empty.
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !"".equals(SpUtils.get("search_tag_hot", ""))
                        && AndroidApplication.getDaoSession().getSearchHintDao().count() > 0;
            }
        });
        // setup() runs create, start and resume, so the views are laid out before the asserts read
        // them.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        final SearchActivity a = controller.get();
        assertEquals(SERVER_HOT, tags(a.hotTag));
        assertEquals(Arrays.asList("包", "鞋"), tags(a.historyTag));

        a.searchText.setText("lianyi");
        waitForHints(a, Arrays.asList("连衣裙"));
        // Clicking the first hint row starts SearchListActivity for a result. The captured request
        // is used both to build that activity and to pair its result with the request later.
        a.mRvHintList.getChildAt(0).performClick();
        IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        final SearchListActivity results = Robolectric.buildActivity(SearchListActivity.class, request.intent).setup().get();
        assertEquals("连衣裙", results.getSupportActionBar().getTitle());
        final RecyclerView list = (RecyclerView) results.findViewById(R.id.rv_news_list);
        // The last child is left out of the check below, so more than one child means at least one
        // goods row to check.
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 1;
            }
        });
        for (int i = 0; i < list.getChildCount() - 1; i++) {
            String describe = ((TextView) list.getChildAt(i).findViewById(R.id.goodsDescribe)).getText().toString();
            assertTrue(describe, describe.contains("连衣裙"));
        }

        results.finish();
        // Hands the finished results screen's code and intent back to the search screen, as its
        // onActivityResult would receive them.
        shadowOf(a).receiveResult(request.intent, shadowOf(results).getResultCode(), shadowOf(results).getResultIntent());
        assertEquals("连衣裙", a.searchText.getText().toString());
        // The keyword that came back goes to the front of the shown history, ahead of the seeded
        // words.
        assertEquals(Arrays.asList("连衣裙", "包", "鞋"), tags(a.historyTag));
        controller.pause().stop();
        // History reaches storage only on stop, written oldest first, so it is the reverse of the
        // shown order.
        assertEquals(Arrays.asList("鞋", "包", "连衣裙"), storedHistory());
    }

    /** Name or tags contain the text, count >= 0, highest count first; new text replaces the hints. */
    @Test
    public void suggestionsFollowTheHintRules() throws Exception {
        // Five hints, one of them with a negative count, to check matching on name or tags, the
        // count filter and the sort order.
        AndroidApplication.getDaoSession().getSearchHintDao().insertInTx(
                new SearchHint(null, "红色长裙", "女装", 2), new SearchHint(null, "百褶", "半身裙,夏季", 7),
                new SearchHint(null, "长裙", "下架", -1), new SearchHint(null, "衬衫", "女装", 9),
                new SearchHint(null, "衬衫裙", "女装", 0));
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        a.searchText.setText("裙");
        // For "裙", 红色长裙, 长裙 and 衬衫裙 match by name and 百褶 matches by its tags. 长裙 drops out for its
        // count of -1, and the rest sort by count: 7, 2, 0.
        waitForHints(a, Arrays.asList("百褶", "红色长裙", "衬衫裙"));
        a.searchText.setText("衬衫");
        // For "衬衫", only 衬衫 (9) and 衬衫裙 (0) match. Waiting for the exact list proves that the
        // earlier hints were replaced rather than added to.
        waitForHints(a, Arrays.asList("衬衫", "衬衫裙"));

        // The delete button clears the text, which brings the tag panel back and hides both the
        // hint list and the delete button.
        a.searchDelete.performClick();
        TestApp.waitFor(visible(a.searchTag));
        assertEquals(View.GONE, a.searchHint.getVisibility());
        assertEquals(View.GONE, a.searchDelete.getVisibility());
    }

    /** Closing the screen before typed text's 300 ms pause ends leaves nothing to touch its views. */
    @Test
    public void closingBeforeTheTextPauseEnds() throws Exception {
        // a crash on the main thread ends the app; here it reaches the thread's handler
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        // The handler collects what reaches it instead of ending the run; the previous handler is
        // kept for the restore in finally.
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
            controller.get().searchText.setText("猫");
            // The activity is destroyed right after typing, while the 300 ms text pause is still
            // running.
            controller.pause().stop().destroy();
            // Sleeping past 300 ms and then idling the main looper runs anything that was posted
            // to fire after the pause.
            Thread.sleep(400);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            main.setUncaughtExceptionHandler(handler);
        }
        // Comparing with an empty list, rather than asserting isEmpty, makes a failure print the
        // collected throwables.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void emptyOrBlankQueryIsIgnored() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity a = controller.get();
        // Both the empty and the whitespace-only text are submitted through the keyboard's search
        // action.
        for (String text : new String[] {"", "   "}) {
            a.searchText.setText(text);
            a.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        controller.pause().stop();
        // Nothing was searched, so stop writes an empty history.
        assertEquals(0, storedHistory().size());
    }

    /** No duplicates, newest first, saved on stop, cleared by historyClear. */
    @Test
    public void historyRules() {
        // Seeded as a, b, so the screen shows b, a.
        SpUtils.put("search_tag_history", JsonUtils.toJson(Arrays.asList("a", "b")));
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity a = controller.get();
        // Searching "a" leaves the list as b, a, because the word is already there; "c" then goes
        // first, giving c, b, a.
        for (String word : new String[] {"a", "c"}) {
            a.searchText.setText(word);
            a.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
            // Each search is answered with RESULT_OK and the request's own intent as data before
            // the next search starts.
            shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, request.intent);
        }
        assertEquals(Arrays.asList("c", "b", "a"), tags(a.historyTag));
        controller.pause().stop();
        assertEquals(Arrays.asList("a", "b", "c"), storedHistory());

        // Coming back with a non-empty history shows the clear button.
        controller.restart().resume();
        assertEquals(View.VISIBLE, a.historyClear.getVisibility());
        a.historyClear.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
        assertEquals(0, a.historyTag.getChildCount());
        assertEquals(View.GONE, a.historyClear.getVisibility());
        // Clearing stores an empty string under the key, not an empty JSON list.
        assertEquals("", SpUtils.get("search_tag_history", ""));
    }

    /** The stored hot words, or the category labels when none can be read. */
    @Test
    public void hotWords() {
        // With no stored hot words, the hot tags are the category labels, in their array order.
        assertEquals(Arrays.asList(AppConstants.CATEGORY_LABELS),
                tags(Robolectric.buildActivity(SearchActivity.class).setup().get().hotTag));
        SpUtils.put("search_tag_hot", JsonUtils.toJson(Arrays.asList("x", "y")));
        // A new activity built after storing rereads the stored words.
        assertEquals(Arrays.asList("x", "y"), tags(Robolectric.buildActivity(SearchActivity.class).setup().get().hotTag));
    }

    /**
     * Polls until the hint panel is visible and the rows' goodsInfo texts equal names in order, so
     * a stale list from earlier text keeps it waiting.
     */
    private static void waitForHints(final SearchActivity a, final List<String> names) throws Exception {
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> shown = new ArrayList<>();
                for (int i = 0; i < a.mRvHintList.getChildCount(); i++) {
                    shown.add(((TextView) a.mRvHintList.getChildAt(i).findViewById(R.id.goodsInfo)).getText().toString());
                }
                return a.searchHint.getVisibility() == View.VISIBLE && shown.equals(names);
            }
        });
    }

    private static Callable<Boolean> visible(final View view) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getVisibility() == View.VISIBLE;
            }
        };
    }

    /**
     * Parses the stored JSON into a list, oldest first.
     */
    private static List<String> storedHistory() {
        return JsonUtils.parseList((String) SpUtils.get("search_tag_history", ""), String.class);
    }

    /**
     * Reads each child of the tag layout as a TextView, in layout order.
     */
    private static List<String> tags(TagLayout layout) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            texts.add(((TextView) layout.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
