// Stand-in for the Baidu push SDK's PushManager (push service; not served here).
package com.baidu.android.pushservice;

import android.content.Context;

/**
 * Starts push. No push service here: it records that push was started.
 */
public class PushManager {
    private static boolean started;

    public static void startWork(Context context, int loginType, String apiKey) {
        started = true;
    }

    /** Whether startWork has run. */
    public static boolean isPushEnabled(Context context) {
        return started;
    }
}
