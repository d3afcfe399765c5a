/*
 * Builds the FeedBackActivity component. The Builder collects a FeedBackModule and an
 * ApplicationComponent, and build checks that both are set. The constructor's initialize then
 * creates a cached provider from the module and an injector around it. injectFeedBackActivity
 * fills an activity through that injector, so every activity injected by one component gets the
 * same provided FeedBackModel.
 */
package com.qualara.ui.setting.component;

import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.setting.FeedBackActivity;
import com.qualara.ui.setting.FeedBackActivity_MembersInjector;
import com.qualara.ui.setting.di.FeedBackModule;
import com.qualara.ui.setting.di.FeedBackModule_ProvideFactory;
import com.qualara.ui.setting.mvp.FeedBackModel;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeedBackActivityComponent extends FeedBackActivityComponent {
    private Provider<FeedBackModel> presenterProvider;
    private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

    private DaggerFeedBackActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Nothing is created in initialize itself: DoubleCheck calls the module's factory only on
        // the first get() and returns that same result on later calls.
        this.presenterProvider = DoubleCheck.provider(FeedBackModule_ProvideFactory.create(builder.feedBackModule));

        this.feedBackActivityMembersInjector = FeedBackActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void injectFeedBackActivity(FeedBackActivity activity) {
        // This works only on a component produced by the Builder, because initialize must already
        // have created the injector.
        feedBackActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ApplicationComponent appComponent;
        private FeedBackModule feedBackModule;

        private Builder() {
        }

        public FeedBackActivityComponent build() {
            // The module is checked first, so with neither set the error names FeedBackModule.
            if (feedBackModule == null) {
                throw new IllegalStateException(FeedBackModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFeedBackActivityComponent(this);
        }

        public Builder appComponent(ApplicationComponent appComponent) {
            // checkNotNull rejects null at once, so build's checks only catch setters that were
            // never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder feedBackModule(FeedBackModule feedBackModule) {
            this.feedBackModule = Preconditions.checkNotNull(feedBackModule);
            return this;
        }


    }
}
