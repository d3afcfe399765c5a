package com.qualara.utils;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * com.qualara.utils
 * Rx 工具: a countdown and a JSON list parse.
 */
public final class CountdownHelper {

    /**
     * Emits count, count - 1 .. 1 on the main thread, the first at once and the next ones a
     * second apart, then completes a second after 1.
     */
    public static Observable<Integer> countdown(final int count) {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long tick) {
                        return count - tick.intValue();
                    }
                })
                .takeWhile(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer current) {
                        return current > 0;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the list JsonUtils.parseList makes of json on subscription, or its error when json is
     * not a JSON array (an empty string included).
     */
    public static <T> Observable<List<T>> parseList(final String json, final Class<T> cls) {
        return Observable.fromCallable(new Callable<List<T>>() {
            @Override
            public List<T> call() {
                return JsonUtils.parseList(json, cls);
            }
        });
    }
}
