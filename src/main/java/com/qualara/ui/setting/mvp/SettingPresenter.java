/*
 * Presenter contract for the settings screen: read and clear the image cache.
 */
package com.qualara.ui.setting.mvp;

import com.qualara.ui.base.BasePresenter;

public interface SettingPresenter extends BasePresenter {

    void loadCacheSize();

    void clearCache();

}
