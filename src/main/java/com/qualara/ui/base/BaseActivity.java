package com.qualara.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qualara.AndroidApplication;
import com.qualara.widget.EmptyLayout;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import javax.inject.Inject;

/**
 * Base of the app's activities. onCreate sets getLayoutId()'s layout, binds the @BindView fields
 * through the class's _ViewBinder (ButterKnife), then runs initViews (where the screens inject
 * themselves), initData and the first loadData(false). No activity layout has a state
 * view, so the BaseView states show nothing on an activity (BaseFragment's lists show them).
 */
public abstract class BaseActivity<T extends BasePresenter> extends RxAppCompatActivity implements BaseView {

    /**
     * Set by the screen's Dagger component in initViews; null for screens without one.
     */
    @Inject
    protected T presenter;

    private Unbinder unbinder;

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
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(EmptyLayout.OnRetryListener retryListener) {
    }

    @Override
    public void stopRefreshing() {
    }
}
