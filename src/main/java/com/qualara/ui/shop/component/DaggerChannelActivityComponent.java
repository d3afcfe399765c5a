/*
 * Builds the graph that fills a ChannelActivity. DaoSession and RxBus are read from the
 * ApplicationComponent and fed into ChannelPresenterFactory. The resulting presenter provider,
 * together with a ChannelAdapterFactory adapter provider, goes to ChannelActivity_MembersInjector.
 * Builder collects the ChannelModule and the ApplicationComponent, and build() checks both and
 * runs initialize once; after that, inject only delegates to the stored injector.
 */
package com.qualara.ui.shop.component;

import com.qualara.event.RxBus;
import com.qualara.database.DaoSession;
import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.shop.ChannelActivity;
import com.qualara.ui.shop.ChannelActivity_MembersInjector;
import com.qualara.ui.shop.injection.ChannelAdapterFactory;
import com.qualara.ui.shop.injection.ChannelModule;
import com.qualara.ui.shop.injection.ChannelPresenterFactory;
import com.qualara.ui.shop.presenter.ChannelSortContract;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChannelActivityComponent extends ChannelActivityComponent {
   private Provider<DaoSession> daoSessionProvider;

   private Provider<RxBus> rxBusProvider;

   private Provider<ChannelSortContract> presenterProvider;

   private Provider<BaseQuickAdapter> adapterProvider;

   private MembersInjector<ChannelActivity> injector;

   private DaggerChannelActivityComponent(Builder builder) {  
      assert builder != null;
      initialize(builder);
   }
  
   public static Builder builder() {  
      return new Builder();
   }
  
   private void initialize(final Builder builder) {  
      // The anonymous factory copies baseComponent from the builder once, when it is created. Each
      // get() asks the ApplicationComponent again and throws NullPointerException with the message
      // below if the result is null; nothing is cached.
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

      // The RxBus is read through getRxBus(); a null return fails here rather than inside
      // the presenter.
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

      // DoubleCheck memoizes the presenter. The first get() builds it from the module and the two
      // providers above, which must already be assigned, and every later get() returns the same
      // object. Two activities injected through one component therefore share one presenter.
      this.presenterProvider = DoubleCheck.provider(ChannelPresenterFactory.create(builder.module, daoSessionProvider, rxBusProvider));;

      // Not wrapped in DoubleCheck, so this component keeps no adapter; each injection asks
      // ChannelAdapterFactory again.
      this.adapterProvider = ChannelAdapterFactory.create(builder.module);;

      // Assigned last because it takes the presenter and adapter providers built above.
      this.injector = ChannelActivity_MembersInjector.create(presenterProvider, adapterProvider);
   }
  
   @Override
   public void inject(ChannelActivity activity) {  
      injector.injectMembers(activity);
   }
  
   public static final class Builder {  
      private ChannelModule module;

      private ApplicationComponent baseComponent;
  
      private Builder() {  
      }
    
    /**
     * Both setters must have been called; a missing one makes build throw IllegalStateException
     * naming the unset type.
     */
    public ChannelActivityComponent build() {  
         if (module == null) {  
            throw new IllegalStateException(ChannelModule.class.getCanonicalName() + " must be set");
         }

         if (baseComponent == null) {  
            throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
         }

         return new DaggerChannelActivityComponent(this);
      }
  
      /**
       * Null is refused here with NullPointerException, so the null checks in build only catch
       * setters that were never called.
       */
      public Builder baseComponent(ApplicationComponent baseComponent) {  
         this.baseComponent = Preconditions.checkNotNull(baseComponent);
         return this;
      }
  
      public Builder module(ChannelModule module) {  
         this.module = Preconditions.checkNotNull(module);
         return this;
      }
   }
}
