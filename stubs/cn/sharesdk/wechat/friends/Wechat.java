// Stand-in for ShareSDK's Wechat platform (sign-in and sharing service; not served here).
package cn.sharesdk.wechat.friends;

/**
 * The WeChat friends platform's name; ShareSDK.getPlatform(NAME) gives the platform.
 */
public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
