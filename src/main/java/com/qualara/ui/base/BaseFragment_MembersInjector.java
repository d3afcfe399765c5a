package com.qualara.ui.base;

import javax.inject.Provider;

/**
 * Sets BaseFragment's @Inject presenter; the fragments' own MembersInjectors call it.
 */
public final class BaseFragment_MembersInjector {

    public static <T extends BasePresenter> void injectPresenter(BaseFragment<T> instance, Provider<T> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
