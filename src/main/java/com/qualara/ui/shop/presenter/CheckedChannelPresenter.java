/*
 * Loads the checked channels of ChannelType 1 in ascending CheckSort order on an I/O thread and
 * passes them to its callback on the Android main thread. Event-bus subscriptions are registered
 * under this presenter, so unsubscribeEvents can release them with one call. start does nothing,
 * so loadData must be called to get the list.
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

public class CheckedChannelPresenter implements RxBusPresenter {

    private final CheckedChannelCallback listener;
    private final ShopChannelInfoDao channelDao;
    private final RxBus eventBus;

    public CheckedChannelPresenter(CheckedChannelCallback listener, ShopChannelInfoDao dao, RxBus rxBus) {
        this.listener = listener;
        this.channelDao = dao;
        this.eventBus = rxBus;
    }

    @Override
    public void start() {
    }

    @Override
    public <T> void subscribeEvent(Class<T> eventType, Action1<T> onNext) {
        // An error on this bus subscription is only logged as text; the onNext action is not told
        // about it.
        Subscription subscription = eventBus.subscribe(eventType, onNext, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.log(throwable.toString());
            }
        });
        // Keyed by this presenter, so removeSubscription(this) in unsubscribeEvents uses the same
        // key to release it.
        eventBus.addSubscription(CheckedChannelPresenter.this, subscription);
    }

    @Override
    public void loadData(boolean refresh) {
        // The refresh flag is not read, and the query is the same as the checked query in
        // ChannelSortPresenter.loadData. A failed query is only logged, so the callback is not
        // called.
        channelDao.queryBuilder()
                .where(ShopChannelInfoDao.Properties.ChannelType.eq(1),
                        ShopChannelInfoDao.Properties.IsCheck.eq(true))
                .orderAsc(ShopChannelInfoDao.Properties.CheckSort)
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
                        listener.onCheckedChannelsLoaded((List<ShopChannelInfo>) list);
                    }
                });
    }

    @Override
    public void unsubscribeEvents() {
        eventBus.removeSubscription(this);
    }

}
