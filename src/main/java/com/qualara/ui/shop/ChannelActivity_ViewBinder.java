package com.qualara.ui.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ChannelActivity_ViewBinder implements ViewBinder<ChannelActivity> {
  /**
   * Each bind call creates a new ChannelActivity_Binding for the given target and source.
   */
  @Override
  public Unbinder bind(Finder finder, ChannelActivity target, Object source) {
    return new ChannelActivity_Binding<>(target, finder, source);
  }
}
