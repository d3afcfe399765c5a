package com.qualara.ui.shop.component;

import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.base.PerActivity;
import com.qualara.ui.shop.ChannelActivity;
import com.qualara.ui.shop.injection.ChannelModule;

import dagger.Component;

/**
 * ChannelActivity組件
 */
@PerActivity
@Component(
        modules = ChannelModule.class, // module
        dependencies = ApplicationComponent.class // 父组件
)
public abstract class ChannelActivityComponent {

    /**
     * 注入ChannelActivity
     *
     * @param activity ChannelActivity
     */
    public abstract void inject(ChannelActivity activity);
}
