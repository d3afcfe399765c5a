/*
 * Injects a GoodsDetailsActivity by passing its GoodsLoveContract provider to the shared
 * base-activity presenter injection; it sets no fields of its own.
 */
package com.qualara.ui.shop;

import com.qualara.ui.base.BaseActivity_MembersInjector;
import com.qualara.ui.shop.presenter.GoodsLoveContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailsActivity_MembersInjector implements MembersInjector<GoodsDetailsActivity> {
  private final Provider<GoodsLoveContract> presenterProvider;

  public GoodsDetailsActivity_MembersInjector(Provider<GoodsLoveContract> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsDetailsActivity> create(Provider<GoodsLoveContract> presenterProvider) {
    return new GoodsDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsDetailsActivity instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
