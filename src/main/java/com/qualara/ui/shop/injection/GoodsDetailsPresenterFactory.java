/*
 * Produces the goods-love presenter on demand: get() calls provideGoodsPresenter(), which fetches
 * a DaoSession from its provider, passes it to GoodsDetailsModule and throws a
 * NullPointerException if the module returns null. Each call repeats these steps and builds a new
 * presenter.
 */
package com.qualara.ui.shop.injection;

import com.qualara.database.DaoSession;
import com.qualara.ui.shop.presenter.GoodsLoveContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsDetailsPresenterFactory implements Factory {
    private final GoodsDetailsModule module;

    private final Provider<DaoSession> daoSessionProvider;

    public GoodsDetailsPresenterFactory(GoodsDetailsModule module, Provider<DaoSession> daoSessionProvider ) {
        // These asserts are checked only when assertions are enabled; otherwise a null argument is
        // stored and fails at the first get().
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
    }

    public GoodsLoveContract provideGoodsPresenter() {
        return Preconditions.checkNotNull(
                module.provideGoodsPresenter(daoSessionProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GoodsLoveContract> create(GoodsDetailsModule module, Provider<DaoSession> daoSessionProvider) {
        return new GoodsDetailsPresenterFactory(module, daoSessionProvider);
    }

    @Override
    public Object get() {
        return provideGoodsPresenter();
    }
}
