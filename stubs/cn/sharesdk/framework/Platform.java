// Stand-in for ShareSDK's Platform (sign-in and sharing service; not served here).
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

/**
 * A sign-in and sharing platform (QQ, SinaWeibo, ...). There is no service behind it: sign-in
 * authorizes the account a test gives through setAccount or the system property
 * "sharesdk.account.NAME" gives (its id), and sharing keeps the parameters for getLastShare.
 * The listener hears the outcome at once, on the calling thread.
 */
public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;
    /** The profile fields each platform hands on sign-in; the first is the user's name. */
    private static final Map<String, String[]> FIELDS = new HashMap<>();
    private static final Map<String, String> ACCOUNTS = new HashMap<>();
    private static final Map<String, HashMap<String, Object>> PROFILES = new HashMap<>();
    private static final Map<String, ShareParams> SHARES = new HashMap<>();

    static {
        FIELDS.put(QQ.NAME, new String[]{"nickname", "figureurl_qq_1", "figureurl_qq_2"});
        FIELDS.put(SinaWeibo.NAME, new String[]{"name", "avatar_hd"});
    }

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    /**
     * Makes userId the account that signing in to platform authorizes, with this profile; a null
     * profile is made as for the system property. A null userId takes the account away.
     */
    public static void setAccount(String platform, String userId, HashMap<String, Object> profile) {
        if (userId == null) {
            ACCOUNTS.remove(platform);
            PROFILES.remove(platform);
        } else {
            ACCOUNTS.put(platform, userId);
            PROFILES.put(platform, profile);
        }
    }

    /** The parameters last shared to platform, or null. */
    public static ShareParams getLastShare(String platform) {
        return SHARES.get(platform);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Signs in and reports the signed-in user's profile (the account argument is not used). With
     * an account given, onComplete gets its profile and getDb() its id; without, onCancel. A
     * profile from the system property has the platform's fields from the properties
     * "sharesdk.account.NAME.FIELD", the name field defaulting to the id and the others to "".
     */
    public void showUser(String account) {
        String userId = ACCOUNTS.containsKey(name) ? ACCOUNTS.get(name)
                : System.getProperty("sharesdk.account." + name);
        if (userId == null) {
            listener.onCancel(this, ACTION_USER_INFOR);
            return;
        }
        HashMap<String, Object> profile = PROFILES.get(name);
        if (profile == null) {
            profile = new HashMap<>();
            String[] fields = FIELDS.containsKey(name) ? FIELDS.get(name) : new String[]{"nickname"};
            for (int i = 0; i < fields.length; i++) {
                profile.put(fields[i], System.getProperty("sharesdk.account." + name + "." + fields[i],
                        i == 0 ? userId : ""));
            }
        }
        db.setUserId(userId);
        listener.onComplete(this, ACTION_USER_INFOR, new HashMap<>(profile));
    }

    /** Shares params: they are kept as this platform's last share, and the share completes. */
    public void share(ShareParams params) {
        SHARES.put(name, params);
        listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
    }

    /**
     * What a share sends, readable through toMap().
     */
    public static class ShareParams {
        private final HashMap<String, Object> values = new HashMap<>();

        public HashMap<String, Object> toMap() {
            return values;
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }
}
