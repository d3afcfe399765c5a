package com.qualara.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qualara.AndroidApplication;
import com.qualara.R;
import com.qualara.widget.EmptyLayout;
import com.trello.rxlifecycle.components.support.RxFragment;

import javax.inject.Inject;

/**
 * Base of the app's fragments. onCreateView inflates getLayoutId()'s layout and binds the
 * @BindView fields through the class's _ViewBinder (ButterKnife); onViewCreated runs initViews
 * (where the screens inject themselves), initData and the first loadData(false). The BaseView
 * states go to the layout's EmptyLayout (R.id.empty_layout) when it has one.
 */
public abstract class BaseFragment<T extends BasePresenter> extends RxFragment implements BaseView {

    /**
     * Set by the screen's Dagger component in initViews.
     */
    @Inject
    protected T presenter;

    /**
     * The host activity.
     */
    protected Context context;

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
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        emptyLayout = (EmptyLayout) view.findViewById(R.id.empty_layout);
        return view;
    }

    /**
     * Runs after super, so bindToLifecycle ends the loads' streams with the view.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initData();
        loadData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Without an override, the toolbar becomes the host activity's action bar.
     */
    protected void setupToolbar(Toolbar toolbar, boolean showHomeUp, String title) {
        ((BaseActivity) getActivity()).setupToolbar(toolbar, showHomeUp, title);
    }

    /**
     * Shows or removes the navigation (drawer) icon of the layout's own tool_bar; its click is
     * the one the fragment's setupToolbar sets.
     */
    protected void setHomeAsUp(boolean enabled) {
        Toolbar toolbar = (Toolbar) getView().findViewById(R.id.tool_bar);
        toolbar.setNavigationIcon(enabled ? new DrawerArrowDrawable(toolbar.getContext()) : null);
    }

    protected Activity getHostActivity() {
        return getActivity();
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
    public void hideLoading() {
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
