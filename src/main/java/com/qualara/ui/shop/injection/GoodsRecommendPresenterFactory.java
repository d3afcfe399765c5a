/*
 * Supplies GoodsRecommendModule's presenter: get() calls provideGoodsRecommendPresenter(), which
 * asks the module for a new presenter on each call and rejects a null result with a
 * NullPointerException carrying the given message.
 */
package com.qualara.ui.shop.injection;

import com.qualara.ui.base.BasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsRecommendPresenterFactory implements Factory {
    private final GoodsRecommendModule module;

    public GoodsRecommendPresenterFactory(GoodsRecommendModule module) {
        // This is checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    public BasePresenter provideGoodsRecommendPresenter() {
        return Preconditions.checkNotNull(module.provideGoodsRecommendPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BasePresenter> create(GoodsRecommendModule module) {
        return new GoodsRecommendPresenterFactory(module);
    }

    @Override
    public Object get() {
        return provideGoodsRecommendPresenter();
    }
}
