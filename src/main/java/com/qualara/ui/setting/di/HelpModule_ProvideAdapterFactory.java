/*
 * Factory that builds a new HelpAdapter through the module on every get. A null return throws a
 * NullPointerException with the given message, and the constructor's assert runs only when Java
 * assertions are enabled.
 */
package com.qualara.ui.setting.di;

import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpModule_ProvideAdapterFactory implements Factory<BaseQuickAdapter> {
  private final HelpModule module;

  public HelpModule_ProvideAdapterFactory(HelpModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseQuickAdapter get() {
    return getHelpAdapter();
  }

  public static Factory<BaseQuickAdapter> create(HelpModule module) {
    return new HelpModule_ProvideAdapterFactory(module);
  }

  public BaseQuickAdapter getHelpAdapter() {  
    return Preconditions.checkNotNull(module.provideHelpAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
