/*
 * Fills a SelectGoodsFragment's injected members from two providers. The presenter provider is
 * passed to BaseFragment_MembersInjector.injectPresenter, and the pager adapter is fetched and
 * stored in mPagerAdapter. DaggerSelectGoodsFragmentComponent builds one instance through create
 * and calls injectMembers from its inject method.
 */
package com.qualara.ui.shop;

import com.qualara.ui.adapter.ViewPagerAdapter;
import com.qualara.ui.base.BaseFragment_MembersInjector;
import com.qualara.ui.base.RxBusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectGoodsFragmentInjector implements MembersInjector<SelectGoodsFragment> {
   private final Provider<RxBusPresenter> basePresenterProvider;

   private final Provider<ViewPagerAdapter> viewPagerAdapterProvider;

   /**
    * The asserts only run when assertions are enabled; otherwise a null provider is stored and
    * fails later at get().
    */
   public SelectGoodsFragmentInjector(Provider<RxBusPresenter> basePresenterProvider, Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
      assert basePresenterProvider != null;
      this.basePresenterProvider = basePresenterProvider;
      assert viewPagerAdapterProvider != null;
      this.viewPagerAdapterProvider = viewPagerAdapterProvider;
   }

   public static MembersInjector<SelectGoodsFragment> create(Provider<RxBusPresenter> basePresenterProvider, Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
      return new SelectGoodsFragmentInjector(basePresenterProvider, viewPagerAdapterProvider);
   }

   /**
    * Performs the same assignment as the adapter step in injectMembers, but without needing an
    * injector instance.
    */
   public static void injectViewPagerAdapter(SelectGoodsFragment instance, Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
      instance.mPagerAdapter = viewPagerAdapterProvider.get();
   }

   @Override
   public void injectMembers(SelectGoodsFragment instance) {
      // A null fragment is rejected before either provider is queried, so nothing is fetched for
      // it.
      if(instance == null) { throw new NullPointerException("Cannot inject members into a null reference"); } else {
         BaseFragment_MembersInjector.injectPresenter(instance, this.basePresenterProvider);
         instance.mPagerAdapter = viewPagerAdapterProvider.get();
      }
   }
}
