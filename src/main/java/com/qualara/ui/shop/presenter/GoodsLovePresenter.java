/*
 * Inserts and deletes loved-goods rows on an I/O thread and reports each outcome to its callback
 * on the Android main thread. checkGoodsLoved looks up the current user's row for a goods id and
 * reports true when one exists. start, setItems and loadData do nothing, so addItem, removeItem
 * and checkGoodsLoved are the only methods that act.
 */
package com.qualara.ui.shop.presenter;

import com.qualara.database.GoodsLoveInfo;
import com.qualara.database.GoodsLoveInfoDao;
import com.qualara.services.AppSettings;
import com.qualara.utils.Logger;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GoodsLovePresenter implements GoodsLoveContract<GoodsLoveInfo> {

    private final GoodsLoveCallback listener;
    private final GoodsLoveInfoDao goodsLoveDao;

    public GoodsLovePresenter(GoodsLoveCallback callback, GoodsLoveInfoDao goodsLoveDao) {
        this.listener = callback;
        this.goodsLoveDao = goodsLoveDao;
    }

    @Override
    public void start() {

    }

    @Override
    public void addItem(GoodsLoveInfo info) {
        // The callback gets true from onCompleted or false from onError. Rx delivers only one of
        // these, so each insert reports exactly once.
        goodsLoveDao.rx().insert(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {
                        listener.onLoveSaved(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(e.toString());
                        listener.onLoveSaved(false);
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    @Override
    public void removeItem(GoodsLoveInfo info) {
        // greenDAO deletes the row by the entity's key, and the result is reported the same way as
        // in addItem, true or false exactly once.
        goodsLoveDao.rx().delete(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {
                        listener.onLoveDeleted(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(e.toString());
                        listener.onLoveDeleted(false);
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    @Override
    public void setItems(List<GoodsLoveInfo> items) {

    }

    @Override
    public void checkGoodsLoved(String goodsId) {
        // Looks up the current user's row for this goods id (other users may love it too); a
        // lookup error is reported as not loved.
        goodsLoveDao.queryBuilder()
                .where(GoodsLoveInfoDao.Properties.GoodsId.eq(goodsId),
                        GoodsLoveInfoDao.Properties.UserId.eq(AppSettings.getInstance().getUserId()))
                .rx()
                .unique()
                .filter(new Func1() {
                    @Override
                    public Object call(Object o) {
                        GoodsLoveInfo goodsLoveInfo = (GoodsLoveInfo) o;
                        // A missing row is dropped, so only a stored row reports loved.
                        return goodsLoveInfo != null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    // onCompleted does nothing, so a missing row produces no callback at all. The
                    // callback hears false only when the lookup fails.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onLoveChecked(false);
                    }

                    @Override
                    public void onNext(Object object) {
                        listener.onLoveChecked(true);
                    }
                });
    }

    @Override
    public void loadData(boolean refresh) {

    }
}
