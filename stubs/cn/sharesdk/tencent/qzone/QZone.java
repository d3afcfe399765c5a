// Stand-in for ShareSDK's QZone platform (sign-in and sharing service; not served here).
package cn.sharesdk.tencent.qzone;

/**
 * The QQ Zone platform's name; ShareSDK.getPlatform(NAME) gives the platform.
 */
public final class QZone {
    public static final String NAME = "QZone";

    private QZone() {
    }
}
