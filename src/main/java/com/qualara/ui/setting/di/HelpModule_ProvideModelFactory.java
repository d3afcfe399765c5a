/*
 * Factory for the help screen's presenter. Each get first takes a DaoSession from its provider,
 * then passes it to the module, which wraps that session's question DAO in a new HelpModelImpl. A
 * null result becomes a NullPointerException with the stated message.
 */
package com.qualara.ui.setting.di;

import com.qualara.database.DaoSession;
import com.qualara.ui.base.BasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvideModelFactory implements Factory<BasePresenter> {
  private final HelpModule module;
  private final Provider<DaoSession> daoSessionProvider;

  public HelpModule_ProvideModelFactory(
      HelpModule module,
      Provider<DaoSession> daoSessionProvider) {  
    // Both asserts run only when Java assertions are on; otherwise a null argument fails later,
    // inside get.
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public BasePresenter get() {
    return getHelpModel();
  }

  public static Factory<BasePresenter> create(
      HelpModule module, Provider<DaoSession> daoSessionProvider) {  
    return new HelpModule_ProvideModelFactory(
        module, daoSessionProvider);
  }

  public BasePresenter getHelpModel() {  
    return Preconditions.checkNotNull(module.provideHelpModel(daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
