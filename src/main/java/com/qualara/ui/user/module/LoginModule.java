/*
 * Supplies the login presenter for the activity given to the constructor. That activity is passed
 * to LoginPresenterImpl as its view, so it has to implement LoginView.
 */
package com.qualara.ui.user.module;

import com.qualara.ui.base.PerActivity;
import com.qualara.ui.user.LoginActivity;
import com.qualara.ui.user.presenter.LoginPresenter;
import com.qualara.ui.user.presenter.LoginPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    private final LoginActivity activity;

    public LoginModule(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Provides the login presenter (activity scoped)
     * @return presenter
     */
    @PerActivity
    @Provides
    public LoginPresenter provideLoginPresenter() {
        return new LoginPresenterImpl(activity);
    }

}
