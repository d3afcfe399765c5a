/*
 * Shows discount goods as one tab per channel, using a ViewPager tied to a TabLayout. initViews
 * injects the presenter and pager adapter. loadData forwards to the presenter, and channel lists
 * arrive through onAllChannelsLoaded, which stores them in mChannels and builds one
 * GoodsListFragment page per channel. The toolbar's share item reads share fields from the channel
 * at the pager's current position. Event subscriptions made in initData are dropped in onPause.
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
import com.qualara.shop.model.ChannelArgs;
import com.qualara.ui.adapter.ViewPagerAdapter;
import com.qualara.ui.base.BaseFragment;
import com.qualara.ui.base.RxBusPresenter;
import com.qualara.ui.home.HomeActivity;
import com.qualara.ui.search.SearchActivity;
import com.qualara.ui.shop.component.DaggerLowGoodsFragmentComponent;
import com.qualara.ui.shop.injection.LowGoodsModule;
import com.qualara.ui.shop.presenter.AllChannelCallback;
import com.qualara.utils.DialogUtils;
import com.qualara.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class LowGoodsFragment extends BaseFragment<RxBusPresenter> implements AllChannelCallback {

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @Inject
    ViewPagerAdapter mPagerAdapter;

    /**
     * Null until the first non-empty channel list arrives; read by the share menu handler.
     */
    List<ShopChannelInfo> mChannels;

    @Override
    public void onPause() {
        super.onPause();
        // Drops the subscriptions made in initData each time the fragment pauses.
        presenter.unsubscribeEvents();
    }

    @Override
    protected void setupToolbar(Toolbar toolbar, boolean showHomeUp, String title) {
        toolbar.setTitle(title);
        toolbar.inflateMenu(R.menu.menu_share);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the drawer only when the host is a HomeActivity; in any other host a
                // navigation click does nothing.
                if (getHostActivity() instanceof HomeActivity) {
                    ((HomeActivity) getHostActivity()).openDrawer();
                }
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.item_search) {
                    // Returning true marks the menu click as consumed.
                    SearchActivity.start(context);
                    return true;
                } else if (item.getItemId() == R.id.item_share) {
                    // Share content is built only if mChannels has an entry at the current page.
                    // Example: with 3 channels and page 2 selected, channel 2's fields are used;
                    // with mChannels still null, null is passed to the share sheet.
                    int currentItem = mViewPager.getCurrentItem();
                    ShareUtils.ShareContent shareContent = null;
                    if (mChannels != null && mChannels.size() > currentItem) {
                        ShopChannelInfo shopChannelInfo = mChannels.get(currentItem);
                        // ShareContent is an inner class, so creating one needs a ShareUtils
                        // instance.
                        shareContent = new ShareUtils().new ShareContent();
                        shareContent.title = shopChannelInfo.shareTitle;
                        // shareAddress fills both site and url.
                        shareContent.site = shopChannelInfo.shareAddress;
                        shareContent.text = shopChannelInfo.shareContent;
                        shareContent.url = shopChannelInfo.shareAddress;
                    }
                    DialogUtils.showShareSheet(getHostActivity(), shareContent, ShareUtils.ShareType.GOODSLIST);
                    return true;
                }
                // Other menu ids are left for other handlers.
                return false;
            }
        });
    }

    @Override
    public void onAllChannelsLoaded(List<ShopChannelInfo> list) {
        // A null or empty result is ignored, so the existing pages and mChannels stay as they
        // were.
        if (list != null && list.size() > 0) {
            if (mChannels == null) {
                mChannels = new ArrayList<>();
            }
            // Share lookups index mChannels by pager position, so it holds this load's channels
            // alone, in the same order as the pages and titles below.
            mChannels.clear();
            mChannels.addAll(list);
            List<Fragment> pages = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (ShopChannelInfo channel : list) {
                titles.add(channel.channelName);
                // Each page gets only the channel id; its tab title is the channelName at the same
                // index in titles.
                pages.add(GoodsListFragment.newInstance(channel.channelId));
            }
            mPagerAdapter.setPages(pages, titles);
        }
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
        // Injection happens here, so presenter and mPagerAdapter are null before initViews runs.
        DaggerLowGoodsFragmentComponent.builder()
                .baseComponent(getAppComponent())
                .module(new LowGoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        // The listeners set here read mViewPager and mChannels only when clicked, by which time
        // the pager has been set up below.
        setupToolbar(mToolBar, true, "折扣商品");
        setHomeAsUp(true);
        // The adapter is set just before setupWithViewPager, which builds the tabs from the
        // pager's adapter and its titles.
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        presenter.subscribeEvent(ChannelArgs.class, new Action1<ChannelArgs>() {
            @Override
            public void call(ChannelArgs event) {

            }
        });
    }
}
