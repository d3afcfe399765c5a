/*
 * Binds SearchListFragment's RecyclerView and its back-to-top ImageView to their views on
 * construction, throwing if either id is missing. unbind clears both fields after the base
 * unbinder has run.
 */
package com.qualara.ui.search;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.internal.Finder;

import com.qualara.R;
import com.qualara.ui.base.BaseFragmentViewUnbinder;

public class SearchListFragmentBinding<T extends SearchListFragment> extends BaseFragmentViewUnbinder<T> {
  public SearchListFragmentBinding(T target, Finder finder, Object source) {
      super(target, finder, source);
      target.mRvPhotoList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvPhotoList'", RecyclerView.class);
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.mRvPhotoList = null;
    target.top = null;

  }
}
