/*
 * Hands out GoodsListModule's adapter: get() goes through provideAdapter(), which calls the module
 * on every request and throws a NullPointerException with the given message if the module returns
 * null.
 */
package com.qualara.ui.shop.injection;

import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsListAdapterFactory implements Factory {
    private final GoodsListModule module;

    public GoodsListAdapterFactory(GoodsListModule module) {
        // This is checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    public BaseQuickAdapter provideAdapter() {
        return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseQuickAdapter> create(GoodsListModule module) {
        return new GoodsListAdapterFactory(module);
    }

    @Override
    public Object get() {
        return provideAdapter();
    }
}
