/*
 * Runs the login request and reports its outcome to a LoginView. login sends the credentials
 * through ApiClient on an I/O thread and stores the returned user in AppSettings as the current
 * user. It then delivers that user, or an error message, on the Android main thread.
 */
package com.qualara.ui.user.presenter;

import com.qualara.api.ApiClient;
import com.qualara.api.Bean.ResultData;
import com.qualara.api.Bean.UserInfo;
import com.qualara.api.Bean.UserLogin;
import com.qualara.services.AppSettings;
import com.qualara.utils.Logger;

import rx.Subscriber;
import rx.functions.Func1;

/**
 * 登录用Presenter实现
 */
public class LoginPresenterImpl implements LoginPresenter {

    private final LoginView loginView;

    public LoginPresenterImpl(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadData(boolean pullRefresh) {

    }

    @Override
    public void saveUserInfo(UserInfo userInfo) {
        // do nothing
    }

    @Override
    public void login(UserLogin userLogin) {
        // only results whose user info was saved reach the view
        ApiClient.userLogin(userLogin).filter(new Func1<ResultData<UserInfo>, Boolean>() {
            @Override
            public Boolean call(ResultData<UserInfo> resultData) {
                // The filter runs on the I/O thread, so setCurrentUser is done before the main
                // thread gets the result. The AppSettings user is therefore already updated when
                // showUserInfo runs.
                boolean result = false;
                // user info is present
                if (resultData != null && resultData.data != null) {
                    // update AppSettings instance
                    AppSettings.getInstance().setCurrentUser(resultData.data);
                    result = true;
                }
                return result;
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultData<UserInfo>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both a request failure and an exception thrown inside the filter arrive
                        // here. The message is logged, and the view always gets the same fixed
                        // text.
                        Logger.log(e.getMessage());
                        loginView.showError("登录失败，请稍后重试！");
                    }

                    @Override
                    public void onNext(ResultData<UserInfo> userResult) {
                        // data is non-null here, because the filter passes only results whose data
                        // is set.
                        loginView.showUserInfo(userResult.data);
                    }
                });
    }

}
