/*
 * A BaseActivity whose hooks are all empty; getLayoutId returns 0, so it names no layout resource.
 */
package com.qualara.ui.pet;

import com.qualara.ui.base.BaseActivity;

public class PetSettingActivity extends BaseActivity {
    @Override
    protected void loadData(boolean refresh) {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }
}
