package com.qualara.ui.user.presenter;

import com.qualara.api.Bean.UserInfo;
import com.qualara.api.Bean.UserLogin;
import com.qualara.ui.base.BasePresenter;

/**
 * 登录用Presenter
 */
public interface LoginPresenter extends BasePresenter {

    /**
     * 保存用户信息
     * @param userInfo 用户信息实体
     */
    void saveUserInfo(UserInfo userInfo);

    /**
     * 登录
     * @param userLogin 登录信息实体
     */
    void login(UserLogin userLogin);

}
