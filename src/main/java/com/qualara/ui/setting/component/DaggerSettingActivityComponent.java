/*
 * Builds the SettingActivity component. The Builder gathers a SettingModule and an
 * ApplicationComponent, and build validates both. initialize wraps the module's presenter factory
 * in DoubleCheck and passes it to SettingActivityMembersInjector. injectSettingActivity then
 * delegates to that injector, so activities injected through one component share a single
 * SettingPresenter.
 */
package com.qualara.ui.setting.component;

import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.setting.SettingActivity;
import com.qualara.ui.setting.SettingActivityMembersInjector;
import com.qualara.ui.setting.di.SettingModule;
import com.qualara.ui.setting.di.SettingModule_ProvideFactory;
import com.qualara.ui.setting.mvp.SettingPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingActivityComponent extends SettingActivityComponent {
    private Provider<SettingPresenter> presenterProvider;
    private MembersInjector<SettingActivity> settingActivityMembersInjector;

    private DaggerSettingActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // DoubleCheck defers the module's factory until the first get() and returns that same
        // presenter afterwards.
        this.presenterProvider = DoubleCheck.provider(SettingModule_ProvideFactory.create(builder.settingModule));

        this.settingActivityMembersInjector = SettingActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void injectSettingActivity(SettingActivity activity) {
        // This injects through SettingActivityMembersInjector, which passes the cached presenter
        // provider on to the base activity injection.
        settingActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ApplicationComponent appComponent;
        private SettingModule settingModule;

        private Builder() {
        }

        public SettingActivityComponent build() {
            // The module is checked first, so with nothing set the error names SettingModule.
            if (settingModule == null) {
                throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettingActivityComponent(this);
        }

        public Builder appComponent(ApplicationComponent appComponent) {
            // Null is rejected here at once; build only guards against setters that were never
            // called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder settingModule(SettingModule settingModule) {
            this.settingModule = Preconditions.checkNotNull(settingModule);
            return this;
        }


    }
}
