/*
 * Builds the low goods tab presenter on demand: get() calls provideTabPresenter(), which takes a
 * DaoSession and an RxBus from its providers and passes both to
 * LowGoodsModule.provideTabPresenter. If the module returns null, it throws a NullPointerException
 * with the given message. No result is cached, so each get() asks both providers again.
 */
package com.qualara.ui.shop.injection;

import com.qualara.database.DaoSession;
import com.qualara.event.RxBus;
import com.qualara.ui.base.RxBusPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LowGoodsPresenterFactory implements Factory {
    private final LowGoodsModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    public LowGoodsPresenterFactory(LowGoodsModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider ) {
        // These asserts are checked only when assertions are enabled; without them a null argument
        // is stored and fails at the first get().
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    public RxBusPresenter provideTabPresenter() {
        return Preconditions.checkNotNull(
                module.provideTabPresenter(daoSessionProvider.get(), rxBusProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RxBusPresenter> create(LowGoodsModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new LowGoodsPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }

    @Override
    public Object get() {
        return provideTabPresenter();
    }
}
