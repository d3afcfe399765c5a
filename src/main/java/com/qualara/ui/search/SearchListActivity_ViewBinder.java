/*
 * Builds the SearchListActivityBinding that links a SearchListActivity to its toolbar and returns
 * it as the Unbinder.
 */
package com.qualara.ui.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SearchListActivity_ViewBinder implements ViewBinder<SearchListActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchListActivity target, Object source) {
    return new SearchListActivityBinding<>(target, finder, source);
  }
}
