/*
 * Declares the activity-scoped component for GoodsDetailsActivity, built from GoodsDetailsModule
 * with the ApplicationComponent as its dependency.
 */
package com.qualara.ui.shop.component;

import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.base.PerActivity;
import com.qualara.ui.shop.GoodsDetailsActivity;
import com.qualara.ui.shop.injection.GoodsDetailsModule;

import dagger.Component;

/**
 * DaggerGoodsDetailsActivityComponent implements this and holds one presenter per component
 * instance.
 */
@PerActivity
@Component(
        modules = GoodsDetailsModule.class, // module
        dependencies = ApplicationComponent.class // 父组件
)
public abstract class GoodsDetailsActivityComponent {

    /**
     * 注入GoodsDetailsActivity
     *
     * @param activity GoodsDetailsActivity
     */
    public abstract void inject(GoodsDetailsActivity activity);
}
