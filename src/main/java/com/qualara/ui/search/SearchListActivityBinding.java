/*
 * Binds SearchListActivity's toolbar field to its view on construction, throwing if the id is
 * missing, and nulls the field again in unbind after the base unbinder has run.
 */
package com.qualara.ui.search;

import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.qualara.R;
import com.qualara.ui.base.BaseUnbinder;

public class SearchListActivityBinding<T extends SearchListActivity> extends BaseUnbinder<T> {
  public SearchListActivityBinding(T target, Finder finder, Object source) {
      super(target, finder, source);
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.mToolbar = null;

  }
}
