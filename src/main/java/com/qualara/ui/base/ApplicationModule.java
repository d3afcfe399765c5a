package com.qualara.ui.base;

import android.app.Application;

import com.qualara.database.DaoSession;
import com.qualara.event.RxBus;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the application's DaoSession and RxBus, made by AndroidApplication, to the components.
 */
@Module
public class ApplicationModule {

    private final DaoSession daoSession;
    private final RxBus rxBus;

    /**
     * The application itself is not bound: nothing asks for it.
     */
    public ApplicationModule(Application application, DaoSession daoSession, RxBus rxBus) {
        this.daoSession = daoSession;
        this.rxBus = rxBus;
    }

    @Singleton
    @Provides
    public DaoSession provideDaoSession() {
        return daoSession;
    }

    @Singleton
    @Provides
    public RxBus provideRxBus() {
        return rxBus;
    }
}
