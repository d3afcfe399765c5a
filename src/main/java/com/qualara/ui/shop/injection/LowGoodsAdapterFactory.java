/*
 * Supplies LowGoodsModule's pager adapter: get() calls provideAdapter(), which has the module
 * build a ViewPagerAdapter over the fragment's child fragment manager on each call and throws a
 * NullPointerException if the result is null.
 */
package com.qualara.ui.shop.injection;

import com.qualara.ui.adapter.ViewPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LowGoodsAdapterFactory implements Factory {
    private final LowGoodsModule module;

    public LowGoodsAdapterFactory(LowGoodsModule module) {
        assert module != null;
        this.module = module;
    }

    public ViewPagerAdapter provideAdapter() {
        return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ViewPagerAdapter> create(LowGoodsModule module) {
        return new LowGoodsAdapterFactory(module);
    }

    @Override
    public Object get() {
        return provideAdapter();
    }
}
