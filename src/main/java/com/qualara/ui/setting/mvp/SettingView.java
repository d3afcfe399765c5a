/*
 * Callbacks SettingPresenterImpl uses to report the cache size and a finished clear.
 */
package com.qualara.ui.setting.mvp;

public interface SettingView {

    void onCacheCleared();

    void showCacheSize(long cache);

}
