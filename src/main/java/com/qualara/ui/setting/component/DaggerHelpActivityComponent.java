/*
 * Assembles HelpActivity injection. The Builder takes a HelpModule and an ApplicationComponent,
 * and build refuses to continue unless both are set. initialize chains the providers so that the
 * module's model factory reads the DaoSession through the app component. injectHelpActivity hands
 * the activity to an injector holding the presenter and adapter providers, so all activities
 * injected through one component share those two instances.
 */
package com.qualara.ui.setting.component;

import com.qualara.database.DaoSession;
import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.base.BasePresenter;
import com.qualara.ui.setting.HelpActivity;
import com.qualara.ui.setting.HelpActivity_MembersInjector;
import com.qualara.ui.setting.di.HelpModule;
import com.qualara.ui.setting.di.HelpModule_ProvideAdapterFactory;
import com.qualara.ui.setting.di.HelpModule_ProvideModelFactory;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires HelpActivity with a cached presenter and adapter. The DaoSession comes from the application
 * component.
 */
public final class DaggerHelpActivityComponent extends HelpActivityComponent {
    /**
     * This provider is not cached: each get() asks the application component again.
     */
    private Provider<DaoSession> daoSessionProvider;
    private Provider<BasePresenter> presenterProvider;
    private Provider<BaseQuickAdapter> adapterProvider;
    private MembersInjector<HelpActivity> helpActivityMembersInjector;

    private DaggerHelpActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.daoSessionProvider = new Factory<DaoSession>() {
            // The app component is captured when initialize runs, so changing the Builder
            // afterwards has no effect on this component.
            private final ApplicationComponent applicationComponent = builder.appComponent;

            @Override
            public DaoSession get() {
                // If the app component returns a null DaoSession, this throws NullPointerException
                // with the message below instead of passing null to the presenter.
                return Preconditions.checkNotNull(applicationComponent.getDaoSession(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The presenter is built from HelpModule with the DaoSession provider. It and the adapter are
        // each created once per component instance.
        this.presenterProvider = DoubleCheck.provider(HelpModule_ProvideModelFactory.create(builder.helpModule, daoSessionProvider));

        // The adapter factory needs only the module and no application dependency.
        this.adapterProvider = DoubleCheck.provider(HelpModule_ProvideAdapterFactory.create(builder.helpModule));

        this.helpActivityMembersInjector = HelpActivity_MembersInjector.create(presenterProvider, adapterProvider);
    }

    @Override
    public void injectHelpActivity(HelpActivity activity) {
        // This requires a fully built component; the injector supplies both the presenter and the
        // adapter from their cached providers.
        helpActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ApplicationComponent appComponent;
        private HelpModule helpModule;

        private Builder() {
        }

        public HelpActivityComponent build() {
            // HelpModule is checked before appComponent, so if both are missing the message names
            // HelpModule.
            if (helpModule == null) {
                throw new IllegalStateException(HelpModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHelpActivityComponent(this);
        }

        public Builder appComponent(ApplicationComponent appComponent) {
            // A null argument throws here, so build's checks only fire for setters that were never
            // called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder helpModule(HelpModule helpModule) {
            this.helpModule = Preconditions.checkNotNull(helpModule);
            return this;
        }


    }
}
