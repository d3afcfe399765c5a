/*
 * Creates the SelectGoodsFragment_Binding that attaches this fragment's views; the returned
 * Unbinder releases them.
 */
package com.qualara.ui.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectGoodsFragment_ViewBinder implements ViewBinder<SelectGoodsFragment> {
  @Override
  public Unbinder bind(Finder finder, SelectGoodsFragment target, Object source) {
    return new SelectGoodsFragment_Binding<>(target, finder, source);
  }
}
