/*
 * Dagger module for the feedback screen. It holds the activity it is built with and, whenever a
 * FeedBackModel is requested, passes that activity to a new FeedBackModelImpl as its view.
 */
package com.qualara.ui.setting.di;

import com.qualara.ui.base.PerActivity;
import com.qualara.ui.setting.FeedBackActivity;
import com.qualara.ui.setting.mvp.FeedBackModel;
import com.qualara.ui.setting.mvp.FeedBackModelImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedBackModule {

    private final FeedBackActivity activity;

    public FeedBackModule(FeedBackActivity activity){
        this.activity = activity;
    }

    @PerActivity
    @Provides
    public FeedBackModel provideFeedBackModel(){
        return new FeedBackModelImpl(activity);
    }

}
