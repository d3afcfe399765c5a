/*
 * Injects LowGoodsFragment with an RxBusPresenter, through the base-fragment injector, and with a
 * ViewPagerAdapter in mPagerAdapter. The constructor only stores the providers; they are queried
 * when injectMembers or injectAdapter runs.
 */
package com.qualara.ui.shop;

import com.qualara.ui.adapter.ViewPagerAdapter;
import com.qualara.ui.base.BaseFragment_MembersInjector;
import com.qualara.ui.base.RxBusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LowGoodsFragment_MembersInjector implements MembersInjector<LowGoodsFragment> {
  private final Provider<RxBusPresenter> presenterProvider;

  private final Provider<ViewPagerAdapter> pagerAdapterProvider;

  public LowGoodsFragment_MembersInjector(
      Provider<RxBusPresenter> presenterProvider,
      Provider<ViewPagerAdapter> pagerAdapterProvider) {
    // The asserts take effect only with assertions enabled; a null provider otherwise fails at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert pagerAdapterProvider != null;
    this.pagerAdapterProvider = pagerAdapterProvider;
  }

  public static MembersInjector<LowGoodsFragment> create(
      Provider<RxBusPresenter> presenterProvider,
      Provider<ViewPagerAdapter> pagerAdapterProvider) {
    return new LowGoodsFragment_MembersInjector(presenterProvider, pagerAdapterProvider);
  }

  /**
   * Sets mPagerAdapter only; the presenter is left unchanged.
   */
  public static void injectAdapter(LowGoodsFragment instance, Provider<ViewPagerAdapter> pagerAdapterProvider) {
    instance.mPagerAdapter = pagerAdapterProvider.get();
  }

  @Override
  public void injectMembers(LowGoodsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter before pager adapter; a throw from the presenter provider leaves mPagerAdapter
    // unset.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.mPagerAdapter = pagerAdapterProvider.get();
  }
}
