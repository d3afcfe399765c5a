/*
 * Binds the select goods fragment's pager adapter and tab presenter around one
 * SelectGoodsFragment. The presenter also receives the shop channel DAO from the DaoSession and
 * the RxBus.
 */
package com.qualara.ui.shop.injection;

import com.qualara.database.DaoSession;
import com.qualara.event.RxBus;
import com.qualara.ui.adapter.ViewPagerAdapter;
import com.qualara.ui.base.PerFragment;
import com.qualara.ui.base.RxBusPresenter;
import com.qualara.ui.shop.SelectGoodsFragment;
import com.qualara.ui.shop.presenter.CheckedChannelPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectGoodsModule {
    private final SelectGoodsFragment fragment;

    public SelectGoodsModule(SelectGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    public ViewPagerAdapter provideAdapter() {
        // Built from fragment.getChildFragmentManager(), the same way as in LowGoodsModule, so it
        // must be ready when the binding is first requested.
        return new ViewPagerAdapter(fragment.getChildFragmentManager());
    }

    @PerFragment
    @Provides
    public RxBusPresenter provideTabPresenter(DaoSession daoSession, RxBus rxBus) {
        // Unlike LowGoodsModule, this binds a CheckedChannelPresenter, but it is built from the
        // same kinds of inputs: the fragment, the shop channel DAO and the bus.
        return new CheckedChannelPresenter(fragment, daoSession.getShopChannelInfoDao(), rxBus);
    }

}
