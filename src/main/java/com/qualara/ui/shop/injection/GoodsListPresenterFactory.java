/*
 * Supplies GoodsListModule's presenter: get() calls provideGoodsListPresenter(), which asks the
 * module for a new GoodsListPresenter each time and throws a NullPointerException with the given
 * message if the module returns null.
 */
package com.qualara.ui.shop.injection;

import com.qualara.ui.base.BasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsListPresenterFactory implements Factory {
    private final GoodsListModule module;

    public GoodsListPresenterFactory(GoodsListModule module) {
        assert module != null;
        this.module = module;
    }

    public BasePresenter provideGoodsListPresenter() {
        return Preconditions.checkNotNull(module.provideGoodsListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BasePresenter> create(GoodsListModule module) {
        return new GoodsListPresenterFactory(module);
    }

    @Override
    public Object get() {
        return provideGoodsListPresenter();
    }
}
