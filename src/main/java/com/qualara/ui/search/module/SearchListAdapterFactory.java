package com.qualara.ui.search.module;

import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.internal.e;

/**
 * Each get() asks the module for a new adapter; b() returns the same result untyped.
 */
public final class SearchListAdapterFactory
  implements e
{
  private final SearchListModule module;

  public SearchListAdapterFactory(SearchListModule module)
  {
    // Enforced only when assertions are enabled.
    assert (module != null);
    this.module = module;
  }

  public static e<BaseQuickAdapter> create(SearchListModule module)
  {
    return new SearchListAdapterFactory(module);
  }

  public BaseQuickAdapter get()
  {
    BaseQuickAdapter adapter = this.module.provideAdapter();
    if (adapter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return adapter;
  }

  @Override
  public Object b()
  {
    return get();
  }
}
