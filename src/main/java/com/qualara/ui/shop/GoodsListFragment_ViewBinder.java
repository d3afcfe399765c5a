/*
 * Binds a GoodsListFragment by returning a new GoodsListFragment_Binding built from the target,
 * finder and source.
 */
package com.qualara.ui.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class GoodsListFragment_ViewBinder implements ViewBinder<GoodsListFragment> {
  @Override
  public Unbinder bind(Finder finder, GoodsListFragment target, Object source) {
    return new GoodsListFragment_Binding<>(target, finder, source);
  }
}
