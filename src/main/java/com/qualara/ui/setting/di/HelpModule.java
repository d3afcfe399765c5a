/*
 * Dagger module for the help screen. It builds the presenter from the activity, which serves as
 * its list view, and from the question DAO of a DaoSession the graph supplies. It also builds a
 * HelpAdapter from the same activity.
 */
package com.qualara.ui.setting.di;

import com.qualara.database.DaoSession;
import com.qualara.ui.adapter.HelpAdapter;
import com.qualara.ui.base.BasePresenter;
import com.qualara.ui.base.PerActivity;
import com.qualara.ui.setting.HelpActivity;
import com.qualara.ui.setting.mvp.HelpModelImpl;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class HelpModule {

    private final HelpActivity activity;

    public HelpModule(HelpActivity activity){
        this.activity = activity;
    }

    @PerActivity
    @Provides
    public BasePresenter provideHelpModel(DaoSession daoSession){
        return new HelpModelImpl(activity, daoSession.getQuestionInfoDao());
    }

    @PerActivity
    @Provides
    public BaseQuickAdapter provideHelpAdapter(){
        return new HelpAdapter(activity);
    }

}
