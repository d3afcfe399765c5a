/*
 * Builds the channel sort presenter on demand by pulling a DaoSession and an RxBus from its two
 * providers and passing them to ChannelModule.provideChannelPresenter. If the module returns null,
 * get() fails with a NullPointerException carrying the message shown. Nothing is cached here, so
 * each get() asks both providers again and builds a new presenter.
 */
package com.qualara.ui.shop.injection;

import com.qualara.database.DaoSession;
import com.qualara.event.RxBus;
import com.qualara.ui.shop.presenter.ChannelSortContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelPresenterFactory implements Factory {
    private final ChannelModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    public ChannelPresenterFactory(ChannelModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider ) {
        // These asserts are checked only when assertions are enabled; without them a null argument
        // is stored and fails at the first get().
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    public ChannelSortContract provideChannelPresenter() {
        // The DaoSession provider is called before the RxBus provider, because Java evaluates
        // arguments left to right.
        return Preconditions.checkNotNull(
                module.provideChannelPresenter(daoSessionProvider.get(), rxBusProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChannelSortContract> create(ChannelModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new ChannelPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }

    @Override
    public Object get() {
        return provideChannelPresenter();
    }
}
