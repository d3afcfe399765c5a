// Stand-in for ShareSDK's ShareSDK entry point (sign-in and sharing service; not served here).
package cn.sharesdk.framework;

import android.content.Context;

/**
 * Hands out the platforms by name.
 */
public class ShareSDK {

    /** Nothing to start: no sharing service stands behind this stand-in. */
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    public static Platform getPlatform(Context context, String name) {
        return getPlatform(name);
    }
}
