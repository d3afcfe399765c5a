/*
 * Notification settings screen: three switches mirror the volume, shock and no-disturb flags in
 * AppSettings, and a status row shows whether the system lets the app post notifications. initData
 * loads the stored flags into the switches before attaching listeners, and after that every switch
 * change writes straight back. onResume rereads the system state each time the screen returns, so
 * a change made in the system settings opened from here shows up.
 */
package com.qualara.ui.setting;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualara.R;
import com.qualara.services.AppSettings;
import com.qualara.ui.base.BaseActivity;
import com.qualara.utils.DeviceUtils;

/**
 * 通知管理
 *
 */
public class PushActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.openSetting)
    RelativeLayout openSetting;
    @BindView(R.id.open)
    TextView open;
    @BindView(R.id.openHint)
    TextView openHint;
    @BindView(R.id.openErrorHint)
    TextView openErrorHint;
    @BindView(R.id.voiceSwitch)
    SwitchCompat voiceSwitch;
    @BindView(R.id.shookSwitch)
    SwitchCompat shookSwitch;
    @BindView(R.id.disturbSwitch)
    SwitchCompat disturbSwitch;

    private boolean notificationEnabled = false;

    @Override
    protected void loadData(boolean isPullRefresh) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_push;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, true, getString(R.string.title_push_setting));
        // The stored values are applied before the listeners exist, so these setChecked calls do
        // not write back to AppSettings.
        voiceSwitch.setChecked(AppSettings.getInstance().isVolumeOn());
        shookSwitch.setChecked(AppSettings.getInstance().isShockOn());
        disturbSwitch.setChecked(AppSettings.getInstance().isNoDisturb());
        voiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                AppSettings.getInstance().setVolumeOn(isChecked);
            }
        });
        shookSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                AppSettings.getInstance().setShockOn(isChecked);
            }
        });
        disturbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                AppSettings.getInstance().setNoDisturb(isChecked);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queried on every resume rather than once, because the user may change it in the system
        // screen that openSetting launches. When it is enabled the openSetting row is hidden; when
        // it is disabled the row is shown with the closed label and hint.
        notificationEnabled = DeviceUtils.isNotificationEnabled(this);
        if (notificationEnabled) {
            openSetting.setVisibility(View.GONE);
            open.setText("已开启");
            openErrorHint.setText(R.string.setting_push_open);
        } else {
            openSetting.setVisibility(View.VISIBLE);
            open.setText("已关闭");
            openErrorHint.setText(R.string.setting_push_close);
        }

    }

    /**
     * Tapping a row flips its switch, and setChecked then fires that switch's listener, which
     * saves the new value. Row taps and direct switch taps therefore take the same path. disturb
     * and disturbText both flip the same switch.
     */
    @OnClick({R.id.openSetting, R.id.voice, R.id.shook, R.id.disturb,
            R.id.disturbText})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.openSetting:
                DeviceUtils.openNotificationSettings(this);
                break;
            case R.id.voice:
                voiceSwitch.setChecked(!voiceSwitch.isChecked());
                break;
            case R.id.shook:
                shookSwitch.setChecked(!shookSwitch.isChecked());
                break;
            case R.id.disturb:
            case R.id.disturbText:
                disturbSwitch.setChecked(!disturbSwitch.isChecked());
                break;
            default:
                break;
        }
    }
}
