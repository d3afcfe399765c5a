/*
 * Dagger module for the settings screen. It holds the activity it is built with and passes it as
 * the view to a new SettingPresenterImpl whenever a SettingPresenter is provided.
 */
package com.qualara.ui.setting.di;

import com.qualara.ui.base.PerActivity;
import com.qualara.ui.setting.SettingActivity;
import com.qualara.ui.setting.mvp.SettingPresenter;
import com.qualara.ui.setting.mvp.SettingPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {

    private final SettingActivity activity;

    public SettingModule(SettingActivity activity){
        this.activity = activity;
    }

    @PerActivity
    @Provides
    public SettingPresenter provideSettingPresenter(){
        return new SettingPresenterImpl(activity);
    }

}
