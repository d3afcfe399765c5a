/*
 * Binds a GoodsDetailsActivity's toolbar, web view and two image buttons to their layout views,
 * and routes clicks on both buttons to the activity's viewClick. unbind undoes all of it. The
 * clickable views are kept in this binding's own fields so unbind can still detach their listeners
 * after the target's fields are nulled.
 */
package com.qualara.ui.shop;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.qualara.R;
import com.qualara.ui.base.BaseUnbinder;
import com.qualara.widget.CustomWebView;

public class GoodsDetailsActivity_Binding<T extends GoodsDetailsActivity> extends BaseUnbinder<T> {
  /**
   * Kept apart from target.shopLove because unbind nulls that field before removing this view's
   * listener.
   */
  private View shopLoveView;

  private View shopShareView;

  public GoodsDetailsActivity_Binding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", CustomWebView.class);
    View view;
    // A required lookup: if shopLove is missing from source, binding throws here instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.shopLove, "field 'shopLove' and method 'viewClick'");
    target.shopLove = finder.castView(view, R.id.shopLove, "field 'shopLove'", ImageView.class);
    shopLoveView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Same pattern as shopLove; both buttons share viewClick, which receives the clicked view.
    view = finder.findRequiredView(source, R.id.shopShare, "field 'shopShare' and method 'viewClick'");
    target.shopShare = finder.castView(view, R.id.shopShare, "field 'shopShare'", ImageView.class);
    shopShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind(), so the fields below are cleared on the activity whatever the
    // base class does with this.target.
    T target = this.target;

    super.unbind();
    target.mToolbar = null;
    target.webView = null;
    target.shopLove = null;
    target.shopShare = null;

    // The anonymous listeners capture target, so they are removed to drop the views' references to
    // the activity.
    shopLoveView.setOnClickListener(null);
    shopLoveView = null;
    shopShareView.setOnClickListener(null);
    shopShareView = null;
  }
}
