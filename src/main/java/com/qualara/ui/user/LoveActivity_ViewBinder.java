/*
 * Butter Knife view binder that hands binding of a LoveActivity to LoveActivityUnbinder.
 */
package com.qualara.ui.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoveActivity_ViewBinder implements ViewBinder<LoveActivity> {
  @Override
  public Unbinder bind(Finder finder, LoveActivity target, Object source) {
    return new LoveActivityUnbinder<>(target, finder, source);
  }
}
