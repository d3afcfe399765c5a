/*
 * Binds the low goods fragment's pager adapter and tab presenter. Both use the LowGoodsFragment
 * given at construction, and the presenter also takes the shop channel DAO from the DaoSession and
 * the RxBus.
 */
package com.qualara.ui.shop.injection;

import com.qualara.database.DaoSession;
import com.qualara.event.RxBus;
import com.qualara.ui.adapter.ViewPagerAdapter;
import com.qualara.ui.base.PerFragment;
import com.qualara.ui.base.RxBusPresenter;
import com.qualara.ui.shop.LowGoodsFragment;
import com.qualara.ui.shop.presenter.AllChannelPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class LowGoodsModule {

    private final LowGoodsFragment fragment;

    public LowGoodsModule(LowGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    public ViewPagerAdapter provideAdapter() {
        // Built from fragment.getChildFragmentManager(), so the fragment must be able to supply it
        // when this binding is first requested.
        return new ViewPagerAdapter(fragment.getChildFragmentManager());
    }

    @PerFragment
    @Provides
    public RxBusPresenter provideTabPresenter(DaoSession daoSession, RxBus rxBus) {
        // Takes the same DAO and bus inputs as SelectGoodsModule's tab presenter but binds an
        // AllChannelPresenter instead of a CheckedChannelPresenter, so the two fragments get
        // different presenters behind the same RxBusPresenter type.
        return new AllChannelPresenter(fragment, daoSession.getShopChannelInfoDao(), rxBus);
    }

}
