/*
 * Looks up HelpActivity's toolbar and question list as required views of the expected types, and
 * clears both fields in unbind after the base unbind runs.
 */
package com.qualara.ui.setting;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.qualara.R;
import com.qualara.ui.base.BaseUnbinder;

public class HelpActivityUnbinder<T extends HelpActivity> extends BaseUnbinder<T> {

  public HelpActivityUnbinder(T target, Finder finder, Object object) {
    super(target, finder, object);

    target.mToolbar = finder.findRequiredViewAsType(object, R.id.toolbar, "field 'mToolbar'",
                                                    Toolbar.class);
    target.helpList = finder.findRequiredViewAsType(object, R.id.helpList, "field 'helpList'",
                                                    RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind(), so the nulling below goes through the same target
    // reference.
    T target = this.target;

    super.unbind();

    target.mToolbar = null;
    target.helpList = null;
  }
}
