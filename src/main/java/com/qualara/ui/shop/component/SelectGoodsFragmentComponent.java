/*
 * Declares the fragment-scoped component for SelectGoodsFragment, built from SelectGoodsModule
 * with ApplicationComponent as a dependency.
 */
package com.qualara.ui.shop.component;

import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.base.PerFragment;
import com.qualara.ui.shop.SelectGoodsFragment;
import com.qualara.ui.shop.injection.SelectGoodsModule;

import dagger.Component;

@PerFragment
@Component(
        modules = SelectGoodsModule.class, // module
        dependencies = ApplicationComponent.class // 父组件
)
public interface SelectGoodsFragmentComponent {

    /**
     * Implemented by DaggerSelectGoodsFragmentComponent, which forwards the fragment to
     * SelectGoodsFragmentInjector.
     */
    void inject(SelectGoodsFragment fragment);

}
