/*
 * Main settings screen with a pet-show switch, a cache-size label, links to the push, help,
 * feedback and about screens, cache clearing, an update check and logout. initViews injects the
 * presenter, which initData then asks for the cache size. The presenter answers through
 * showCacheSize and, after clearCache, through onCacheCleared. Every row click goes through
 * viewClick, which switches on the view id.
 */
package com.qualara.ui.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.UICheckUpdateCallback;
import com.qualara.R;
import com.qualara.services.AppSettings;
import com.qualara.ui.base.BaseActivity;
import com.qualara.ui.setting.component.DaggerSettingActivityComponent;
import com.qualara.ui.setting.di.SettingModule;
import com.qualara.ui.setting.mvp.SettingPresenter;
import com.qualara.ui.setting.mvp.SettingView;
import com.qualara.utils.ToastUtils;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.cache)
    TextView cache;
    @BindView(R.id.exit)
    TextView exit;
    @BindView(R.id.showSwitch)
    SwitchCompat showSwitch;

    /**
     * Opens this screen from any caller that holds a Context, with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void loadData(boolean isPullRefresh) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        DaggerSettingActivityComponent.builder()
                .appComponent(getAppComponent())
                .settingModule(new SettingModule(this))
                .build().injectSettingActivity(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, true, getString(R.string.title_setting));
        // The switch is set from AppSettings before its listener is attached, so this load does
        // not write back.
        showSwitch.setChecked(AppSettings.getInstance().isPetShow());
        // The cache label is filled only when the presenter calls back showCacheSize.
        presenter.loadCacheSize();
        // Logout is offered only to a logged-in user, and this visibility is decided once here,
        // not updated later on this screen.
        exit.setVisibility(AppSettings.getInstance().isLoggedIn()
                ? View.VISIBLE : View.GONE);
        showSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                AppSettings.getInstance().setPetShow(isChecked);
            }
        });
    }

    @OnClick({R.id.show, R.id.push, R.id.help, R.id.feedback, R.id.clear,
            R.id.update, R.id.about, R.id.exit})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.show:
                showSwitch.setChecked(!showSwitch.isChecked());
                break;
            case R.id.push:
                navigateTo(PushActivity.class);
                break;
            case R.id.help:
                navigateTo(HelpActivity.class);
                break;
            case R.id.feedback:
                navigateTo(FeedBackActivity.class);
                break;
            case R.id.clear:
                // Clearing asks for confirmation first: only the positive button calls
                // presenter.clearCache, and the negative button has no listener, so it just closes
                // the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("警告提示").setMessage("是否清除缓存内容")
                        .setPositiveButton("清除",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        presenter.clearCache();
                                    }
                                })
                        .setNegativeButton("取消", null);
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
            case R.id.update:
                // The update SDK shows its own UI; the only case handled here is no update found,
                // which gets a toast, and onCheckComplete does nothing.
                BDAutoUpdateSDK.uiUpdateAction(this, new UICheckUpdateCallback() {
                    @Override
                    public void onCheckComplete() {
                    }

                    @Override
                    public void onNoUpdateFound() {
                        ToastUtils.showToast(SettingActivity.this, R.string.setting_update_hint);
                    }
                });
                break;
            case R.id.about:
                navigateTo(AboutActivity.class);
                break;
            // Logout ends the session through AppSettings, tells the user with a toast and closes
            // this screen.
            case R.id.exit:
                AppSettings.getInstance().logout();
                ToastUtils.showToast(this, R.string.setting_exit_hint);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCacheCleared() {
        // Once the clearing ends, done or failed, the label shows 0M instead of the old size.
        showCacheSize(0);
    }

    @Override
    public void showCacheSize(long size) {
        // Writes the size as given with an M suffix, so 12 becomes 已使用 12M; no unit conversion
        // happens here.
        cache.setText("已使用 " + size + "M");
    }
}
