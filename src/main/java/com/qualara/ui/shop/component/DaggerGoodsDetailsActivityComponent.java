/*
 * Builds the graph that fills a GoodsDetailsActivity. A DaoSession read from the
 * ApplicationComponent feeds GoodsDetailsPresenterFactory, and the presenter provider is handed to
 * GoodsDetailsActivity_MembersInjector. Builder needs both the GoodsDetailsModule and the
 * ApplicationComponent before build(), which runs initialize once; inject then just delegates to
 * the injector.
 */
package com.qualara.ui.shop.component;

import com.qualara.database.DaoSession;
import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.shop.GoodsDetailsActivity;
import com.qualara.ui.shop.GoodsDetailsActivity_MembersInjector;
import com.qualara.ui.shop.injection.GoodsDetailsModule;
import com.qualara.ui.shop.injection.GoodsDetailsPresenterFactory;
import com.qualara.ui.shop.presenter.GoodsLoveContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGoodsDetailsActivityComponent extends GoodsDetailsActivityComponent {
   private Provider<DaoSession> daoSessionProvider;

   private Provider<GoodsLoveContract> presenterProvider;

   private MembersInjector<GoodsDetailsActivity> injector;

   private DaggerGoodsDetailsActivityComponent(Builder builder) {  
      assert builder != null;
      initialize(builder);
   }
  
   public static Builder builder() {  
      return new Builder();
   }
  
   private void initialize(final Builder builder) {  
      // Each get() calls getDaoSession on the ApplicationComponent captured from the builder and
      // throws NullPointerException if the result is null. Nothing is cached at this level.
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


      // DoubleCheck makes the presenter a single instance for this component. It is created on the
      // first get() from the module and the DaoSession provider assigned just above.
      this.presenterProvider = DoubleCheck.provider(GoodsDetailsPresenterFactory.create(builder.module, daoSessionProvider));;

      this.injector = GoodsDetailsActivity_MembersInjector.create(presenterProvider);
   }
  
   @Override
   public void inject(GoodsDetailsActivity activity) {  
      injector.injectMembers(activity);
   }
  
   public static final class Builder {  
      private GoodsDetailsModule module;

      private ApplicationComponent baseComponent;
  
      private Builder() {  
      }
    
    /**
     * Null is rejected immediately with NullPointerException instead of surfacing later in
     * build().
     */
    public Builder baseComponent(ApplicationComponent baseComponent) {  
         this.baseComponent = Preconditions.checkNotNull(baseComponent);
         return this;
      }

    public Builder module(GoodsDetailsModule module) {  
         this.module = Preconditions.checkNotNull(module);
         return this;
      }
  
      /**
       * Throws IllegalStateException naming the missing type if either the module or the
       * ApplicationComponent was never set.
       */
      public GoodsDetailsActivityComponent build() {  
         if (module == null) {  
            throw new IllegalStateException(GoodsDetailsModule.class.getCanonicalName() + " must be set");
         }

         if (baseComponent == null) {  
            throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
         }

         return new DaggerGoodsDetailsActivityComponent(this);
      }
   }
}
