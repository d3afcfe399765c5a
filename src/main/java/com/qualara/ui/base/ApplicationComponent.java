package com.qualara.ui.base;

import com.qualara.database.DaoSession;
import com.qualara.event.RxBus;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The application's component; the screens' components depend on it for the database session
 * and the event bus.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    DaoSession getDaoSession();

    /**
     * The app's RxBus.
     */
    RxBus getRxBus();
}
