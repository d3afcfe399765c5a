/*
 * Supplies the result list's presenter and goods adapter, built from one fragment and a keyword
 * fixed when the module is created.
 */
package com.qualara.ui.search.module;

import com.qualara.ui.adapter.GoodsSearchAdapter;
import com.qualara.ui.base.BasePresenter;
import com.qualara.ui.base.PerFragment;
import com.qualara.ui.search.SearchListFragment;
import com.qualara.ui.search.mvp.SearchListPresenter;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.Provides;

@dagger.Module
public class SearchListModule
{
  private final SearchListFragment fragment;
  /**
   * Stays fixed for the module's life, so searching a new keyword needs a new module and
   * component.
   */
  private final String keyword;

  public SearchListModule(SearchListFragment fragment, String keyword)
  {
    this.fragment = fragment;
    this.keyword = keyword;
  }

  @PerFragment
  @Provides
  public BasePresenter providePresenter()
  {
    return new SearchListPresenter(this.fragment, this.keyword);
  }

  @PerFragment
  @Provides
  public BaseQuickAdapter provideAdapter()
  {
    // The context is read only when the adapter is first requested, and Android fragments return a
    // null context before they are attached.
    return new GoodsSearchAdapter(this.fragment.getContext());
  }
}
