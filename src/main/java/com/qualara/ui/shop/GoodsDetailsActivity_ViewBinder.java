/*
 * Binds a GoodsDetailsActivity by creating a GoodsDetailsActivity_Binding for it, which is
 * returned as the Unbinder for later release.
 */
package com.qualara.ui.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class GoodsDetailsActivity_ViewBinder implements ViewBinder<GoodsDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, GoodsDetailsActivity target, Object source) {
    return new GoodsDetailsActivity_Binding<>(target, finder, source);
  }
}
