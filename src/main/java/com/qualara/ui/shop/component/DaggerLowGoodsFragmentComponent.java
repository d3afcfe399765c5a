/*
 * Builds the graph that fills a LowGoodsFragment. A DaoSession and an RxBus read from the
 * ApplicationComponent, plus the LowGoodsModule, go to LowGoodsPresenterFactory, and a
 * ViewPagerAdapter comes from LowGoodsAdapterFactory. Both providers reach
 * LowGoodsFragment_MembersInjector. Builder needs the module and the ApplicationComponent before
 * build(), which runs initialize once; inject then just forwards the fragment to the stored
 * injector.
 */
package com.qualara.ui.shop.component;

import com.qualara.event.RxBus;
import com.qualara.database.DaoSession;
import com.qualara.ui.adapter.ViewPagerAdapter;
import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.base.RxBusPresenter;
import com.qualara.ui.shop.LowGoodsFragment;
import com.qualara.ui.shop.LowGoodsFragment_MembersInjector;
import com.qualara.ui.shop.injection.LowGoodsAdapterFactory;
import com.qualara.ui.shop.injection.LowGoodsModule;
import com.qualara.ui.shop.injection.LowGoodsPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLowGoodsFragmentComponent implements LowGoodsFragmentComponent {
   private Provider<DaoSession> daoSessionProvider;

   private Provider<RxBus> rxBusProvider;

   private Provider<RxBusPresenter> presenterProvider;

   private Provider<ViewPagerAdapter> adapterProvider;

   private MembersInjector<LowGoodsFragment> injector;

   private DaggerLowGoodsFragmentComponent(Builder builder) {  
      assert builder != null;
      initialize(builder);
   }
  
   public static Builder builder() {  
      return new Builder();
   }
  
   private void initialize(final Builder builder) {  
      // The ApplicationComponent is copied from the builder when this factory is created. Each
      // get() calls getDaoSession again and throws NullPointerException with the message below on
      // a null result, so no DaoSession is held here.
      this.daoSessionProvider = new Factory() {
        private final ApplicationComponent applicationComponent = builder.baseComponent;

        public DaoSession getDaoSession() {
          return Preconditions.checkNotNull(
              applicationComponent.getDaoSession(),
              "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
             return this.getDaoSession();
        }
      };;

      // The RxBus is read through getRxBus(); a null return throws here.
      this.rxBusProvider = new Factory() {
        private final ApplicationComponent applicationComponent = builder.baseComponent;

        public RxBus getRxBus() {
          return Preconditions.checkNotNull(
              applicationComponent.getRxBus(),
              "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
             return this.getRxBus();
        }
      };;

      // The first get() runs the presenter factory with the module and the two providers assigned
      // above, which must exist before this line. DoubleCheck then returns that one RxBusPresenter
      // for every later get() on this component.
      this.presenterProvider = DoubleCheck.provider(LowGoodsPresenterFactory.create(builder.module, daoSessionProvider, rxBusProvider));;

      // Also DoubleCheck-wrapped, so the ViewPagerAdapter is shared by every fragment injected
      // through this component.
      this.adapterProvider = DoubleCheck.provider(LowGoodsAdapterFactory.create(builder.module));;

      // Built last; it receives the presenter and adapter providers and is what inject calls.
      this.injector = LowGoodsFragment_MembersInjector.create(presenterProvider, adapterProvider);
   }
  
   @Override
   public void inject(LowGoodsFragment fragment) {  
      injector.injectMembers(fragment);
   }
  
   public static final class Builder {  
      private LowGoodsModule module;

      private ApplicationComponent baseComponent;
  
      private Builder() {  
      }
    
    public Builder baseComponent(ApplicationComponent baseComponent) {  
         this.baseComponent = Preconditions.checkNotNull(baseComponent);
         return this;
      }
  
      /**
       * A null module fails here with NullPointerException.
       */
      public Builder module(LowGoodsModule module) {  
         this.module = Preconditions.checkNotNull(module);
         return this;
      }
  
      /**
       * Throws IllegalStateException if the module or the ApplicationComponent is still unset,
       * checking the module first.
       */
      public LowGoodsFragmentComponent build() {  
         if (module == null) {  
            throw new IllegalStateException(LowGoodsModule.class.getCanonicalName() + " must be set");
         }

         if (baseComponent == null) {  
            throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
         }

         return new DaggerLowGoodsFragmentComponent(this);
      }
   }
}
