/*
 * Lets a Provider call SearchListModule.providePresenter. The list component caches it with
 * DoubleCheck, so each component builds one SearchListPresenter.
 */
package com.qualara.ui.search.module;

import com.qualara.ui.base.BasePresenter;

import dagger.internal.Factory;

/**
 * Each get() asks the module for a new presenter.
 */
public final class SearchListPresenterFactory
  implements Factory<BasePresenter>
{
  private final SearchListModule module;

  public SearchListPresenterFactory(SearchListModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public static Factory<BasePresenter> create(SearchListModule module)
  {
    return new SearchListPresenterFactory(module);
  }

  public BasePresenter get()
  {
    BasePresenter presenter = this.module.providePresenter();
    // A null presenter fails here with a NullPointerException instead of being returned.
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }
}
