package com.qualara.ui.user.component;

import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.base.PerActivity;
import com.qualara.ui.user.LoveActivity;
import com.qualara.ui.user.module.LoveModule;

import dagger.Component;

@PerActivity
@Component(modules = LoveModule.class, dependencies = ApplicationComponent.class)
public abstract class LoveComponent {
    /**
     * Injects the dependencies of the given activity.
     * @param activity activity
     */
    public abstract void inject(LoveActivity activity);
}
