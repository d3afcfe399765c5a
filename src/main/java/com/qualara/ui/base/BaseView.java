package com.qualara.ui.base;

import com.qualara.widget.EmptyLayout;
import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * What a presenter asks of its screen around a load. BaseActivity and BaseFragment implement it.
 */
public interface BaseView {

    /**
     * Ends a stream with the screen (RxLifecycle).
     */
    <T> LifecycleTransformer<T> bindToLifecycle();

    /**
     * A load starts: the screen shows its loading state while it is still empty.
     */
    void showEmpty();

    /**
     * The load completed: the loading state goes away and the content shows.
     */
    void hideLoading();

    /**
     * The load failed: the error state shows, and a tap on it calls retryListener.
     */
    void showError(EmptyLayout.OnRetryListener retryListener);

    /**
     * A pull-to-refresh ended.
     */
    void stopRefreshing();
}
