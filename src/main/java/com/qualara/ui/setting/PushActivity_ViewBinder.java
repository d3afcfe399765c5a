/*
 * Binds PushActivity's views by building a PushActivityBinding for the target and source, and
 * returns it as the Unbinder that later releases them.
 */
package com.qualara.ui.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PushActivity_ViewBinder implements ViewBinder<PushActivity> {
  @Override
  public Unbinder bind(Finder finder, PushActivity target, Object source) {
    return new PushActivityBinding<>(target, finder, source);
  }
}
