/*
 * Binds HelpActivity's views by building HelpActivityUnbinder around the target and source, and
 * returns it so the caller can unbind later.
 */
package com.qualara.ui.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpActivity_ViewBinder implements ViewBinder<HelpActivity> {
  @Override
  public Unbinder bind(Finder finder, HelpActivity target, Object source) {
    return new HelpActivityUnbinder<>(target, finder, source);
  }
}
