/*
 * Lists help questions in a RecyclerView: loadData asks the presenter for data, and the presenter
 * returns QuestionInfo lists through showItems, which hands them to the injected adapter.
 * initViews runs the component that sets both the presenter and the adapter. initData wraps that
 * adapter in a SlideInBottomAdapter and attaches it to the list, so it depends on injection having
 * happened first.
 */
package com.qualara.ui.setting;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.qualara.R;
import com.qualara.database.QuestionInfo;
import com.qualara.ui.adapter.SlideInBottomAdapter;
import com.qualara.ui.base.BaseActivity;
import com.qualara.ui.base.BaseListView;
import com.qualara.ui.base.BasePresenter;
import com.qualara.ui.setting.component.DaggerHelpActivityComponent;
import com.qualara.ui.setting.di.HelpModule;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * 帮助问答
 *
 */
public class HelpActivity extends BaseActivity<BasePresenter>
        implements BaseListView<List<QuestionInfo>> {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.helpList)
    RecyclerView helpList;

    /**
     * Set by injection rather than built here; initData wraps it and showItems writes into it, so
     * both need it to be non-null.
     */
    @Inject
    BaseQuickAdapter adapter;

    @Override
    protected void loadData(boolean isPullRefresh) {
        presenter.loadData(isPullRefresh);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_help;
    }

    @Override
    protected void initViews() {
        DaggerHelpActivityComponent.builder()
                .appComponent(getAppComponent())
                .helpModule(new HelpModule(this))
                .build().injectHelpActivity(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, true, getString(R.string.title_help));
        // The RecyclerView gets the sliding wrapper, while showItems still writes into the wrapped
        // adapter, so the data holder and the animation layer are separate objects.
        SlideInBottomAdapter slideAdapter = new SlideInBottomAdapter(adapter);
        com.dl7.recycler.helper.d.a(this, helpList, slideAdapter);
    }

    /**
     * There is no paging here. showNoMore and appendItems do nothing, so only the list passed
     * to showItems appears.
     */
    @Override
    public void showNoMore() {

    }

    @Override
    public void showItems(List<QuestionInfo> questionInfos) {
        adapter.a(questionInfos);
    }

    @Override
    public void appendItems(List<QuestionInfo> questionInfos) {
    }
}
