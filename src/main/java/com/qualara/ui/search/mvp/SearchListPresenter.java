/*
 * Pages through goods search results for one keyword and pushes them into a BaseListView. start()
 * fetches the current page and appends it, which loads more. loadData() shows the empty state,
 * fetches a page and replaces the list, resetting to page 1 when refresh is true. Both paths share
 * the page counter and pass each request through the view's bindToLifecycle transformer.
 */
package com.qualara.ui.search.mvp;

import com.qualara.api.ApiClient;
import com.qualara.api.Bean.GoodsInfo;
import com.qualara.api.Bean.ResultData;
import com.qualara.ui.base.BasePresenter;
import com.qualara.ui.base.BaseListView;
import com.qualara.utils.Logger;
import com.qualara.widget.EmptyLayout;

import java.util.List;

import rx.Subscriber;

public class SearchListPresenter
        implements BasePresenter {
    private final String keyword;
    private final BaseListView view;
    /**
     * Holds the next page to request. A null ResultData leaves it unchanged, and only
     * loadData(true) sets it back to 1.
     */
    private int page = 1;

    public SearchListPresenter(BaseListView view,String keyword){
        this.view = view;
        this.keyword = keyword;
    }
    @Override
    public void start() {
        ApiClient.searchGoods(keyword,page)
                .compose(view.bindToLifecycle())
                .subscribe(new Subscriber<ResultData<List<GoodsInfo>>>() {
                    public void onNext(ResultData<List<GoodsInfo>> goodsAll) {
                        if(goodsAll != null){
                            // An empty or missing list ends paging without advancing. For example,
                            // if page 3 returns no items, page stays at 3 and showNoMore is
                            // called.
                            if (goodsAll.data == null || goodsAll.data.size() == 0) {
                                view.showNoMore();
                            } else {
                                view.appendItems(goodsAll.data);
                                page ++;
                            }
                        }
                    }

                    public void onCompleted() {

                    }

                    // A failed load-more is shown the same way as running out of results.
                    public void onError(Throwable e) {
                        Logger.error(e.toString());
                        view.showNoMore();
                    }
                });

    }

    @Override
    public void loadData(boolean refresh) {
        // Example: after two successful calls page is 3. loadData(true) requests page 1 again and,
        // on success, moves page to 2.
        if(refresh){
            page = 1;
        }
        ApiClient.searchGoods(keyword,page)
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        // Runs when the request is subscribed, so the empty state shows before any
                        // result arrives.
                        view.showEmpty();
                    }
                })
                .compose(view.bindToLifecycle())
                .subscribe(new Subscriber<ResultData<List<GoodsInfo>>>() {
                    public void onNext(ResultData<List<GoodsInfo>> goodsAll) {
                        if(goodsAll != null){
                            // Unlike start(), this path advances page for any non-null result,
                            // even one whose data list is empty.
                            view.showItems(goodsAll.data);
                            page++;
                        }
                    }

                    public void onCompleted() {
                        view.hideLoading();
                    }

                    public void onError(Throwable e) {
                        Logger.error(e.toString());
                        view.showError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Retry passes false, so it asks again for the same page, which
                                // the failed request did not advance.
                                loadData(false);
                            }
                        });
                    }
                });
    }
}
