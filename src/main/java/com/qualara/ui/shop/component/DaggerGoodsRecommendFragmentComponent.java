/*
 * Builds the graph that fills a GoodsRecommendFragment. The presenter and the adapter each come
 * from a factory given only the GoodsRecommendModule, and both providers go to
 * GoodsRecommendFragment_MembersInjector. Builder must receive the module and an
 * ApplicationComponent before build(), which creates the component and runs initialize once;
 * inject then only forwards the fragment to the stored injector.
 */
package com.qualara.ui.shop.component;

import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.base.BasePresenter;
import com.qualara.ui.shop.GoodsRecommendFragment;
import com.qualara.ui.shop.GoodsRecommendFragment_MembersInjector;
import com.qualara.ui.shop.injection.GoodsRecommendAdapterFactory;
import com.qualara.ui.shop.injection.GoodsRecommendModule;
import com.qualara.ui.shop.injection.GoodsRecommendPresenterFactory;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGoodsRecommendFragmentComponent implements GoodsRecommendFragmentComponent {
   private Provider<BasePresenter> presenterProvider;

   private Provider<BaseQuickAdapter> adapterProvider;

   private MembersInjector<GoodsRecommendFragment> injector;

   private DaggerGoodsRecommendFragmentComponent(Builder builder) {  
      assert builder != null;
      initialize(builder);
   }
  
   public static Builder builder() {  
      return new Builder();
   }
  
   private void initialize(final Builder builder) {  
      // Wrapped in DoubleCheck, so a second fragment injected through this component gets the same
      // presenter object as the first.
      this.presenterProvider = DoubleCheck.provider(GoodsRecommendPresenterFactory.create(builder.module));;

      // Cached the same way as the presenter: one adapter per component, created on the first
      // get().
      this.adapterProvider = DoubleCheck.provider(GoodsRecommendAdapterFactory.create(builder.module));;

      // Assigned after the providers it takes.
      this.injector = GoodsRecommendFragment_MembersInjector.create(presenterProvider, adapterProvider);
   }
  
   @Override
   public void inject(GoodsRecommendFragment fragment) {  
      injector.injectMembers(fragment);
   }
  
   public static final class Builder {  
      private GoodsRecommendModule module;

      private ApplicationComponent baseComponent;
  
      private Builder() {  
      }
    
    public Builder baseComponent(ApplicationComponent baseComponent) {  
         this.baseComponent = Preconditions.checkNotNull(baseComponent);
         return this;
      }
  
      /**
       * A null module throws NullPointerException here, not in build().
       */
      public Builder module(GoodsRecommendModule module) {  
         this.module = Preconditions.checkNotNull(module);
         return this;
      }
  
      /**
       * Each missing dependency produces IllegalStateException, with the module checked first.
       */
      public GoodsRecommendFragmentComponent build() {  
         if (module == null) {  
            throw new IllegalStateException(GoodsRecommendModule.class.getCanonicalName() + " must be set");
         }

         if (baseComponent == null) {  
            throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
         }

         return new DaggerGoodsRecommendFragmentComponent(this);
      }
   }
}
