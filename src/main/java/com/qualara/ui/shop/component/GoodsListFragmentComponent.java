/*
 * Declares the fragment-scoped component for GoodsListFragment, built from GoodsListModule with
 * ApplicationComponent as a dependency.
 */
package com.qualara.ui.shop.component;

import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.base.PerFragment;
import com.qualara.ui.shop.GoodsListFragment;
import com.qualara.ui.shop.injection.GoodsListModule;

import dagger.Component;

@PerFragment
@Component(
        modules = GoodsListModule.class, // module
        dependencies = ApplicationComponent.class // 父组件
)
public interface GoodsListFragmentComponent {

    /**
     * Implemented by DaggerGoodsListFragmentComponent, which forwards the fragment to its members
     * injector.
     */
    void inject(GoodsListFragment fragment);
}
