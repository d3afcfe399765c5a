/*
 * Shows a static about screen: initData gives it a toolbar with a back arrow and a title from
 * resources, then writes the app's version name, read through DeviceUtils, into the version label.
 * It loads no data and uses no presenter or injection.
 */
package com.qualara.ui.setting;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.qualara.R;
import com.qualara.ui.base.BaseActivity;
import com.qualara.utils.DeviceUtils;

/**
 * 关于页面
 *
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected void loadData(boolean isPullRefresh) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_about;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, true, getString(R.string.title_about));
        version.setText("当前版本 " + DeviceUtils.getVersionName(this));
    }
}
