/*
 * bind passes the target and source to AboutActivityUnbinder, whose constructor does the view
 * lookups, and returns it so the caller can release the views later.
 */
package com.qualara.ui.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutActivity_ViewBinder implements ViewBinder<AboutActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutActivity target, Object source) {
    return new AboutActivityUnbinder<>(target, finder, source);
  }
}
