// Stand-in for ShareSDK's SinaWeibo platform (sign-in and sharing service; not served here).
package cn.sharesdk.sina.weibo;

/**
 * The Sina Weibo platform's name; ShareSDK.getPlatform(NAME) gives the platform.
 */
public final class SinaWeibo {
    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
