/*
 * Binds the channel screen's dependencies around one ChannelActivity: a presenter built from the
 * activity, the shop channel DAO and the event bus, plus a list adapter bound to the same
 * activity.
 */
package com.qualara.ui.shop.injection;

import com.qualara.database.DaoSession;
import com.qualara.event.RxBus;
import com.qualara.ui.adapter.ManageAdapter;
import com.qualara.ui.base.PerActivity;
import com.qualara.ui.shop.ChannelActivity;
import com.qualara.ui.shop.presenter.ChannelSortContract;
import com.qualara.ui.shop.presenter.ChannelSortPresenter;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class ChannelModule {

    private final ChannelActivity activity;

    public ChannelModule(ChannelActivity channelActivity) {
        activity = channelActivity;
    }

    @PerActivity
    @Provides
    public ChannelSortContract provideChannelPresenter(DaoSession daoSession, RxBus rxBus) {
        return new ChannelSortPresenter(activity, daoSession.getShopChannelInfoDao(), rxBus);
    }

    /**
     * Unlike the presenter, this has no scope annotation, and each call creates a new
     * ManageAdapter.
     */
    @Provides
    public BaseQuickAdapter provideAdapter() {
        return new ManageAdapter(activity);
    }
}
