package com.qualara.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qualara.AndroidApplication;
import com.qualara.R;
import com.qualara.widget.EmptyLayout;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import javax.inject.Inject;

/**
 * Base of the app's activities. onCreate sets getLayoutId()'s layout, binds the @BindView fields
 * through the class's _ViewBinder (ButterKnife), then runs initViews (where the screens inject
 * themselves), initData and the first loadData(false). The BaseView states go to the layout's
 * EmptyLayout (R.id.empty_layout) when it has one.
 */
public abstract class BaseActivity<T extends BasePresenter> extends RxAppCompatActivity implements BaseView {

    /**
     * Set by the screen's Dagger component in initViews; null for screens without one.
     */
    @Inject
    protected T presenter;

    private Unbinder unbinder;
    private EmptyLayout emptyLayout;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * refresh is false for the first load and true for a reload.
     */
    protected abstract void loadData(boolean refresh);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
        initViews();
        initData();
        loadData(false);
    }

    @Override
    protected void onDestroy() {
        // super first: it ends the bindToLifecycle streams before the views are unbound.
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Makes toolbar the action bar with title; showHomeUp adds the up arrow, which closes the
     * screen.
     */
    protected void setupToolbar(Toolbar toolbar, boolean showHomeUp, String title) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeUp);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    protected void navigateTo(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    protected void addFragment(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commit();
    }

    protected ApplicationComponent getAppComponent() {
        return AndroidApplication.getComponent();
    }

    @Override
    public void showEmpty() {
        if (emptyLayout != null) {
            emptyLayout.showLoading();
        }
    }

    @Override
    public void showLoading() {
        if (emptyLayout != null) {
            emptyLayout.hide();
        }
    }

    @Override
    public void showError(EmptyLayout.OnRetryListener retryListener) {
        if (emptyLayout != null) {
            emptyLayout.showError(retryListener);
        }
    }

    @Override
    public void stopRefreshing() {
        // No screen of the app has a pull-to-refresh view.
    }
}
