package com.qualara.ui.shop.presenter;

import com.qualara.database.ShopChannelInfo;
import com.qualara.database.ShopChannelInfoDao;
import com.qualara.event.RxBus;
import com.qualara.ui.base.RxBusPresenter;
import com.qualara.utils.Logger;

import java.util.List;

/**
 * Loads checked channels of ChannelType 1 in CheckSort order, the same list ChannelSortPresenter
 * queries as checked.
 */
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
    public <T> void subscribeEvent(Class<T> eventType, rx.c.c<T> onNext) {
        // Errors from the bus are only logged.
        rx.l subscription = eventBus.subscribe(eventType, onNext, new rx.c.c<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.log(throwable.toString());
            }
        });
        // Subscriptions are keyed by this presenter, the same key unsubscribeEvents removes, so
        // each one stays registered until that call.
        eventBus.addSubscription(CheckedChannelPresenter.this, subscription);
    }

    @Override
    public void loadData(boolean refresh) {
        // Ascending CheckSort gives the order assigned by addItem and swapItems.
        channelDao.queryBuilder()
                .where(ShopChannelInfoDao.Properties.ChannelType.eq(1),
                        ShopChannelInfoDao.Properties.IsCheck.eq(true))
                .orderAsc(ShopChannelInfoDao.Properties.CheckSort)
                .rx().list()
                .d(rx.f.c.e())
                .a(rx.a.b.a.a())
                .b(new rx.k() {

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
