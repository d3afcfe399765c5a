/*
 * Shows a fixed sequence of recommend rows in a 12-span vertical grid. presenter and mAdapter are
 * null until initViews builds the Dagger component and injects this fragment, so loadData and the
 * list callbacks depend on that having run. Each showItems call builds the same twenty items,
 * hands them to the adapter and attaches it to the RecyclerView. appendItems and showNoMore each
 * forward to a single adapter call.
 */
package com.qualara.ui.shop;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.qualara.R;
import com.qualara.database.ShopChannelInfo;
import com.qualara.ui.adapter.bean.GoodsRecommendItem;
import com.qualara.ui.base.BaseFragment;
import com.qualara.ui.base.BaseListView;
import com.qualara.ui.base.BasePresenter;
import com.qualara.ui.shop.component.DaggerGoodsRecommendFragmentComponent;
import com.qualara.ui.shop.injection.GoodsRecommendModule;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fixed list of recommend items shown in a grid. The channel list passed to showItems and
 * appendItems is not read.
 */
public class GoodsRecommendFragment extends BaseFragment<BasePresenter>
        implements BaseListView<List<ShopChannelInfo>> {

    /**
     * Filled by the generated binding from rv_shop_list, and nulled again on unbind.
     */
    @BindView(R.id.rv_shop_list)
    RecyclerView mRvShopList;
    /**
     * Set by the injector from the component built in initViews; null before that.
     */
    @Inject
    BaseQuickAdapter mAdapter;

    @Override
    protected void loadData(boolean refresh) {
        // Forwards the refresh flag to the injected presenter, so it needs initViews to have run
        // first.
        presenter.loadData(refresh);
    }

    @Override
    public void showItems(List<ShopChannelInfo> list) {
        // The list argument is discarded; every call rebuilds the same items and sets the adapter
        // on the RecyclerView again.
        showRecommendItems();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_recommend;
    }

    @Override
    public void appendItems(List<ShopChannelInfo> shopChannels) {
        mAdapter.g();
    }

    @Override
    public void showNoMore() {
        mAdapter.i();
    }

    @Override
    protected void initViews() {
        // Builds a per-fragment component from the app component and a module holding this
        // fragment, then injects both presenter and mAdapter.
        DaggerGoodsRecommendFragmentComponent.builder()
                .baseComponent(getAppComponent())
                .module(new GoodsRecommendModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        // A vertical, non-reversed grid with 12 spans per row; the width of each item depends on
        // the span size it is given.
        mRvShopList.setLayoutManager(new GridLayoutManager(getHostActivity(), 12, LinearLayoutManager
                .VERTICAL, false));
    }

    /**
     * Items reach the adapter in list order: one 1001, six 1002, another 1001, then twelve 1003,
     * twenty in all.
     */
    private void showRecommendItems() {
        // 按固定顺序填充推荐页的各类条目
        List<GoodsRecommendItem> items = new ArrayList<>();
        items.add(new GoodsRecommendItem(1001));
        items.add(new GoodsRecommendItem(1002));
        items.add(new GoodsRecommendItem(1002));
        items.add(new GoodsRecommendItem(1002));
        items.add(new GoodsRecommendItem(1002));
        items.add(new GoodsRecommendItem(1002));
        items.add(new GoodsRecommendItem(1002));
        items.add(new GoodsRecommendItem(1001));
        items.add(new GoodsRecommendItem(1003));
        items.add(new GoodsRecommendItem(1003));
        items.add(new GoodsRecommendItem(1003));
        items.add(new GoodsRecommendItem(1003));
        items.add(new GoodsRecommendItem(1003));
        items.add(new GoodsRecommendItem(1003));
        items.add(new GoodsRecommendItem(1003));
        items.add(new GoodsRecommendItem(1003));
        items.add(new GoodsRecommendItem(1003));
        items.add(new GoodsRecommendItem(1003));
        items.add(new GoodsRecommendItem(1003));
        items.add(new GoodsRecommendItem(1003));
        // setAdapter runs only after b(items), and on every call, so the same adapter is
        // re-attached each time.
        mAdapter.b(items);
        mRvShopList.setAdapter(mAdapter);
    }
}
