/*
 * Tests two Rx helpers. countdown(n) is checked to emit n down to 1 and then complete, by
 * recording each callback in order. parseList is checked to emit the parsed list for valid JSON
 * and an error for text that does not parse.
 */
package com.qualara.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.qualara.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Subscriber;

/** The Rx rules: the countdown and the JSON list parse. */
@RunWith(RobolectricTestRunner.class)
public class CountdownHelperTest {

    @Test
    public void countdownEmitsCountToOneThenCompletes() throws Exception {
        final List<Object> events = new ArrayList<>();
        // Errors are recorded in the same list as values, so an error would show up in the final
        // equality check instead of passing silently.
        CountdownHelper.countdown(2).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                events.add("done");
            }

            @Override
            public void onError(Throwable e) {
                events.add(e);
            }

            @Override
            public void onNext(Integer n) {
                events.add(n);
            }
        });
        // The values can arrive after subscribe returns, so the test waits for completion before
        // checking the order.
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return events.contains("done");
            }
        });
        assertEquals(Arrays.<Object>asList(2, 1, "done"), events);
    }

    @Test
    public void parseListEmitsListOrError() {
        assertEquals(Arrays.asList("a", "b"),
                CountdownHelper.parseList("[\"a\",\"b\"]", String.class).toBlocking().single());
        for (String bad : new String[] {"", "[1,"}) {
            // materialize turns an error into a notification, so first() returns it instead of
            // throwing; both the empty string and the cut-off array must give a throwable.
            Throwable error = CountdownHelper.parseList(bad, String.class).materialize().toBlocking().first().getThrowable();
            assertNotNull(bad, error);
        }
    }
}
