/*
 * Supplies ChannelModule's list adapter on demand: get() goes through provideAdapter(), which
 * calls the module on every request and turns a null result into a NullPointerException carrying
 * the given message.
 */
package com.qualara.ui.shop.injection;

import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelAdapterFactory implements Factory {
    private final ChannelModule module;

    public ChannelAdapterFactory(ChannelModule module) {
        // This is checked only when assertions are enabled; otherwise a null module is stored and
        // fails at the first get().
        assert module != null;
        this.module = module;
    }

    public BaseQuickAdapter provideAdapter() {
        return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseQuickAdapter> create(ChannelModule module) {
        return new ChannelAdapterFactory(module);
    }

    @Override
    public Object get() {
        return provideAdapter();
    }
}
