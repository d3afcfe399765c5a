/*
 * Builds ShareSDK share parameters from a share type and optional content, then shares to the
 * named platform. WeChat friends and Moments get webpage-type parameters built inline. Every other
 * platform gets parameters from one of three builders, which set title URL and site fields
 * instead. The platform's result callbacks only log the outcome, and ShareContent carries the
 * title, text, URL and image for each share.
 */
package com.qualara.utils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

/**
 * com.qualara.utils
 * ShareUtils
 */
public class ShareUtils {
    private static final String TAG = ShareUtils.class.getSimpleName();
    /**
     * Fixed promotional text used for RECOMMEND shares on every platform.
     */
    private static final String shareText = "我在好物商城，这里有特惠、折扣、精选的海量商品，快来购买吧！";
    private static final String appName = "好物商城";

    public enum ShareType {
        GOODSDETAILS,   // 商品详情界面分享
        RECOMMEND,     // 推荐朋友
        GOODSLIST   // 商品列表分享
    }

    /**
     * platform must be non-null because equals is called on it; content must be non-null for
     * GOODSDETAILS and GOODSLIST, whose branches read its fields.
     */
    public static void share(ShareContent content, ShareType type, String platform) {
        Platform plat;
        Platform.ShareParams sp = null;

        // WeChat friends and Moments share this branch, so they get the same parameters and differ
        // only in the platform name.
        if (platform.equals(Wechat.NAME) || platform.equals(WechatMoments.NAME)) {
            // 微信好友和朋友圈以网页形式分享
            switch (type) {
                case RECOMMEND:
                    sp = new Platform.ShareParams();
                    sp.setTitle(appName);
                    sp.setText(shareText);
                    sp.setUrl("http://www.shopapp.example/downloadapp.html");
                    sp.setImageUrl("http://www.shopapp.example/images/app/ic_logo.png");
                    // Only this WeChat branch sets a share type; the other builders leave it
                    // unset.
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    break;
                case GOODSDETAILS:
                    sp = new Platform.ShareParams();
                    sp.setTitle(content.title);
                    sp.setText(content.text);
                    sp.setUrl(content.url);
                    sp.setImageUrl(content.imageUrl);
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    break;
                case GOODSLIST:
                    sp = new Platform.ShareParams();
                    sp.setTitle(content.title);
                    sp.setText(content.text);
                    sp.setUrl(content.url);
                    // List shares use the fixed app logo instead of content.imageUrl, unlike
                    // detail shares.
                    sp.setImageUrl("http://www.shopapp.example/images/app/ic_logo.png");
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    break;
            }
        } else {
            //根据URL分享
            switch (type) {
                case RECOMMEND:
                    sp = buildRecommendParams();
                    break;
                case GOODSDETAILS:
                    sp = buildGoodsDetailParams(content);
                    break;
                case GOODSLIST:
                    sp= buildGoodsListParams(content);
                    break;
            }
        }
        // Looks up the platform object by the name passed in, such as Wechat.NAME from the share
        // sheet.
        plat = ShareSDK.getPlatform(platform);
        // The listener only logs completion, error or cancel; nothing is reported back to the
        // caller.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                Logger.log( platform.getName() +"***onComplete***"+ action + "***" + result);
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Logger.log( platform.getName() +"***onError***"+ action + "***" + throwable);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Logger.log( platform.getName() +"***onCancel***"+ action + "***" );
            }
        });
        plat.share(sp);
    }

    /**
     * RECOMMEND ignores content and points the title and site at the app download page.
     */
    private static Platform.ShareParams buildRecommendParams() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(appName);
        shareParams.setTitleUrl("http://www.shopapp.example/downloadapp.html");
        shareParams.setText(shareText);
        shareParams.setImageUrl("http://www.shopapp.example/images/app/ic_logo.png");
        shareParams.setSite(appName);
        shareParams.setSiteUrl("http://www.shopapp.example/downloadapp.html");
        return shareParams;
    }

    /**
     * Same as the detail builder, except that the image is the fixed logo.
     */
    private static Platform.ShareParams buildGoodsListParams(ShareContent content) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(content.title);
        shareParams.setTitleUrl(content.url);
        shareParams.setText(content.text);
        shareParams.setImageUrl("http://www.shopapp.example/images/app/ic_logo.png");
        shareParams.setSite(appName);
        shareParams.setSiteUrl(content.url);
        return shareParams;
    }

    /**
     * Uses every content field the share reads: title, url, text and imageUrl.
     */
    private static Platform.ShareParams buildGoodsDetailParams(ShareContent content) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(content.title);
        shareParams.setTitleUrl(content.url);
        shareParams.setText(content.text);
        shareParams.setImageUrl(content.imageUrl);
        shareParams.setSite(appName);
        shareParams.setSiteUrl(content.url);
        return shareParams;
    }

    /**
     * The class is not static, so creating one needs a ShareUtils instance, as in new
     * ShareUtils().new ShareContent().
     */
    public  class ShareContent {
        public ShareContent() {
        }

        public String title;
        public String note;
        public String text;
        public String imageUrl;
        public String extra;
        public String url;
        // the shared page's site address; the share parameters take content.url
        public String site;
    }
}
