package com.qualara.ui.base;

import javax.inject.Provider;

/**
 * Sets BaseActivity's @Inject presenter; the activities' own MembersInjectors call it.
 */
public final class BaseActivity_MembersInjector {

    public static <T extends BasePresenter> void injectPresenter(BaseActivity<T> instance, Provider<T> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
