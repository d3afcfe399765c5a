package com.qualara.ui.user.component;

import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.base.PerActivity;
import com.qualara.ui.user.LoginActivity;
import com.qualara.ui.user.module.LoginModule;

import dagger.Component;

@PerActivity
@Component(modules = LoginModule.class, dependencies = ApplicationComponent.class)
public abstract class LoginComponent {
    /**
     * Injects the dependencies of the given activity.
     * @param activity activity
     */
    public abstract void inject(LoginActivity activity);
}
