/*
 * Supplies the presenter and the list adapter for the LoveActivity it holds. The presenter uses
 * that activity as its list view and reads goods-love rows through the DAO taken from the given
 * DaoSession. The adapter is built around the same activity.
 */
package com.qualara.ui.user.module;

import com.qualara.database.DaoSession;
import com.qualara.ui.adapter.UserLoveAdapter;
import com.qualara.ui.base.PerActivity;
import com.qualara.ui.user.LoveActivity;
import com.qualara.ui.user.presenter.LovePresenter;
import com.qualara.ui.user.presenter.LovePresenterImpl;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class LoveModule {

    private final LoveActivity activity;

    public LoveModule(LoveActivity activity) {
        this.activity = activity;
    }

    /**
     * Provides the love presenter (activity scoped)
     * @return presenter
     */
    @PerActivity
    @Provides
    public LovePresenter provideLoveView(DaoSession daoSession) {
        // The presenter keeps only the GoodsLoveInfoDao, not the session it came from.
        return new LovePresenterImpl(activity, daoSession.getGoodsLoveInfoDao());
    }

    /**
     * Provides the adapter
     * @return adapter
     */
    @Provides
    public BaseQuickAdapter provideAdapter() {
        // This method has no scope annotation, so each request returns a new adapter, unlike the
        // per-activity presenter.
        return new UserLoveAdapter(activity);
    }

}
