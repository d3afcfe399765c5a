package com.qualara.ui.base;

import rx.functions.Action1;

/**
 * A presenter that also listens on the RxBus for its screen.
 */
public interface RxBusPresenter extends BasePresenter {

    /**
     * Calls onNext for every eventType event posted on the bus until unsubscribeEvents.
     */
    <T> void subscribeEvent(Class<T> eventType, Action1<T> onNext);

    void unsubscribeEvents();
}
