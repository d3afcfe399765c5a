/*
 * Lets a Provider call SearchListModule.provideAdapter. DaggerSearchListComponent caches the
 * result through DoubleCheck, so within that component get() runs once.
 */
package com.qualara.ui.search.module;

import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;

/**
 * Each get() asks the module for a new adapter.
 */
public final class SearchListAdapterFactory
  implements Factory<BaseQuickAdapter>
{
  private final SearchListModule module;

  public SearchListAdapterFactory(SearchListModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public static Factory<BaseQuickAdapter> create(SearchListModule module)
  {
    return new SearchListAdapterFactory(module);
  }

  public BaseQuickAdapter get()
  {
    BaseQuickAdapter adapter = this.module.provideAdapter();
    // Turns a null adapter from the module into a NullPointerException rather than returning it.
    if (adapter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return adapter;
  }
}
