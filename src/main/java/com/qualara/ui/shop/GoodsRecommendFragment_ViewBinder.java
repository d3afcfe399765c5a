/*
 * Creates a GoodsRecommendFragment_Binding for the fragment and source view; the returned Unbinder
 * is what later clears the bound RecyclerView field.
 */
package com.qualara.ui.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsRecommendFragment_ViewBinder implements ViewBinder<GoodsRecommendFragment> {
  @Override
  public Unbinder bind(Finder finder, GoodsRecommendFragment target, Object source) {
    return new GoodsRecommendFragment_Binding<>(target, finder, source);
  }
}
