/*
 * Shows the checked goods channels as ViewPager tabs and keeps them in step with channel edits.
 * onCheckedChannelsLoaded builds the full page list: the channel named 推荐 gets a
 * GoodsRecommendFragment and every other channel a GoodsListFragment. After that, ChannelArgs
 * events received through the presenter add, remove or reorder single pages and set needUpdate.
 * onResume turns needUpdate into one UpdateDataService.postUploadChannel call.
 */
package com.qualara.ui.shop;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.qualara.R;
import com.qualara.database.ShopChannelInfo;
import com.qualara.services.UpdateDataService;
import com.qualara.shop.model.ChannelArgs;
import com.qualara.ui.adapter.ViewPagerAdapter;
import com.qualara.ui.base.BaseFragment;
import com.qualara.ui.base.RxBusPresenter;
import com.qualara.ui.home.HomeActivity;
import com.qualara.ui.search.SearchActivity;
import com.qualara.ui.shop.component.DaggerSelectGoodsFragmentComponent;
import com.qualara.ui.shop.injection.SelectGoodsModule;
import com.qualara.ui.shop.presenter.CheckedChannelCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class SelectGoodsFragment extends BaseFragment<RxBusPresenter> implements CheckedChannelCallback {

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @Inject
    ViewPagerAdapter mPagerAdapter;

    // 是否需要更新数据
    private boolean needUpdate = false;

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before posting, so a later resume with no new events posts nothing.
        if (needUpdate) {
            needUpdate = false;
            UpdateDataService.postUploadChannel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the subscription from initData once the fragment is destroyed; handleChannelEvent
        // keeps getting events while ChannelActivity is in front.
        presenter.unsubscribeEvents();
    }

    @Override
    protected void setupToolbar(Toolbar toolbar, boolean showHomeUp, String title) {
        toolbar.setTitle(title);
        toolbar.inflateMenu(R.menu.menu_channel);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the drawer only when the host is a HomeActivity.
                if (getHostActivity() instanceof HomeActivity) {
                    ((HomeActivity) getHostActivity()).openDrawer();
                }
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.item_channel) {
                    ChannelActivity.start(context);
                    // Returning true marks the item as handled; unmatched ids return false below.
                    return true;
                } else if (item.getItemId() == R.id.item_search) {
                    SearchActivity.start(context);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onCheckedChannelsLoaded(List<ShopChannelInfo> channels) {
        // Rebuilds all pages and titles from scratch, in the order given; channels must not be
        // null, or the loop throws.
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (ShopChannelInfo channel : channels) {
            titles.add(channel.channelName);
            // Matched on the exact display name; any other name, even a close one, gets a
            // GoodsListFragment. A null channelName throws here.
            if (channel.channelName.equals("推荐")) {
                pages.add(new GoodsRecommendFragment());
            } else {
                pages.add(GoodsListFragment.newInstance(channel.channelId));
            }
        }
        mPagerAdapter.setPages(pages, titles);
    }

    @Override
    protected void loadData(boolean refresh) {
        // Forwards the refresh flag to the injected presenter.
        presenter.loadData(refresh);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_channel_main;
    }

    @Override
    protected void initViews() {
        // presenter and mPagerAdapter are injected here and are null before this runs.
        DaggerSelectGoodsFragmentComponent.builder()
                .baseComponent(getAppComponent())
                .module(new SelectGoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolBar, true, "精选商品");
        setHomeAsUp(true);
        // The adapter is set just before the tabs are tied to the pager, so the tabs take their
        // titles from it.
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        presenter.subscribeEvent(ChannelArgs.class, new Action1<ChannelArgs>() {
            @Override
            public void call(ChannelArgs event) {
                handleChannelEvent(event);
            }
        });
    }

    private void handleChannelEvent(ChannelArgs event) {
        // Set before the switch, so even an event type that matches no case still triggers an
        // upload on the next resume.
        needUpdate = true;
        switch (event.type) {
            // A new channel is appended as a GoodsListFragment page titled with its channelName; a
            // channel named 推荐 added this way also gets a list page, unlike in
            // onCheckedChannelsLoaded.
            case ChannelArgs.TYPE_ADD:
                // 添加了一个频道到已选频道

                mPagerAdapter.addPage(GoodsListFragment.newInstance(event.channelInfo.channelId), event.channelInfo
                        .channelName);
                break;

            // Pages are matched by title, so channels with the same name are not told apart. The
            // pager moves to page 0 before the removal, so it is not left sitting on the removed
            // page unless that page is page 0.
            case ChannelArgs.TYPE_REMOVE:
                // 从已选频道删除了一个频道

                mViewPager.setCurrentItem(0);
                mPagerAdapter.removeByTitle(event.channelInfo.channelName);
                break;

            // fromPosition and toPosition are used directly as pager indexes, so they must match
            // the adapter's current page order.
            case ChannelArgs.TYPE_SWAP:
                // 更新已选频道的顺序
                mPagerAdapter.swapPages(event.fromPosition, event.toPosition);
                break;
        }
    }
}
