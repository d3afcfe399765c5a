/*
 * Declares the activity-scoped Dagger component that injects a FeedBackActivity using
 * FeedBackModule; its builder requires an ApplicationComponent dependency as well as the module.
 */
package com.qualara.ui.setting.component;

import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.base.PerActivity;
import com.qualara.ui.setting.FeedBackActivity;
import com.qualara.ui.setting.di.FeedBackModule;

import dagger.Component;

@PerActivity
@Component(modules = FeedBackModule.class, dependencies = ApplicationComponent.class)
public abstract class FeedBackActivityComponent {
    public abstract void injectFeedBackActivity(FeedBackActivity activity);
}
