// Stand-in for ShareSDK's PlatformDb (sign-in and sharing service; not served here).
package cn.sharesdk.framework;

/**
 * A platform's authorized account.
 */
public class PlatformDb {
    private String userId;

    /** The authorized account's id, or null. */
    public String getUserId() {
        return userId;
    }

    void setUserId(String userId) {
        this.userId = userId;
    }

    /** Forgets the authorized account. */
    public void removeAccount() {
        userId = null;
    }
}
