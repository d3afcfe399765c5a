/*
 * Looks up the list fragment's RecyclerView and top ImageView in the source view on construction,
 * and nulls both fields on unbind.
 */
package com.qualara.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.internal.Finder;

import com.qualara.R;
import com.qualara.ui.base.BaseFragmentViewUnbinder;

public class GoodsListFragment_Binding<T extends GoodsListFragment> extends BaseFragmentViewUnbinder<T> {
  public GoodsListFragment_Binding(T fragment, Finder finder,
      Object source) {
    super(fragment, finder, source);

    // Field mRvPhotoList is paired with view id rv_news_list; renaming either one must keep this
    // pairing.
    fragment.mRvPhotoList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvPhotoList'", RecyclerView.class);
    fragment.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The base unbinder runs first, then the two fragment fields are nulled.
    super.unbind();
    target.mRvPhotoList = null;
    target.top = null;
  }
}
