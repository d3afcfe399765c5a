/*
 * Injects a GoodsListFragment. The presenter provider goes to the base-fragment injector, and the
 * adapter provider supplies the fragment's adapter field. Providers are stored at construction and
 * queried only when injectMembers or injectAdapter runs.
 */
package com.qualara.ui.shop;

import com.qualara.ui.base.BaseFragment_MembersInjector;
import com.qualara.ui.base.BasePresenter;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsListFragment_MembersInjector implements MembersInjector<GoodsListFragment> {
  /**
   * Typed as the generic BasePresenter, so the fragment gets whatever presenter binding the
   * component supplies.
   */
  private final Provider<BasePresenter> presenterProvider;

  private final Provider<BaseQuickAdapter> adapterProvider;

  public GoodsListFragment_MembersInjector(
      Provider<BasePresenter> presenterProvider,
      Provider<BaseQuickAdapter> adapterProvider) {
    // Asserts take effect only with assertions enabled; otherwise null is stored and fails at
    // first use.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<GoodsListFragment> create(
      Provider<BasePresenter> presenterProvider,
      Provider<BaseQuickAdapter> adapterProvider) {
    return new GoodsListFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  /**
   * Sets only adapter, leaving the presenter unchanged.
   */
  public static void injectAdapter(GoodsListFragment instance, Provider<BaseQuickAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  @Override
  public void injectMembers(GoodsListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected before the adapter; if the presenter provider throws, adapter
    // stays unset.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.adapter = adapterProvider.get();
  }
}
