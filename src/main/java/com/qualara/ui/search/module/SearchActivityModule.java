/*
 * Supplies the search screen's presenter and hint adapter, both built around the one
 * SearchActivity given to the constructor.
 */
package com.qualara.ui.search.module;

import com.qualara.database.DaoSession;
import com.qualara.ui.adapter.SearchHintAdapter;
import com.qualara.ui.base.PerActivity;
import com.qualara.ui.search.SearchActivity;
import com.qualara.ui.search.mvp.SearchPresenter;
import com.qualara.ui.search.mvp.SearchView;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.Provides;

@dagger.Module
public class SearchActivityModule
{
  /**
   * Serves both as the SearchHintView that SearchPresenter reports to and as the argument for
   * SearchHintAdapter.
   */
  private final SearchActivity activity;

  public SearchActivityModule(SearchActivity activity)
  {
    this.activity = activity;
  }

  @PerActivity
  @Provides
  public SearchView provideSearchView(DaoSession session)
  {
    // Only the SearchHintDao is taken from the session. The presenter is returned under the
    // SearchView type that the component requests.
    return new SearchPresenter(this.activity, session.getSearchHintDao());
  }

  @PerActivity
  @Provides
  public BaseQuickAdapter provideAdapter()
  {
    return new SearchHintAdapter(this.activity);
  }
}
