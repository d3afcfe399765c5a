/*
 * Signs the user in through Sina Weibo or QQ using ShareSDK and hands the result to the presenter.
 * A tap on either button clears that platform's saved authorization, attaches a listener and
 * requests the user's profile. On completion, submitLogin builds a UserLogin from the platform's
 * stored user id and the profile map, then calls presenter.login. The tapped platform is kept in a
 * field that submitLogin reads back. When the presenter reports the user, two syncs are posted and
 * the screen closes; errors are shown as toasts.
 */
package com.qualara.ui.user;

import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.qualara.R;
import com.qualara.api.Bean.UserInfo;
import com.qualara.api.Bean.UserLogin;
import com.qualara.services.UpdateDataService;
import com.qualara.ui.base.BaseActivity;
import com.qualara.ui.user.component.DaggerLoginComponent;
import com.qualara.ui.user.module.LoginModule;
import com.qualara.ui.user.presenter.LoginPresenter;
import com.qualara.ui.user.presenter.LoginView;
import com.qualara.utils.ToastUtils;

import java.util.HashMap;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    /**
     * Set on each button tap and read again by submitLogin for the user id, so it holds whichever
     * platform was tapped last.
     */
    Platform platform;

    @Override protected int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override protected void initViews() {
        // Injection must finish here, before any tap reaches presenter.login.
        DaggerLoginComponent.builder()
                .appComponent(getAppComponent())
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override protected void initData() {

    }

    @Override
    protected void loadData(boolean pullToRefresh) {

    }


    @Override public void showProgress() {

    }

    @Override public void showUserInfo(UserInfo user) {
        // Runs after a successful login: it requests the shop-channel and liked-goods syncs, then
        // closes the login screen.
        UpdateDataService.postSyncShopChannels();
        UpdateDataService.postSyncGoodsLove();
        finish();
    }

    @Override public void showError(String error) {
        // A null or empty message produces no toast.
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.show(getBaseContext(), error);
        }
    }

    @OnClick({R.id.loginWB, R.id.loginQQ})
    public void viewClick(final View view) {
        switch (view.getId()) {
            case R.id.loginWB:
                platform = ShareSDK.getPlatform(this, SinaWeibo.NAME);
                // 删除已授权账号，每次授权弹出授权页面
                platform.getDb().removeAccount();
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override public void onComplete(Platform platform, int action,
                            HashMap<String, Object> result) {
                        submitLogin(result, SinaWeibo.NAME);
                    }

                    @Override public void onError(Platform platform, int action, Throwable throwable) {

                    }

                    @Override public void onCancel(Platform platform, int action) {
                        // The listener is not guaranteed to run on the UI thread, so the toast
                        // goes through showToastOnUiThread.
                        showToastOnUiThread("登录取消");
                    }
                });
                // The profile result comes back through the listener set above, in onComplete,
                // onError or onCancel.
                platform.showUser(null);
                break;
            case R.id.loginQQ:
                platform = ShareSDK.getPlatform(this, QQ.NAME);
                // 删除已授权账号，每次授权弹出授权页面
                platform.getDb().removeAccount();
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override public void onComplete(Platform platform, int action,
                            HashMap<String, Object> result) {
                        submitLogin(result, QQ.NAME);
                    }

                    @Override public void onError(Platform platform, int action, Throwable throwable) {

                    }

                    @Override public void onCancel(Platform platform, int action) {
                        showToastOnUiThread("登录取消");
                    }
                });
                platform.showUser(null);
                break;
        }
    }

    private void submitLogin(HashMap<String, Object> hashMap, String category) {
        UserLogin model = new UserLogin();
        model.loginType = category;
        // The key is the user id kept in the platform's local store after authorization, not a
        // value from the result map.
        model.loginKey = platform.getDb().getUserId();
        // A category other than QQ or Sina Weibo sends only the type and key, with no nickname or
        // avatar.
        if (QQ.NAME.equals(category)) {
            String headImg = hashMap.get("figureurl_qq_2").toString();
            model.nickname = hashMap.get("nickname").toString();
            // An empty figureurl_qq_2 falls back to figureurl_qq_1, so a profile with only the
            // smaller image still sends an avatar.
            model.headImg = TextUtils.isEmpty(headImg) ? hashMap.get("figureurl_qq_1").toString() : headImg;
        }else if (SinaWeibo.NAME.equals(category)){
            model.nickname = hashMap.get("name").toString();
            model.headImg = hashMap.get("avatar_hd").toString();
        }
        presenter.login(model);
    }

    /**
     * 开启Toast
     * @param message Toast显示的内容
     */
    private void showToastOnUiThread(final String message) {
        // Posting to the UI thread lets this method be called from any thread.
        this.runOnUiThread(new Runnable() {
            @Override public void run() {
                ToastUtils.show(getBaseContext(), message);
            }
        });
    }
}
