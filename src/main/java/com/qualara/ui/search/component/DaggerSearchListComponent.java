/*
 * Wires the dependencies for SearchListFragment. A Builder takes a SearchListModule and an
 * ApplicationComponent, build() insists on both, and initialize() turns the module's presenter and
 * adapter methods into cached providers. inject() then passes the fragment to a members injector
 * built from those two providers, so the Builder must be filled and built first.
 */
package com.qualara.ui.search.component;

import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.base.BasePresenter;
import com.qualara.ui.search.SearchListFragment;
import com.qualara.ui.search.SearchListFragment_MembersInjector;
import com.qualara.ui.search.module.SearchListAdapterFactory;
import com.qualara.ui.search.module.SearchListModule;
import com.qualara.ui.search.module.SearchListPresenterFactory;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerSearchListComponent
  implements SearchListComponent
{
  private Provider<BasePresenter> providePresenterProvider;
  private Provider<BaseQuickAdapter> provideAdapterProvider;
  private MembersInjector<SearchListFragment> searchListFragmentMembersInjector;

  private DaggerSearchListComponent(Builder builder)
  {
    assert (builder != null);
    initialize(builder);
  }

  public static Builder builder()
  {
    return new Builder();
  }

  private void initialize(Builder builder)
  {
    // DoubleCheck keeps the first presenter and adapter for the life of this component. Reusing
    // one component for a second fragment would hand it the same presenter, whose view is the
    // module's fragment.
    this.providePresenterProvider = DoubleCheck.provider(SearchListPresenterFactory.create(builder.searchListModule));
    this.provideAdapterProvider = DoubleCheck.provider(SearchListAdapterFactory.create(builder.searchListModule));
    // Must follow both provider assignments, since create receives their current values.
    this.searchListFragmentMembersInjector = SearchListFragment_MembersInjector.create(this.providePresenterProvider, this.provideAdapterProvider);
  }

  @Override
  public void inject(SearchListFragment fragment)
  {
    this.searchListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder
  {
    private ApplicationComponent appComponent;
    private SearchListModule searchListModule;

    private Builder()
    {
    }

    public Builder setAppComponent(ApplicationComponent appComponent)
    {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setSearchListModule(SearchListModule searchListModule)
    {
      this.searchListModule = Preconditions.checkNotNull(searchListModule);
      return this;
    }

    public SearchListComponent build()
    {
      // The module is checked before appComponent. Passing null to either setter has already
      // failed there with a NullPointerException.
      if (this.searchListModule == null) {
        throw new IllegalStateException(SearchListModule.class.getCanonicalName() + " must be set");
      }
      if (this.appComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchListComponent(this);
    }
  }
}
