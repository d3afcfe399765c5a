package com.qualara.ui.shop;

import com.qualara.ui.base.BaseActivity_MembersInjector;
import com.qualara.ui.shop.presenter.GoodsLoveContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the presenter, built from the GoodsLoveContract provider.
 */
public final class GoodsDetailsActivity_MembersInjector implements MembersInjector<GoodsDetailsActivity> {
  private final Provider<GoodsLoveContract> viewProvider;

  public GoodsDetailsActivity_MembersInjector(Provider<GoodsLoveContract> viewProvider) {
    // Checked only when assertions are enabled.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<GoodsDetailsActivity> create(Provider<GoodsLoveContract> viewProvider) {
    return new GoodsDetailsActivity_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(GoodsDetailsActivity instance) {
    // A null instance fails before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, viewProvider);
  }
}
