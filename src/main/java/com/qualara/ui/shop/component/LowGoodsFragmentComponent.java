/*
 * Declares the fragment-scoped component for LowGoodsFragment, built from LowGoodsModule with
 * ApplicationComponent as a dependency.
 */
package com.qualara.ui.shop.component;

import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.base.PerFragment;
import com.qualara.ui.shop.LowGoodsFragment;
import com.qualara.ui.shop.injection.LowGoodsModule;

import dagger.Component;

@PerFragment
@Component(
        modules = LowGoodsModule.class, // module
        dependencies = ApplicationComponent.class // 父组件
)
public interface LowGoodsFragmentComponent {

    /**
     * Implemented by DaggerLowGoodsFragmentComponent, which forwards the fragment to its members
     * injector.
     */
    void inject(LowGoodsFragment fragment);
}
