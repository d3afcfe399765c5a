/*
 * Returns a new LowGoodsFragment_Binding for the target; its unbind clears the fragment's three
 * view fields.
 */
package com.qualara.ui.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LowGoodsFragment_ViewBinder implements ViewBinder<LowGoodsFragment> {
  @Override
  public Unbinder bind(Finder finder, LowGoodsFragment target, Object source) {
    return new LowGoodsFragment_Binding<>(target, finder, source);
  }
}
