/*
 * Binds mRvShopList from rv_shop_list when constructed, and nulls it after the base unbind has
 * run.
 */
package com.qualara.ui.shop;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.qualara.R;
import com.qualara.ui.base.BaseFragmentViewUnbinder;

public class GoodsRecommendFragment_Binding<T extends GoodsRecommendFragment> extends BaseFragmentViewUnbinder<T> {
  public GoodsRecommendFragment_Binding(T fragment, Finder finder,
      Object source) {
    super(fragment, finder, source);

    // Throws at bind time if the layout lacks rv_shop_list or that view is not a RecyclerView.
    fragment.mRvShopList = finder.findRequiredViewAsType(source, R.id.rv_shop_list, "field 'mRvShopList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The base unbinder runs before the field is cleared.
    super.unbind();
    target.mRvShopList = null;
  }
}
