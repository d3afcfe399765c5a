/*
 * Shows the goods results for one keyword in a RecyclerView that can switch between a two-column
 * grid and a single-column list. The keyword comes from the arguments set by newInstance and is
 * read in onCreate, then handed to SearchListModule when initViews injects the presenter and
 * adapter. The presenter pushes data in through showItems, appendItems and showNoMore, and the
 * callback given to the adapter in initData calls presenter.start(). A ToggleState subscription on
 * the application bus swaps the layout. A scroll listener shows a back-to-top button once the
 * first visible item passes a threshold.
 */
package com.qualara.ui.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.qualara.AndroidApplication;
import com.qualara.R;
import com.qualara.api.Bean.GoodsInfo;
import com.qualara.event.RxBus;
import com.qualara.shop.model.ToggleState;
import com.qualara.ui.adapter.GoodsSearchAdapter;
import com.qualara.ui.adapter.SlideInBottomAdapter;
import com.qualara.ui.base.BaseFragment;
import com.qualara.ui.base.BasePresenter;
import com.qualara.ui.base.BaseListView;
import com.qualara.ui.search.component.DaggerSearchListComponent;
import com.qualara.ui.search.module.SearchListModule;
import com.qualara.utils.Logger;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class SearchListFragment extends BaseFragment<BasePresenter> implements BaseListView<List<GoodsInfo>> {
    /**
     * Null until onCreate reads the arguments, and it stays null if the fragment was created
     * without any.
     */
    private String keyword;
    private RxBus rxBus;
    private static final String GOODS_SEARCH_KEY = "GoodsSearch";
    /**
     * A first visible position above 10 in the list, or above 20 in the grid, shows the top
     * button. Position 11 shows it in the list but not in the grid.
     */
    private static final int LINEAR_SCROLL_THRESHOLD = 10;
    private static final int STAGGERED_SCROLL_THRESHOLD = 20;
    @BindView(R.id.rv_news_list)
    RecyclerView mRvPhotoList;
    @BindView(R.id.top)
    ImageView top;
    /**
     * Both layout methods cast this to GoodsSearchAdapter, so the module has to supply that type.
     */
    @Inject
    BaseQuickAdapter adapter;

    private void showGridLayout() {
        // Wraps the adapter in a new SlideInBottomAdapter on every switch, and passes d.b a column
        // count of 2.
        SlideInBottomAdapter slideInAdapter = new SlideInBottomAdapter(this.adapter);
        com.dl7.recycler.helper.d.b(this.context, this.mRvPhotoList, slideInAdapter, 2);
        ((GoodsSearchAdapter) this.adapter).setDoubleColumn(true);
    }

    private void showLinearLayout() {
        // Same steps as showGridLayout, but through d.a with no column count and with doubleColumn
        // set to false.
        SlideInBottomAdapter slideInAdapter = new SlideInBottomAdapter(this.adapter);
        com.dl7.recycler.helper.d.a(this.context, this.mRvPhotoList, slideInAdapter);
        ((GoodsSearchAdapter) this.adapter).setDoubleColumn(false);
    }

    private void hideTopButton() {
        this.top.setVisibility(View.GONE);
    }

    private void showTopButton() {
        this.top.setVisibility(View.VISIBLE);
    }

    /**
     * The keyword is read back in onCreate() under GOODS_SEARCH_KEY, before initViews needs it for the
     * module.
     */
    public static SearchListFragment newInstance(String keyword) {
        SearchListFragment fragment = new SearchListFragment();
        Bundle args = new Bundle();
        args.putString(GOODS_SEARCH_KEY, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // rxBus stays null if onCreate() never subscribed, so there is nothing to remove then.
        if (this.rxBus != null) {
            this.rxBus.removeSubscription(this);
        }

    }

    @Override
    public void showItems(List<GoodsInfo> goodsList) {
        this.adapter.a(goodsList);
    }

    @Override
    protected void loadData(boolean isVisibleToUser) {
        // Passes the visibility flag to the presenter unchanged.
        this.presenter.loadData(isVisibleToUser);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            this.keyword = this.getArguments().getString(GOODS_SEARCH_KEY);
        }

        // Subscribes only once per instance, even if onCreate() runs again, so toggles are not handled
        // twice.
        if (this.rxBus == null) {
            this.rxBus = AndroidApplication.getEventBus();
            Subscription subscription = this.rxBus.subscribe(ToggleState.class, new Action1<ToggleState>() {
                @Override
                public void call(ToggleState state) {
                    // true gives the two-column grid and false the linear list, matching doubleColumn
                    // in SearchListActivity.
                    if (state != null) {
                        if (state.enabled) {
                            SearchListFragment.this.showGridLayout();
                        } else {
                            SearchListFragment.this.showLinearLayout();
                        }
                    }

                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Errors from the bus are only logged, and the layout stays as it is.
                    Logger.log(throwable.toString());
                }
            });
            // Registered under this fragment as the key, so onDestroy can remove it with the same
            // key.
            this.rxBus.addSubscription(this, subscription);
        }

    }

    @Override
    public void appendItems(List<GoodsInfo> list) {
        this.adapter.g();
        this.adapter.b(list);
    }

    @Override
    protected void initViews() {
        // The keyword read in onCreate is passed into the module here.
        DaggerSearchListComponent.builder()
                .setAppComponent(this.getAppComponent())
                .setSearchListModule(new SearchListModule(this, this.keyword))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        // Opens in two columns, matching SearchListActivity's initial doubleColumn of true.
        this.showGridLayout();
        // The callback handed to adapter.a calls presenter.start() each time the adapter invokes
        // it.
        this.adapter.a(new com.dl7.recycler.a.e() {
            @Override
            public void a() {
                SearchListFragment.this.presenter.start();
            }
        });
        this.top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the first item through the layout manager, without animation, and hides
                // the button at once.
                SearchListFragment.this.mRvPhotoList.getLayoutManager().scrollToPosition(0);
                SearchListFragment.this.hideTopButton();
            }
        });
        this.mRvPhotoList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The layout manager is fetched on each event rather than cached, because the type
                // test below decides which threshold applies.
                RecyclerView.LayoutManager layoutManager = SearchListFragment.this.mRvPhotoList.getLayoutManager();
                int firstVisibleItem;
                if (layoutManager instanceof LinearLayoutManager) {
                    firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (firstVisibleItem > LINEAR_SCROLL_THRESHOLD) {
                        SearchListFragment.this.showTopButton();
                    } else {
                        SearchListFragment.this.hideTopButton();
                    }
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    // Passing null lets the manager create the array, with one entry per span.
                    // Only the first span's position is used, and a missing or empty result counts
                    // as 0.
                    int[] firstPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                    firstVisibleItem = 0;
                    if (firstPositions != null && firstPositions.length > 0) {
                        firstVisibleItem = firstPositions[0];
                    }

                    if (firstVisibleItem > STAGGERED_SCROLL_THRESHOLD) {
                        SearchListFragment.this.showTopButton();
                    } else {
                        SearchListFragment.this.hideTopButton();
                    }
                }

            }
        });
    }

    @Override
    public void showNoMore() {
        this.adapter.h();
    }
}
