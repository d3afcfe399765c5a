/*
 * Builds the dependency graph for SearchActivity. A Builder collects an ApplicationComponent and a
 * SearchActivityModule, build() checks that both are set, and initialize() wires the providers
 * that inject() uses to fill an activity. The DaoSession comes from the application component and
 * feeds the module's SearchView. Both the SearchView and the adapter are cached per component
 * instance. Calls must run in the order builder(), both setters, build(), then inject().
 */
package com.qualara.ui.search.component;

import com.qualara.database.DaoSession;
import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.search.SearchActivity;
import com.qualara.ui.search.SearchActivity_MembersInjector;
import com.qualara.ui.search.module.SearchActivityAdapterFactory;
import com.qualara.ui.search.module.SearchActivityModule;
import com.qualara.ui.search.module.SearchViewFactory;
import com.qualara.ui.search.mvp.SearchView;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerSearchActivityComponent
  implements SearchActivityComponent
{
  private Provider<DaoSession> daoSessionProvider;
  private Provider<SearchView> searchViewProvider;
  private Provider<BaseQuickAdapter> provideAdapterProvider;
  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private DaggerSearchActivityComponent(Builder builder)
  {
    assert (builder != null);
    initialize(builder);
  }

  public static Builder builder()
  {
    return new Builder();
  }

  private void initialize(final Builder builder)
  {
    // Reads appComponent once, when initialize runs, so later setter calls on the same Builder do
    // not affect this component. Each get() asks the application component again and turns a null
    // session into a NullPointerException.
    this.daoSessionProvider = new dagger.internal.Factory<DaoSession>()
    {
      private final ApplicationComponent appComponent = builder.appComponent;

      public DaoSession get()
      {
        DaoSession session = this.appComponent.getDaoSession();
        if (session == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return session;
      }
    };
    // Must come after the daoSessionProvider assignment, because that provider is passed in here.
    // DoubleCheck keeps the first SearchView, so through this path the DaoSession is requested
    // only once per component.
    this.searchViewProvider = DoubleCheck.provider(SearchViewFactory.create(builder.searchActivityModule, this.daoSessionProvider));
    this.provideAdapterProvider = DoubleCheck.provider(SearchActivityAdapterFactory.create(builder.searchActivityModule));
    // Comes last because it takes both cached providers. Injecting two activities with one
    // component gives both the same SearchView and adapter.
    this.searchActivityMembersInjector = SearchActivity_MembersInjector.create(this.searchViewProvider, this.provideAdapterProvider);
  }

  @Override
  public void inject(SearchActivity activity)
  {
    this.searchActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder
  {
    private ApplicationComponent appComponent;
    private SearchActivityModule searchActivityModule;

    private Builder()
    {
    }

    public Builder setAppComponent(ApplicationComponent appComponent)
    {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setSearchActivityModule(SearchActivityModule searchActivityModule)
    {
      this.searchActivityModule = Preconditions.checkNotNull(searchActivityModule);
      return this;
    }

    public SearchActivityComponent build()
    {
      // The module is checked first, so a Builder missing both reports the module. The setters
      // already reject null, so these checks only catch a setter that was never called.
      if (this.searchActivityModule == null) {
        throw new IllegalStateException(SearchActivityModule.class.getCanonicalName() + " must be set");
      }
      if (this.appComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchActivityComponent(this);
    }
  }
}
