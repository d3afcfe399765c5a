/*
 * Wires injection for LoveActivity from a LoveModule and an ApplicationComponent, and build
 * requires both. initialize links three providers. The first reads a database session from the
 * application component. The second builds the presenter once, using the module and that session.
 * The third builds a new adapter from the module on each request. inject passes the activity to a
 * members injector that holds the presenter and adapter providers.
 */
package com.qualara.ui.user.component;

import com.qualara.database.DaoSession;
import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.user.LoveActivity;
import com.qualara.ui.user.LoveActivity_MembersInjector;
import com.qualara.ui.user.module.LoveAdapterFactory;
import com.qualara.ui.user.module.LoveModule;
import com.qualara.ui.user.module.LoveViewFactory;
import com.qualara.ui.user.presenter.LovePresenter;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerLoveComponent extends LoveComponent {
  private Provider<DaoSession> daoSessionProvider;
  private Provider<LovePresenter> lovePresenterProvider;
  private Provider<BaseQuickAdapter> adapterProvider;
  private MembersInjector<LoveActivity> loveActivityInjector;

  private DaggerLoveComponent(LoveComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static LoveComponentBuilder builder() {
    return new LoveComponentBuilder();
  }

  private void initialize(final LoveComponentBuilder builder) {

    // This provider is not cached, so each get asks the application component again. A null
    // session throws NullPointerException with the given message and never reaches the module.
    this.daoSessionProvider =
        new Factory<DaoSession>() {
          // The component is captured once, so this provider keeps reading from the component that
          // was set on the builder.
          private final ApplicationComponent appComponent = builder.appComponent;

          @Override
          public DaoSession get() {
            return Preconditions.checkNotNull(
                appComponent.getDaoSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck makes the presenter, and the session lookup it triggers, happen once per
    // component, on first use.
    this.lovePresenterProvider =
        DoubleCheck.provider(
            LoveViewFactory.create(builder.loveModule, daoSessionProvider));

    // This provider is not cached, so every request builds a new UserLoveAdapter through the
    // module.
    this.adapterProvider =
        LoveAdapterFactory.create(
            builder.loveModule);

    this.loveActivityInjector =
        LoveActivity_MembersInjector.create(
            lovePresenterProvider, adapterProvider);
  }

  @Override
  public void inject(LoveActivity activity) {
    loveActivityInjector.injectMembers(activity);
  }

  public static final class LoveComponentBuilder {
    private LoveModule loveModule;

    private ApplicationComponent appComponent;

    private LoveComponentBuilder() {
    }

    public LoveComponent build() {
      if (loveModule == null) {
        throw new IllegalStateException(LoveModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoveComponent(this);
    }

    public LoveComponentBuilder loveModule(LoveModule loveModule) {
      this.loveModule = Preconditions.checkNotNull(loveModule);
      return this;
    }

    public LoveComponentBuilder appComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
