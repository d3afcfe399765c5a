/*
 * Builds the graph that fills a GoodsListFragment. GoodsListPresenterFactory and
 * GoodsListAdapterFactory each receive only the GoodsListModule, and both providers are handed to
 * GoodsListFragment_MembersInjector. Builder requires both the module and an ApplicationComponent
 * before build(), which runs initialize once; inject delegates to the stored injector.
 */
package com.qualara.ui.shop.component;

import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.base.BasePresenter;
import com.qualara.ui.shop.GoodsListFragment;
import com.qualara.ui.shop.GoodsListFragment_MembersInjector;
import com.qualara.ui.shop.injection.GoodsListAdapterFactory;
import com.qualara.ui.shop.injection.GoodsListModule;
import com.qualara.ui.shop.injection.GoodsListPresenterFactory;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGoodsListFragmentComponent implements GoodsListFragmentComponent {
   private Provider<BasePresenter> presenterProvider;

   private Provider<BaseQuickAdapter> adapterProvider;

   private MembersInjector<GoodsListFragment> injector;

   private DaggerGoodsListFragmentComponent(Builder builder) {  
      assert builder != null;
      initialize(builder);
   }
  
   public static Builder builder() {  
      return new Builder();
   }
  
   private void initialize(final Builder builder) {  
      // Both providers are DoubleCheck-wrapped. The first get() on each creates one presenter and
      // one adapter for this component, and every later inject call reuses them.
      this.presenterProvider = DoubleCheck.provider(GoodsListPresenterFactory.create(builder.module));;

      this.adapterProvider = DoubleCheck.provider(GoodsListAdapterFactory.create(builder.module));;

      // Assigned after the two providers because it takes both.
      this.injector = GoodsListFragment_MembersInjector.create(presenterProvider, adapterProvider);
   }
  
   @Override
   public void inject(GoodsListFragment fragment) {  
      injector.injectMembers(fragment);
   }
  
   public static final class Builder {  
      private GoodsListModule module;

      private ApplicationComponent baseComponent;
  
      private Builder() {  
      }
    
    /**
     * Rejects null at once with NullPointerException.
     */
    public Builder baseComponent(ApplicationComponent baseComponent) {  
         this.baseComponent = Preconditions.checkNotNull(baseComponent);
         return this;
      }
  
      public Builder module(GoodsListModule module) {  
         this.module = Preconditions.checkNotNull(module);
         return this;
      }
  
      /**
       * A module or ApplicationComponent left unset makes build throw IllegalStateException naming
       * the missing type.
       */
      public GoodsListFragmentComponent build() {  
         if (module == null) {  
            throw new IllegalStateException(GoodsListModule.class.getCanonicalName() + " must be set");
         }

         if (baseComponent == null) {  
            throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
         }

         return new DaggerGoodsListFragmentComponent(this);
      }
   }
}
