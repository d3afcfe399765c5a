/*
 * Fragment showing one type of goods in a RecyclerView. The type arrives through newInstance's
 * arguments, is read in onCreate and is passed to the Dagger module that supplies the adapter.
 * Loading goes through the presenter, and the BaseListView methods showItems, appendItems and
 * showNoMore pass results into the adapter. A scroll listener shows a back-to-top button once the
 * list moves past a few rows and hides it otherwise.
 */
package com.qualara.ui.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.qualara.R;
import com.qualara.api.Bean.GoodsInfo;
import com.qualara.ui.base.BaseFragment;
import com.qualara.ui.base.BaseListView;
import com.qualara.ui.base.BasePresenter;
import com.qualara.ui.shop.component.DaggerGoodsListFragmentComponent;
import com.qualara.ui.shop.injection.GoodsListModule;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import java.util.List;

import javax.inject.Inject;

public class GoodsListFragment extends BaseFragment<BasePresenter> implements BaseListView<List<GoodsInfo>> {

    /**
     * newInstance stores the type under this key and onCreate reads it back.
     */
    private static final String GOODS_TYPE_KEY = "GoodsTypeKey";
    /**
     * With a LinearLayoutManager the button appears when the first visible position is above 3,
     * that is, from position 4 on.
     */
    private static final int TOP_THRESHOLD_LINEAR = 3;
    /**
     * With a StaggeredGridLayoutManager the limit is 4, checked against the first span's first
     * visible position only.
     */
    private static final int TOP_THRESHOLD_STAGGERED = 4;

    @BindView(R.id.rv_news_list)
    RecyclerView mRvPhotoList;
    @BindView(R.id.top)
    ImageView top;

    @Inject
    BaseQuickAdapter adapter;
    private String goodsType;

    /**
     * 设置Fragment布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // goodsType stays null when getArguments() returns null.
        if (getArguments() != null) {
            goodsType = getArguments().getString(GOODS_TYPE_KEY);
        }
    }

    /**
     * 设置Fragment，使用Dagger注入依赖
     */
    @Override
    protected void initViews() {
        // The module gets goodsType as read in onCreate, which may be null.
        DaggerGoodsListFragmentComponent.builder()
                .baseComponent(getAppComponent())
                .module(new GoodsListModule(this, goodsType))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        // 设置recyclerView
        com.dl7.recycler.helper.d.b(context, mRvPhotoList, adapter, 2);
        adapter.a(new com.dl7.recycler.a.e() {
            @Override
            public void a() {
                presenter.start();
            }
        });
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden right after the jump instead of waiting for the scroll
                // listener.
                mRvPhotoList.getLayoutManager().scrollToPosition(0);
                hideTopButton();
            }
        });
        // 设置滑动监听
        mRvPhotoList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = mRvPhotoList.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so it takes this branch too; any
                // other manager leaves the button as it is.
                if (layoutManager instanceof LinearLayoutManager) {
                    if (((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() > TOP_THRESHOLD_LINEAR) {
                        showTopButton();
                    } else {
                        hideTopButton();
                    }
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    int[] firstPositions =
                            ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
                    // A null or empty result leaves firstVisibleItem at 0, which keeps the button
                    // hidden.
                    int firstVisibleItem = 0;
                    if (firstPositions != null && firstPositions.length > 0) {
                        firstVisibleItem = firstPositions[0];
                    }
                    // Example: if the first span starts at position 5 the button shows; at 4 it is
                    // hidden.
                    if (firstVisibleItem > TOP_THRESHOLD_STAGGERED) {
                        showTopButton();
                    } else {
                        hideTopButton();
                    }
                }
            }
        });
    }

    @Override
    protected void loadData(boolean pullToRefresh) {
        // pullToRefresh is passed straight through to the presenter.
        presenter.loadData(pullToRefresh);
    }

    @Override
    public void showItems(List<GoodsInfo> list) {
        adapter.a(list);
    }

    @Override
    public void appendItems(List<GoodsInfo> items) {
        adapter.g();
        adapter.b(items);
    }

    @Override
    public void showNoMore() {
        adapter.h();
    }

    /**
     * 隐藏置顶按钮
     */
    private void hideTopButton() {
        top.setVisibility(View.GONE);
    }

    /**
     * 显示置顶按钮
     */
    private void showTopButton() {
        top.setVisibility(View.VISIBLE);
    }

    /**
     * The type travels in the Bundle under GOODS_TYPE_KEY and is read back in onCreate.
     */
    public static GoodsListFragment newInstance(String goodsType) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle args = new Bundle();
        args.putString(GOODS_TYPE_KEY, goodsType);
        fragment.setArguments(args);
        return fragment;
    }

}
