/*
 * Loads and deletes the current user's GoodsLoveInfo rows for a ListDataView. loadData fetches the
 * newest 500 rows, wraps each one and gives the list to the view on the main thread, or shows the
 * empty state. A full page of 500 rows starts trimGoods, which deletes older rows in the
 * background. deleteGoods removes the given rows in one transaction. No deletion path updates the
 * view.
 */
package com.qualara.ui.user.presenter;

import com.qualara.database.GoodsLoveInfo;
import com.qualara.database.GoodsLoveInfoDao;
import com.qualara.services.AppSettings;
import com.qualara.ui.adapter.bean.GoodsLoveWrapper;
import com.qualara.ui.base.ListDataView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 我喜欢的Presenter实现
 */
public class LovePresenterImpl implements LovePresenter {

    private final ListDataView loveView;

    private final GoodsLoveInfoDao dao;

    public LovePresenterImpl(ListDataView loveView, GoodsLoveInfoDao dao) {
        this.loveView = loveView;
        this.dao = dao;
    }

    /**
     * 删除最新500条以外的本地收藏商品
     */
    private void trimGoods() {
        // offset(500) with limit(500) picks the rows ranked 501 to 1000 by descending UpdateTime.
        // With 1,200 rows, one call deletes 500 rows and leaves 700; the oldest 200 wait for a
        // later full load.
        dao.queryBuilder().where(GoodsLoveInfoDao.Properties.UserId.eq(AppSettings.getInstance().getUserId())).orderDesc(GoodsLoveInfoDao.Properties.UpdateTime).offset(500).limit(500).rx().list()
                .flatMap(new Func1<List<GoodsLoveInfo>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<GoodsLoveInfo> items) {
                        boolean result = false;
                        // If the user has at most 500 rows the selection is empty, so nothing is
                        // deleted and false is emitted.
                        if (items != null && items.size() > 0) {
                            dao.deleteInTx(items);
                            result = true;
                        }
                        return Observable.just(result);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {
                    }

                    // Neither the errors nor the result of the trim reach the view.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean result) {

                    }
                });
    }

    @Override
    public void start() {

    }

    @Override
    public void deleteGoods(List<GoodsLoveInfo> items) {
        // just wraps the list as it was given, so a null list reaches the function below and is
        // handled there.
        Observable.<List<GoodsLoveInfo>>just(items).flatMap(new Func1<List<GoodsLoveInfo>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(List<GoodsLoveInfo> items) {
                boolean result = false;
                if (items != null && items.size() > 0) {
                    // subscribeOn applies to the whole chain wherever it is placed, so this
                    // deletion runs on the I/O scheduler, not on the caller's thread.
                    dao.deleteInTx(items);
                    result = true;
                }
                return Observable.just(result);
            }
        }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean result) {

                    }
                });
    }

    @Override
    public void loadData(boolean pullRefresh) {
        // The user id is read from AppSettings on the calling thread when the query is built. The
        // limit of 500 caps how many rows the view can show.
        dao.queryBuilder().where(GoodsLoveInfoDao.Properties.UserId.eq(AppSettings.getInstance().getUserId())).orderDesc(GoodsLoveInfoDao.Properties.UpdateTime).limit(500).rx().list()
                .flatMap(new Func1<List<GoodsLoveInfo>, Observable<List<GoodsLoveWrapper>>>() {
                    @Override
                    public Observable<List<GoodsLoveWrapper>> call(List<GoodsLoveInfo> items) {
                        // result stays null only when the query returns a null list, and onNext
                        // treats that like an empty list.
                        List<GoodsLoveWrapper> result = null;
                        if (items != null) {
                            result = new ArrayList<>();
                            for (GoodsLoveInfo love : items) {
                                result.add(new GoodsLoveWrapper(love));
                            }
                        }
                        return Observable.<List<GoodsLoveWrapper>>just(result);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<GoodsLoveWrapper>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed query, or a failure while wrapping rows, shows the empty state
                        // rather than an error.
                        loveView.showNoData();
                    }

                    @Override
                    public void onNext(List<GoodsLoveWrapper> items) {
                        if (items == null || items.size() <= 0) {
                            loveView.showNoData();
                        } else {
                            // 达到500条时清理更早的本地记录
                            // The query stops at 500, so reaching 500 means older rows may exist.
                            // The trim does not change the items passed to setItems below.
                            if (items.size() >= 500) {
                                trimGoods();
                            }
                            loveView.setItems(items);
                        }
                    }
                });
    }

}
