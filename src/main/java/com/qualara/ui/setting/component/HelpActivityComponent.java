package com.qualara.ui.setting.component;

import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.base.PerActivity;
import com.qualara.ui.setting.HelpActivity;
import com.qualara.ui.setting.di.HelpModule;

import dagger.Component;

/**
 * Activity-scoped. HelpModule adds the presenter and adapter, and ApplicationComponent supplies the
 * DaoSession.
 */
@PerActivity
@Component(modules = HelpModule.class, dependencies = ApplicationComponent.class)
public abstract class HelpActivityComponent {
    public abstract void injectHelpActivity(HelpActivity activity);
}
