/*
 * Wires injection for LoginActivity. The builder collects a LoginModule and an
 * ApplicationComponent, and build checks that both are present. The constructor turns the module
 * into a cached presenter provider and passes it to a members injector. Because of that cache,
 * every activity given to inject on one component instance receives the same presenter.
 */
package com.qualara.ui.user.component;

import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.user.LoginActivity;
import com.qualara.ui.user.LoginActivity_MembersInjector;
import com.qualara.ui.user.module.LoginModule;
import com.qualara.ui.user.module.LoginViewFactory;
import com.qualara.ui.user.presenter.LoginPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerLoginComponent extends LoginComponent {
  private Provider<LoginPresenter> loginPresenterProvider;
  private MembersInjector<LoginActivity> loginActivityInjector;

  private DaggerLoginComponent(LoginComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static LoginComponentBuilder builder() {
    return new LoginComponentBuilder();
  }

  private void initialize(final LoginComponentBuilder builder) {

    // DoubleCheck calls the module's provider method on the first get only and returns that same
    // instance on later calls, which matches the per-activity scope on the module method.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginViewFactory.create(builder.loginModule));

    // This must come after the presenter provider is assigned, because the injector is created
    // from that provider.
    this.loginActivityInjector =
        LoginActivity_MembersInjector.create(
            loginPresenterProvider);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityInjector.injectMembers(activity);
  }

  public static final class LoginComponentBuilder {
    private LoginModule loginModule;

    private ApplicationComponent appComponent;

    private LoginComponentBuilder() {
    }

    /**
     * A setter that was never called fails here with an IllegalStateException naming the missing
     * type, instead of failing later during injection.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public LoginComponentBuilder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public LoginComponentBuilder appComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
