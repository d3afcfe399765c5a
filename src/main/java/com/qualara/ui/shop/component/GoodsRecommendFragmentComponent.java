/*
 * Declares the fragment-scoped component for GoodsRecommendFragment, built from
 * GoodsRecommendModule with ApplicationComponent as a dependency.
 */
package com.qualara.ui.shop.component;

import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.base.PerFragment;
import com.qualara.ui.shop.GoodsRecommendFragment;
import com.qualara.ui.shop.injection.GoodsRecommendModule;

import dagger.Component;

@PerFragment
@Component(
        modules = GoodsRecommendModule.class, // module
        dependencies = ApplicationComponent.class // 父组件
)
public interface GoodsRecommendFragmentComponent {

    /**
     * DaggerGoodsRecommendFragmentComponent implements this by forwarding to its stored injector.
     */
    void inject(GoodsRecommendFragment fragment);
}
