/*
 * Produces a SearchView by fetching a DaoSession from daoSessionProvider, passing it to
 * SearchActivityModule.provideSearchView, and rejecting a null result.
 */
package com.qualara.ui.search.module;

import com.qualara.database.DaoSession;
import com.qualara.ui.search.mvp.SearchView;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the search view from the module and the DaoSession from daoSessionProvider.
 */
public final class SearchViewFactory
  implements Factory<SearchView>
{
  private final SearchActivityModule module;
  private final Provider<DaoSession> daoSessionProvider;

  public SearchViewFactory(SearchActivityModule module, Provider<DaoSession> daoSessionProvider)
  {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument surfaces
    // later as a NullPointerException in get().
    assert (module != null);
    this.module = module;
    assert (daoSessionProvider != null);
    this.daoSessionProvider = daoSessionProvider;
  }

  public static Factory<SearchView> create(SearchActivityModule module, Provider<DaoSession> daoSessionProvider)
  {
    return new SearchViewFactory(module, daoSessionProvider);
  }

  public SearchView get()
  {
    // A session is requested on every get(). In DaggerSearchActivityComponent this factory sits
    // behind DoubleCheck, so that happens once per component.
    SearchView view = this.module.provideSearchView(this.daoSessionProvider.get());
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }
}
