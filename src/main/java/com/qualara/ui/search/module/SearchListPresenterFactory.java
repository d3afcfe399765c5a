package com.qualara.ui.search.module;

import com.qualara.ui.base.BasePresenter;

import dagger.internal.e;

/**
 * Each get() asks the module for a new presenter; b() returns the same result untyped.
 */
public final class SearchListPresenterFactory
  implements e
{
  private final SearchListModule module;

  public SearchListPresenterFactory(SearchListModule module)
  {
    // Enforced only when assertions are enabled.
    assert (module != null);
    this.module = module;
  }

  public static e<BasePresenter> create(SearchListModule module)
  {
    return new SearchListPresenterFactory(module);
  }

  public BasePresenter get()
  {
    BasePresenter presenter = this.module.providePresenter();
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  @Override
  public Object b()
  {
    return get();
  }
}
