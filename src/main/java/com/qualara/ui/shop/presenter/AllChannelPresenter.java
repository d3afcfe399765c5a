/*
 * Loads every stored channel with ChannelType 0 on an I/O thread and hands the list to its
 * callback on the Android main thread. It also registers event-bus subscriptions under its own
 * identity, so that unsubscribeEvents can release them with one call. start does nothing, so a
 * caller gets data only by calling loadData.
 */
package com.qualara.ui.shop.presenter;

import com.qualara.database.ShopChannelInfo;
import com.qualara.database.ShopChannelInfoDao;
import com.qualara.event.RxBus;
import com.qualara.ui.base.RxBusPresenter;
import com.qualara.utils.Logger;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AllChannelPresenter implements RxBusPresenter {

    private final AllChannelCallback listener;
    private final ShopChannelInfoDao channelDao;
    private final RxBus eventBus;

    public AllChannelPresenter(AllChannelCallback listener, ShopChannelInfoDao dao, RxBus rxBus) {
        this.listener = listener;
        this.channelDao = dao;
        this.eventBus = rxBus;
    }

    @Override
    public void start() {
    }

    @Override
    public <T> void subscribeEvent(Class<T> eventType, Action1<T> onNext) {
        // An error on this bus subscription is only logged as text, and the onNext action is not
        // told about it.
        Subscription subscription = eventBus.subscribe(eventType, onNext, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.log(throwable.toString());
            }
        });
        // The subscription is keyed by this presenter, so removeSubscription(this) in
        // unsubscribeEvents uses the same key to release it.
        eventBus.addSubscription(AllChannelPresenter.this, subscription);
    }

    @Override
    public void loadData(boolean refresh) {
        // The refresh flag is not read, so every call runs the same query. A failed query is
        // logged by its message and the callback is then not called.
        channelDao.queryBuilder()
                .where(ShopChannelInfoDao.Properties.ChannelType.eq(0))
                .rx().list()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(e.getMessage());
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object list) {
                        listener.onAllChannelsLoaded((List<ShopChannelInfo>) list);
                    }
                });
    }

    @Override
    public void unsubscribeEvents() {
        eventBus.removeSubscription(this);
    }

}
