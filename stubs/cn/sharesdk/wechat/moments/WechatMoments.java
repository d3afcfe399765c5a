// Stand-in for ShareSDK's WechatMoments platform (sign-in and sharing service; not served here).
package cn.sharesdk.wechat.moments;

/**
 * The WeChat Moments platform's name; ShareSDK.getPlatform(NAME) gives the platform.
 */
public final class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
