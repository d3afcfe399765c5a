// Stand-in for the Baidu auto-update SDK's UICheckUpdateCallback (update service; not served here).
package com.baidu.autoupdatesdk;

/**
 * Hears how an update check ended.
 */
public interface UICheckUpdateCallback {
    void onNoUpdateFound();

    void onCheckComplete();
}
