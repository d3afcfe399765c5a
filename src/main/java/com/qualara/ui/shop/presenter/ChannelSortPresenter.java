/*
 * Loads the channels of ChannelType 1 as an unchecked list and a checked list, and changes which
 * channels are checked and in what order. loadData should run first: it resets specialCount and
 * nextCheckSort, and only its onNext sets nextCheckSort from the stored order, which addItem then
 * counts up from. addItem, removeItem and swapItems change the entity in memory first and then
 * write it on an I/O thread. They post a ChannelArgs event only once the write completes, and a
 * failed write is just logged.
 */
package com.qualara.ui.shop.presenter;

import com.qualara.event.RxBus;
import com.qualara.database.ShopChannelInfo;
import com.qualara.database.ShopChannelInfoDao;
import com.qualara.shop.model.ChannelArgs;
import com.qualara.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Keeps the checked channels' CheckSort values in step with the database, posting a ChannelArgs
 * event after each stored change.
 */
public class ChannelSortPresenter implements ChannelSortContract<ShopChannelInfo> {

    private final ChannelListCallback listener;
    private final ShopChannelInfoDao channelDao;
    private final RxBus eventBus;

    /**
     * 已选频道中商品类型为 1 或 2 的数量
     */
    private int specialCount = 0;

    /**
     * The CheckSort of the next added channel: one past the highest checked one. A removal leaves
     * the others' sorts as they are, so it does not go down, and no two checked channels share a
     * sort.
     */
    private int nextCheckSort = 0;

    public ChannelSortPresenter(ChannelListCallback listener, ShopChannelInfoDao dao, RxBus rxBus) {
        this.listener = listener;
        this.channelDao = dao;
        this.eventBus = rxBus;
    }

    @Override
    public void start() {
    }

    @Override
    public void addItem(final ShopChannelInfo info) {
        info.setIsCheck(true);
        // Places the new channel after the others: with nextCheckSort 3 it gets sort 3, and the
        // next one added gets 4, even before this update completes.
        info.setCheckSort(nextCheckSort++);
        // No observeOn is applied, so the ChannelArgs event is posted from the background thread,
        // not the main thread.
        channelDao.rx().update(info)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {
                        eventBus.post(new ChannelArgs(ChannelArgs.TYPE_ADD, info));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(e.toString());
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    @Override
    public void removeItem(final ShopChannelInfo info) {
        info.setIsCheck(false);
        // A checked channel can also hold sort 0 (the first one added gets it), so only IsCheck
        // marks this channel as unchecked in the queries.
        info.setCheckSort(0);
        channelDao.rx().update(info)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        eventBus.post(new ChannelArgs(ChannelArgs.TYPE_REMOVE, info));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(e.toString());
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    @Override
    public void swapItems(ShopChannelInfo fromItem, final int oldPosition, ShopChannelInfo toItem, final int newPosition) {
        // Exchanges the two CheckSort values, not the list positions: with sorts 2 and 5, fromItem
        // gets 5 and toItem gets 2. The positions only travel in the posted event.
        int temp = fromItem.getCheckSort();
        fromItem.setCheckSort(toItem.getCheckSort());
        toItem.setCheckSort(temp);

        // Each item is saved in onNext, one after the other, on the I/O thread. The swap event
        // follows both saves. A save that throws is routed to onError, so no event is posted, but
        // the in-memory sorts stay swapped.
        Observable.just(fromItem, toItem)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {
                        eventBus.post(new ChannelArgs(ChannelArgs.TYPE_SWAP, oldPosition, newPosition));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(e.toString());
                    }

                    @Override
                    public void onNext(Object o) {
                        channelDao.save((ShopChannelInfo) o);
                    }
                });
    }

    @Override
    public void setItems(List<ShopChannelInfo> items) {
    }

    @Override
    public void loadData(boolean refresh) {
        // Filled inside the first query's flatMap step and read in onNext, which runs after that
        // step, so the callback receives it already filled.
        final List<ShopChannelInfo> unchecked = new ArrayList<ShopChannelInfo>();
        // Both counters restart on each load: filter adds to specialCount, and onNext then
        // replaces nextCheckSort.
        specialCount = 0;
        nextCheckSort = 0;

        // The first query takes only unchecked channels of goods type 0. An unchecked channel of
        // goods type 1 or 2 therefore appears in neither list.
        channelDao.queryBuilder()
                .where(ShopChannelInfoDao.Properties.ChannelType.eq(1),
                        ShopChannelInfoDao.Properties.GoodsType.eq(0),
                        ShopChannelInfoDao.Properties.IsCheck.eq(false))
                .rx().list()
                .flatMap(new Func1() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public Object call(Object o) {
                        List<ShopChannelInfo> list = (List<ShopChannelInfo>) o;
                        // A null result leaves the unchecked list empty instead of failing the
                        // stream.
                        if (list != null) {
                            unchecked.addAll(list);
                        }
                        // The second query returns every checked ChannelType 1 channel, ascending
                        // by CheckSort. Its list replaces the first query's result in the stream.
                        return channelDao.queryBuilder()
                                .where(ShopChannelInfoDao.Properties.ChannelType.eq(1),
                                        ShopChannelInfoDao.Properties.IsCheck.eq(true))
                                .orderAsc(ShopChannelInfoDao.Properties.CheckSort)
                                .rx().list();
                    }
                })
                .filter(new Func1() {
                    // Used only for its side effect: it counts the checked channels of goods type
                    // 1 or 2 and always keeps the list. For example, goods types 0, 1 and 2 give a
                    // count of 2.
                    @SuppressWarnings("unchecked")
                    @Override
                    public Object call(Object o) {
                        List<ShopChannelInfo> list = (List<ShopChannelInfo>) o;
                        for (ShopChannelInfo info : list) {
                            if (info.getGoodsType() == 1 || info.getGoodsType() == 2) {
                                specialCount++;
                            }
                        }
                        return true;
                    }
                })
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
                    public void onNext(Object object) {
                        List<ShopChannelInfo> checked = (List<ShopChannelInfo>) object;
                        listener.onChannelsSorted(checked, unchecked, specialCount);
                        // Resynchronises with the stored checked list (ascending by CheckSort), so
                        // addItem continues numbering after its last sort.
                        nextCheckSort = checked.isEmpty() ? 0 : checked.get(checked.size() - 1).getCheckSort() + 1;
                    }
                });
    }
}
