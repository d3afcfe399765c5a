/*
 * Exposes LoginModule's presenter method as a Factory. Each get calls provideLoginPresenter again,
 * and a null result throws NullPointerException with the given message. DaggerLoginComponent wraps
 * this factory in DoubleCheck to keep one result.
 */
package com.qualara.ui.user.module;

import com.qualara.ui.user.presenter.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewFactory implements Factory<LoginPresenter> {
  private final LoginModule module;

  public LoginViewFactory(LoginModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<LoginPresenter> create(LoginModule module) {
    return new LoginViewFactory(module);
  }

  @Override
  public LoginPresenter get() {
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
