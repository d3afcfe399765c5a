/*
 * User record returned by userLogin, mapped from the JSON fields.
 */
package com.qualara.api.Bean;

public class UserInfo {
    public Long userId;
    public String account;    //用户账号
    public String headImg;
    public String nickname;

}
