package com.qualara.ui.user.presenter;

import com.qualara.api.Bean.UserInfo;

/**
 * 登录用View
 */
public interface LoginView {

    /**
     * 显示登录成功信息
     * @param userInfo 用户信息实体
     */
    void showUserInfo(UserInfo userInfo);

    /**
     * 显示错误信息
     * @param error 错误信息
     */
    void showError(String error);

    /**
     * 显示进度条
     */
    void showProgress();

}
