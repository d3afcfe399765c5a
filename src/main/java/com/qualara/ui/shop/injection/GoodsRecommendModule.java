/*
 * Binds the recommend fragment's presenter and adapter, both tied to the GoodsRecommendFragment
 * given at construction.
 */
package com.qualara.ui.shop.injection;

import com.qualara.ui.adapter.GoodsRecommendAdapter;
import com.qualara.ui.base.BasePresenter;
import com.qualara.ui.base.PerFragment;
import com.qualara.ui.shop.GoodsRecommendFragment;
import com.qualara.ui.shop.presenter.GoodsListPresenter;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class GoodsRecommendModule {

    private final  GoodsRecommendFragment fragment;

    public GoodsRecommendModule(GoodsRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    public BasePresenter provideGoodsRecommendPresenter() {
        // Reuses GoodsListPresenter, the class that GoodsListModule builds with a caller-chosen
        // type, but fixes the type argument to "1".
        return new GoodsListPresenter(fragment, "1");
    }

    @PerFragment
    @Provides
    public BaseQuickAdapter provideAdapter() {
        // The activity is read when this binding is requested; before the fragment is attached,
        // getActivity() returns null.
        return new GoodsRecommendAdapter(fragment.getActivity());
    }
}
