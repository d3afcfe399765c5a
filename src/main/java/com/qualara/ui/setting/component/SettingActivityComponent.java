/*
 * Declares the activity-scoped Dagger component that injects a SettingActivity using
 * SettingModule; its builder requires an ApplicationComponent dependency as well as the module.
 */
package com.qualara.ui.setting.component;

import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.base.PerActivity;
import com.qualara.ui.setting.SettingActivity;
import com.qualara.ui.setting.di.SettingModule;

import dagger.Component;

@PerActivity
@Component(modules = SettingModule.class, dependencies = ApplicationComponent.class)
public abstract class SettingActivityComponent {
    public abstract void injectSettingActivity(SettingActivity activity);
}
