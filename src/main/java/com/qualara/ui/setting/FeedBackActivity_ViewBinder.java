/*
 * Binds FeedBackActivity's views by building FeedBackActivityUnbinder, which does the lookups and
 * sets the listeners; the returned Unbinder is what releases them.
 */
package com.qualara.ui.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedBackActivity_ViewBinder implements ViewBinder<FeedBackActivity> {
  @Override
  public Unbinder bind(Finder finder, FeedBackActivity target, Object source) {
    return new FeedBackActivityUnbinder<>(target, finder, source);
  }
}
