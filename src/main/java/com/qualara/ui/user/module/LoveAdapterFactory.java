/*
 * Exposes LoveModule's adapter method as a Factory. Each get calls provideAdapter, which builds a
 * new UserLoveAdapter, and a null result throws NullPointerException with the given message.
 */
package com.qualara.ui.user.module;

import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoveAdapterFactory implements Factory<BaseQuickAdapter> {
  private final LoveModule module;

  public LoveAdapterFactory(LoveModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<BaseQuickAdapter> create(LoveModule module) {
    return new LoveAdapterFactory(module);
  }

  @Override
  public BaseQuickAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
