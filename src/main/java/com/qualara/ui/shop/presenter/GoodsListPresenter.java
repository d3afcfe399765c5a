/*
 * Pages through the goods list of one category from ApiClient for a list view. loadData fetches
 * page nextPage and passes it to view.showItems, while start fetches page currentPage and passes
 * it to view.appendItems. The two methods share the page counters, so loadData should run before
 * start. Repeated refreshes move nextPage forward one page at a time and wrap back to page 1 after
 * a shorter or an empty page.
 */
package com.qualara.ui.shop.presenter;

import com.qualara.api.ApiClient;
import com.qualara.api.Bean.GoodsInfo;
import com.qualara.ui.base.BaseListView;
import com.qualara.ui.base.BasePresenter;
import com.qualara.utils.Logger;
import com.qualara.widget.EmptyLayout;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;

public class GoodsListPresenter implements BasePresenter {

    /**
     * 加载更多时请求的页码
     */
    private int currentPage = 1;
    /**
     * 下次加载哪页的数据
     */
    private int nextPage = 1;
    /**
     * Size of the last non-empty page that loadData received. A later page smaller than this marks
     * the end and sends nextPage back to 1. An empty page resets it to 0.
     */
    private int lastSize = 0;

    private final BaseListView view;
    private final String category;

    public GoodsListPresenter(BaseListView view, String category) {
        this.view = view;
        this.category = category;
    }

    @Override
    public void start() {
        // After loadData shows page 1 (nextPage 2, currentPage 1), currentPage moves to 2, so
        // load-more does not fetch page 1 again. Once a load-more succeeds, currentPage is 3 and
        // this check no longer matches.
        if (currentPage == nextPage - 1) {
            currentPage++;
        }
        ApiClient.getGoodsList(category, currentPage)
                .compose(view.bindToLifecycle())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(e.toString());
                        view.showNoMore();
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object o) {
                        List<GoodsInfo> list = (List<GoodsInfo>) o;
                        // currentPage advances only on a non-empty page, so after an empty page or
                        // an error (both show no-more) the same page is requested on the next
                        // call.
                        if (list != null && list.size() > 0) {
                            view.appendItems(list);
                            currentPage++;
                        } else {
                            view.showNoMore();
                        }
                    }
                });
    }

    @Override
    public void loadData(final boolean refresh) {
        // A full load starts over from page 1, while a refresh keeps nextPage and so fetches the
        // page after the one last loaded. In both cases the load-more counter restarts at 1.
        if (!refresh) {
            nextPage = 1;
        }
        currentPage = 1;
        ApiClient.getGoodsList(category, nextPage)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Only a full load shows the empty state as the request starts; a refresh
                        // leaves the view as it is.
                        if (!refresh) {
                            view.showEmpty();
                        }
                    }
                })
                .filter(new Func1() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public Object call(Object o) {
                        List<GoodsInfo> list = (List<GoodsInfo>) o;
                        boolean hasMore = true;
                        // Worked example with pages of 10, 10 and 4 items and repeated refreshes:
                        // page 1 (lastSize 0) sets nextPage to 2, page 2 (10 is not above 10) sets
                        // it to 3, and page 3 (10 is above 4) sets it back to 1.
                        if (list != null && list.size() > 0) {
                            if (lastSize > list.size()) {
                                nextPage = 1;
                            } else {
                                nextPage++;
                            }
                            lastSize = list.size();
                        } else {
                            // An empty page resets the cycle and is filtered out. showItems is
                            // then not called, but onCompleted still ends the loading or
                            // refreshing state.
                            nextPage = 1;
                            lastSize = 0;
                            hasMore = false;
                        }
                        return hasMore;
                    }
                })
                .compose(view.bindToLifecycle())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (refresh) {
                            view.stopRefreshing();
                        } else {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(e.toString() + " " + refresh);
                        if (refresh) {
                            view.stopRefreshing();
                        } else {
                            // Only a full load shows an error with a retry, and the retry runs a
                            // full load again from page 1.
                            view.showError(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    loadData(false);
                                }
                            });
                        }
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object list) {
                        view.showItems((List<GoodsInfo>) list);
                    }
                });
    }
}
