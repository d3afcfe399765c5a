/*
 * Binds a goods list fragment's presenter and adapter. The presenter is built from the fragment
 * and the type string given at construction, and the adapter is built from the fragment's
 * activity.
 */
package com.qualara.ui.shop.injection;

import com.qualara.ui.adapter.GoodsAdapter;
import com.qualara.ui.base.BasePresenter;
import com.qualara.ui.base.PerFragment;
import com.qualara.ui.shop.GoodsListFragment;
import com.qualara.ui.shop.presenter.GoodsListPresenter;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class GoodsListModule {

    private final  GoodsListFragment fragment;
    private final  String type;

    public GoodsListModule(GoodsListFragment fragment, String type) {
        this.fragment = fragment;
        this.type = type;
    }

    @PerFragment
    @Provides
    public BasePresenter provideGoodsListPresenter() {
        return new GoodsListPresenter(fragment, type);
    }

    @PerFragment
    @Provides
    public BaseQuickAdapter provideAdapter() {
        // getActivity() is read when this binding is requested; if the fragment is not attached
        // yet, it returns null and that null is passed to the adapter.
        return new GoodsAdapter(fragment.getActivity());
    }
}
