/*
 * Supplies GoodsRecommendModule's adapter: get() calls provideAdapter(), which builds a new
 * GoodsRecommendAdapter through the module on each call and turns a null result into a
 * NullPointerException carrying the given message.
 */
package com.qualara.ui.shop.injection;

import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsRecommendAdapterFactory implements Factory {
    private final GoodsRecommendModule module;

    public GoodsRecommendAdapterFactory(GoodsRecommendModule module) {
        assert module != null;
        this.module = module;
    }

    public BaseQuickAdapter provideAdapter() {
        return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseQuickAdapter> create(GoodsRecommendModule module) {
        return new GoodsRecommendAdapterFactory(module);
    }

    @Override
    public Object get() {
        return provideAdapter();
    }
}
