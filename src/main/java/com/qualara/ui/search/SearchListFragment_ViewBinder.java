/*
 * Builds the SearchListFragmentBinding for a fragment and its source, and returns it as the
 * Unbinder that later clears the bound view fields.
 */
package com.qualara.ui.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SearchListFragment_ViewBinder implements ViewBinder<SearchListFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchListFragment target, Object source) {
    return new SearchListFragmentBinding<>(target, finder, source);
  }
}
