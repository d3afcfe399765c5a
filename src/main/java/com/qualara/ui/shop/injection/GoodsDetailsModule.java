/*
 * Binds the goods details screen's presenter, built from the GoodsDetailsActivity given at
 * construction and the goods-love DAO taken from the injected DaoSession, and marks it with the
 * @PerActivity scope.
 */
package com.qualara.ui.shop.injection;

import com.qualara.database.DaoSession;
import com.qualara.ui.base.PerActivity;
import com.qualara.ui.shop.GoodsDetailsActivity;
import com.qualara.ui.shop.presenter.GoodsLoveContract;
import com.qualara.ui.shop.presenter.GoodsLovePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class GoodsDetailsModule {
    private final GoodsDetailsActivity activity;

    public GoodsDetailsModule(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    public GoodsLoveContract provideGoodsPresenter(DaoSession daoSession) {
        return new GoodsLovePresenter(activity, daoSession.getGoodsLoveInfoDao());
    }
}
