/*
 * Factory for the LovePresenter. Each get first pulls a DaoSession from the given provider, then
 * passes it to the module's provideLoveView. A null result throws NullPointerException with the
 * given message. Since each get repeats the session lookup, DaggerLoveComponent wraps this factory
 * in DoubleCheck to keep one presenter.
 */
package com.qualara.ui.user.module;

import com.qualara.database.DaoSession;
import com.qualara.ui.user.presenter.LovePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoveViewFactory implements Factory<LovePresenter> {
  private final LoveModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public LoveViewFactory(
      LoveModule module, Provider<DaoSession> daoSessionProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument shows up as a
    // NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  public static Factory<LovePresenter> create(
      LoveModule module, Provider<DaoSession> daoSessionProvider) {
    return new LoveViewFactory(module, daoSessionProvider);
  }

  @Override
  public LovePresenter get() {
    return Preconditions.checkNotNull(
        module.provideLoveView(daoSessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
