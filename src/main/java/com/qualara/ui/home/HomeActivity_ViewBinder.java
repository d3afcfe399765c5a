/*
 * Binding entry for HomeActivity: bind casts the untyped target and delegates to createUnbinder,
 * which builds a HomeActivityUnbinder for that activity and view source.
 */
package com.qualara.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeActivity_ViewBinder
    implements ViewBinder {
  public Unbinder createUnbinder(Finder finder, HomeActivity target, Object source) {
    return new HomeActivityUnbinder<>(target, finder, source);
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (HomeActivity) target, source);
  }
}
