/*
 * Factory that supplies SettingPresenter by calling the module's provide method on each get, so
 * every call makes a new SettingPresenterImpl. A null return becomes a NullPointerException with
 * the message shown, and the constructor's assert is checked only when assertions are enabled.
 */
package com.qualara.ui.setting.di;

import com.qualara.ui.setting.mvp.SettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideFactory implements Factory<SettingPresenter> {
  private final SettingModule module;

  public SettingModule_ProvideFactory(SettingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingPresenter get() {
    return getSettingPresenter();
  }

  public static Factory<SettingPresenter> create(SettingModule module) {
    return new SettingModule_ProvideFactory(module);
  }

  public SettingPresenter getSettingPresenter() {  
    return Preconditions.checkNotNull(module.provideSettingPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
