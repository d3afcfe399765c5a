/*
 * Binds SettingActivity's views by building a SettingActivityBinding for the target and source,
 * and returns it as the Unbinder that later releases them.
 */
package com.qualara.ui.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingActivity_ViewBinder implements ViewBinder<SettingActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingActivity target, Object source) {
    return new SettingActivityBinding<>(target, finder, source);
  }
}
