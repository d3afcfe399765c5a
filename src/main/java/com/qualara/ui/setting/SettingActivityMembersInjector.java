/*
 * Injects a SettingActivity by handing it and the stored SettingPresenter provider to
 * BaseActivity_MembersInjector.injectPresenter; create is a static shortcut for the constructor.
 */
package com.qualara.ui.setting;

import com.qualara.ui.base.BaseActivity_MembersInjector;
import com.qualara.ui.setting.mvp.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
    private final Provider<SettingPresenter> presenterProvider;

    public SettingActivityMembersInjector(Provider<SettingPresenter> presenterProvider) {
        // The assert only runs when assertions are enabled, so otherwise a null provider is
        // accepted here.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SettingActivity> create(Provider<SettingPresenter> presenterProvider) {
        return new SettingActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SettingActivity instance) {
        // A null activity is rejected with NullPointerException before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
