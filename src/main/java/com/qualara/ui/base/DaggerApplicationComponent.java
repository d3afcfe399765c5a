/*
 * Builds the application component by hand. Builder takes the ApplicationModule, and build()
 * refuses to run without one. The constructor's initialize wraps each of the module's two provide
 * methods in a DoubleCheck provider, and the two getters only delegate to those providers.
 */
package com.qualara.ui.base;

import com.qualara.database.DaoSession;
import com.qualara.event.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the ApplicationComponent from an ApplicationModule. Both bindings are singletons: the
 * first get() asks the module and every later one returns the same instance.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<DaoSession> daoSessionProvider;

    private Provider<RxBus> rxBusProvider;

    private DaggerApplicationComponent(Builder builder) {
        // Checked only when assertions are enabled; build() always passes its own builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The factories keep the builder and read applicationModule only when get() first runs, so
     * nothing is provided until a getter is called.
     */
    private void initialize(final Builder builder) {
        // A null from the module fails at the first get(), with Dagger's message.
        this.daoSessionProvider = DoubleCheck.provider(new Factory<DaoSession>() {
            @Override
            public DaoSession get() {
                return Preconditions.checkNotNull(builder.applicationModule.provideDaoSession(),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        });

        this.rxBusProvider = DoubleCheck.provider(new Factory<RxBus>() {
            @Override
            public RxBus get() {
                return Preconditions.checkNotNull(builder.applicationModule.provideRxBus(),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        });
    }

    @Override
    public DaoSession getDaoSession() {
        // The first call runs provideDaoSession; every later call returns that cached session.
        return daoSessionProvider.get();
    }

    @Override
    public RxBus getRxBus() {
        return rxBusProvider.get();
    }

    public static final class Builder {
        private ApplicationModule applicationModule;

        /**
         * Private, so builder() is the only way to get one.
         */
        private Builder() {
        }

        /**
         * Throws IllegalStateException when no ApplicationModule was set.
         */
        public ApplicationComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // A null module throws NullPointerException here rather than later in build().
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            // Returns the builder for chaining, as in builder().applicationModule(module).build().
            return this;
        }
    }
}
