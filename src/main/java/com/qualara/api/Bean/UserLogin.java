/*
 * Login body; each instance captures its own DeviceInfo on construction.
 */
package com.qualara.api.Bean;

public class UserLogin {
    public String loginKey;
    public String loginType;
    public String headImg;
    public String nickname;
    public DeviceInfo deviceInfo = new DeviceInfo();

}
