/*
 * Binds AboutActivity's toolbar and version label to the views found in the given source, and
 * clears both fields again in unbind.
 */
package com.qualara.ui.setting;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.qualara.R;
import com.qualara.ui.base.BaseUnbinder;

public class AboutActivityUnbinder<T extends AboutActivity> extends BaseUnbinder<T> {

  public AboutActivityUnbinder(T target, Finder finder, Object object) {
    super(target, finder, object);

    // findRequiredViewAsType fails at bind time when the id is missing or has the wrong type, so
    // both fields are set whenever binding succeeds.
    target.mToolbar = finder.findRequiredViewAsType(object, R.id.toolbar, "field 'mToolbar'",
                                                    Toolbar.class);
    target.version = finder.findRequiredViewAsType(object, R.id.version, "field 'version'",
                                                   TextView.class);
  }
  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below are nulled
    // through that same reference.
    T target = this.target;

    super.unbind();

    target.mToolbar = null;
    target.version = null;
  }
}
