/*
 * Binding entry for SplashActivity: bind casts the untyped target and delegates to createUnbinder,
 * which builds a SplashActivityUnbinder for that activity and source.
 */
package com.qualara.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplashActivity_ViewBinder
    implements ViewBinder {
  public Unbinder createUnbinder(Finder finder, SplashActivity target, Object source) {
    return new SplashActivityUnbinder<>(target, finder, source);
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (SplashActivity) target, source);
  }
}
