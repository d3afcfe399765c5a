/*
 * Builds the graph that fills a SelectGoodsFragment. A DaoSession and an RxBus from the
 * ApplicationComponent, plus the SelectGoodsModule, feed SelectGoodsPresenterFactory, and
 * SelectGoodsAdapterFactory supplies a ViewPagerAdapter. Both providers go to
 * SelectGoodsFragmentInjector, which injects the presenter through the base fragment injector and
 * then sets mPagerAdapter. Builder needs the module and the ApplicationComponent before build(),
 * which runs initialize once; inject only delegates.
 */
package com.qualara.ui.shop.component;

import com.qualara.event.RxBus;
import com.qualara.database.DaoSession;
import com.qualara.ui.adapter.ViewPagerAdapter;
import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.base.RxBusPresenter;
import com.qualara.ui.shop.SelectGoodsFragment;
import com.qualara.ui.shop.SelectGoodsFragmentInjector;
import com.qualara.ui.shop.injection.SelectGoodsAdapterFactory;
import com.qualara.ui.shop.injection.SelectGoodsModule;
import com.qualara.ui.shop.injection.SelectGoodsPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectGoodsFragmentComponent implements SelectGoodsFragmentComponent {
   private Provider<DaoSession> daoSessionProvider;

   private Provider<RxBus> rxBusProvider;

   private Provider<RxBusPresenter> presenterProvider;

   private Provider<ViewPagerAdapter> adapterProvider;

   private MembersInjector<SelectGoodsFragment> injector;

   private DaggerSelectGoodsFragmentComponent(Builder builder) {  
      assert builder != null;
      initialize(builder);
   }
  
   public static Builder builder() {  
      return new Builder();
   }
  
   private void initialize(final Builder builder) {  
      // The ApplicationComponent is captured from the builder when this factory is created. Every
      // get() calls getDaoSession again and throws NullPointerException with the message below if
      // it returns null.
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

      // The DaoSession and RxBus providers above must be assigned before this line because the
      // factory receives them. DoubleCheck creates the presenter on the first get() and returns
      // that same instance afterwards.
      this.presenterProvider = DoubleCheck.provider(SelectGoodsPresenterFactory.create(builder.module, daoSessionProvider, rxBusProvider));;

      // Cached per component as well, so repeated inject calls on one component hand out the same
      // ViewPagerAdapter.
      this.adapterProvider = DoubleCheck.provider(SelectGoodsAdapterFactory.create(builder.module));;

      // Uses SelectGoodsFragmentInjector, whose injectMembers sets the presenter before the
      // adapter and throws NullPointerException for a null fragment.
      this.injector = SelectGoodsFragmentInjector.create(presenterProvider, adapterProvider);
   }
  
   @Override
   public void inject(SelectGoodsFragment fragment) {  
      injector.injectMembers(fragment);
   }
  
   public static final class Builder {  
      private SelectGoodsModule module;

      private ApplicationComponent baseComponent;
  
      private Builder() {  
      }
    
    public Builder baseComponent(ApplicationComponent baseComponent) {  
         this.baseComponent = Preconditions.checkNotNull(baseComponent);
         return this;
      }
  
      /**
       * A null module is refused at once with NullPointerException.
       */
      public Builder module(SelectGoodsModule module) {  
         this.module = Preconditions.checkNotNull(module);
         return this;
      }
  
      /**
       * A setter left uncalled makes build throw IllegalStateException naming the missing type.
       */
      public SelectGoodsFragmentComponent build() {  
         if (module == null) {  
            throw new IllegalStateException(SelectGoodsModule.class.getCanonicalName() + " must be set");
         }

         if (baseComponent == null) {  
            throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
         }

         return new DaggerSelectGoodsFragmentComponent(this);
      }
   }
}
