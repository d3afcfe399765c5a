// Stand-in for ShareSDK's QQ platform (sign-in and sharing service; not served here).
package cn.sharesdk.tencent.qq;

/**
 * The QQ platform's name; ShareSDK.getPlatform(NAME) gives the platform.
 */
public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
