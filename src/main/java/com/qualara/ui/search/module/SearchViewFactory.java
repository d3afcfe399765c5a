package com.qualara.ui.search.module;

import com.qualara.database.DaoSession;
import com.qualara.ui.search.mvp.SearchView;

import dagger.internal.e;
import javax.a.c;

/**
 * Builds the search view from the module and the DaoSession from daoSessionProvider; b() returns
 * the same result untyped.
 */
public final class SearchViewFactory
  implements e
{
  private final SearchActivityModule module;
  private final c<DaoSession> daoSessionProvider;

  public SearchViewFactory(SearchActivityModule module, c<DaoSession> daoSessionProvider)
  {
    // Both checks run only when assertions are enabled.
    assert (module != null);
    this.module = module;
    assert (daoSessionProvider != null);
    this.daoSessionProvider = daoSessionProvider;
  }

  public static e<SearchView> create(SearchActivityModule module, c<DaoSession> daoSessionProvider)
  {
    return new SearchViewFactory(module, daoSessionProvider);
  }

  public SearchView get()
  {
    SearchView view = this.module.provideSearchView(this.daoSessionProvider.b());
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }

  @Override
  public Object b()
  {
    return get();
  }
}
