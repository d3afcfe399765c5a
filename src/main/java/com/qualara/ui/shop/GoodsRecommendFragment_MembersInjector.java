/*
 * Injects GoodsRecommendFragment's presenter through the base-fragment injector and its mAdapter
 * from the adapter provider. Both providers are stored at construction and queried only when
 * injectMembers or injectAdapter is called.
 */
package com.qualara.ui.shop;

import com.qualara.ui.base.BaseFragment_MembersInjector;
import com.qualara.ui.base.BasePresenter;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsRecommendFragment_MembersInjector implements MembersInjector<GoodsRecommendFragment> {
  private final Provider<BasePresenter> presenterProvider;

  private final Provider<BaseQuickAdapter> adapterProvider;

  public GoodsRecommendFragment_MembersInjector(
      Provider<BasePresenter> presenterProvider,
      Provider<BaseQuickAdapter> adapterProvider) {
    // Assertions run only when enabled in the JVM, so a null provider can be stored and fail
    // later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<GoodsRecommendFragment> create(
      Provider<BasePresenter> presenterProvider,
      Provider<BaseQuickAdapter> adapterProvider) {
    return new GoodsRecommendFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  /**
   * Sets mAdapter alone; the presenter is left as it is.
   */
  public static void injectAdapter(GoodsRecommendFragment instance,
      Provider<BaseQuickAdapter> adapterProvider) {
    instance.mAdapter = adapterProvider.get();
  }

  @Override
  public void injectMembers(GoodsRecommendFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter first, then mAdapter; if the presenter provider throws, mAdapter stays unset.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.mAdapter = adapterProvider.get();
  }
}
