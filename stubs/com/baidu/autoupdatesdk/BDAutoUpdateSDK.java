// Stand-in for the Baidu auto-update SDK's BDAutoUpdateSDK (update service; not served here).
package com.baidu.autoupdatesdk;

import android.content.Context;

/**
 * Checks for a newer version of the app. No update service here: every check finds none.
 */
public class BDAutoUpdateSDK {

    /** Reports no update found, then that the check is complete, at once on the calling thread. */
    public static void uiUpdateAction(Context context, UICheckUpdateCallback callback) {
        callback.onNoUpdateFound();
        callback.onCheckComplete();
    }
}
