/*
 * Screen with two channel lists, checked and unchecked, each backed by an injected adapter. Dagger
 * injection in initViews supplies the adapters. initData wires listeners on them, so that adapter
 * events are passed on to the presenter through removeItem, addItem and swapItems. The presenter's
 * lists arrive through onChannelsSorted, which refills both adapters.
 */
package com.qualara.ui.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.qualara.R;
import com.qualara.database.ShopChannelInfo;
import com.qualara.ui.base.BaseActivity;
import com.qualara.ui.shop.component.DaggerChannelActivityComponent;
import com.qualara.ui.shop.injection.ChannelModule;
import com.qualara.ui.shop.presenter.ChannelListCallback;
import com.qualara.ui.shop.presenter.ChannelSortContract;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FlipInBottomXAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInAnimator;

public class ChannelActivity extends BaseActivity<ChannelSortContract> implements ChannelListCallback {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_checked_list)
    RecyclerView mRvCheckedList;
    @BindView(R.id.rv_unchecked_list)
    RecyclerView mRvUncheckedList;

    @Inject
    BaseQuickAdapter checkedAdapter;
    @Inject
    BaseQuickAdapter uncheckedAdapter;

    /**
     * 启动当前Activity
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ChannelActivity.class);
        // The transition call below must come directly after startActivity to apply. It also casts
        // context to Activity, so passing any other kind of Context throws ClassCastException.
        context.startActivity(starter);
        ((Activity)context).overridePendingTransition(R.anim.fade_entry, R.anim.hold);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel;
    }

    @Override
    protected void initViews() {
        // The injected adapters stay null until inject runs, and initData dereferences them
        // without a check.
        DaggerChannelActivityComponent.builder()
                .baseComponent(getAppComponent())
                .module(new ChannelModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        //设置toolbar
        setupToolbar(mToolbar, true, "关注管理");

        com.dl7.recycler.helper.d.a(this, mRvCheckedList, checkedAdapter, 4);
        com.dl7.recycler.helper.d.a(this, mRvUncheckedList, uncheckedAdapter, 4);

        mRvCheckedList.setItemAnimator(new ScaleInAnimator());
        mRvUncheckedList.setItemAnimator(new FlipInBottomXAnimator());

        checkedAdapter.b(ContextCompat.getDrawable(this, R.drawable.shape_channel_drag));

        checkedAdapter.a(new com.dl7.recycler.a.d() {
            @Override
            public void a(int position) {
                // h(position) is evaluated twice with the same position: once for
                // uncheckedAdapter.b and once for presenter.removeItem.
                uncheckedAdapter.b(checkedAdapter.h(position));
                // 从Presenter里移除
                presenter.removeItem(checkedAdapter.h(position));
            }
        });
        checkedAdapter.a(new com.dl7.recycler.a.a() {
            @Override
            public void a(int fromPosition, int toPosition) {
                // The presenter receives h's value and the index for each end, the from side first
                // and then the to side.
                presenter.swapItems(checkedAdapter.h(fromPosition), fromPosition,
                        checkedAdapter.h(toPosition), toPosition);
            }
        });
        uncheckedAdapter.a(new com.dl7.recycler.a.b() {
            @Override
            public void a(View view, int position) {
                // item is held in a local before i(position) runs. checkedAdapter.b and
                // presenter.addItem therefore get the same object read at the original position,
                // whatever i does to the adapter.
                Object item = uncheckedAdapter.h(position);
                uncheckedAdapter.i(position);
                checkedAdapter.b(item);
                // 添加项到presenter
                presenter.addItem(item);
            }
        });
    }

    @Override
    public void onChannelsSorted(List<ShopChannelInfo> checkedChannels, List<ShopChannelInfo> uncheckedChannels, int fixedCount) {
        // Both adapters are refilled from the presenter's sorted lists, and the count of leading
        // rows that can't be dragged, given by the presenter, is applied first.
        com.dl7.recycler.helper.d.a(mRvCheckedList, checkedAdapter, fixedCount);
        checkedAdapter.a(checkedChannels);
        uncheckedAdapter.a(uncheckedChannels);
    }

    @Override
    public void finish() {
        // overridePendingTransition only takes effect when called right after finish, so it must
        // stay after super.finish.
        super.finish();
        // 使用activity间的退出动画
        overridePendingTransition(R.anim.hold, R.anim.fade_exit);
    }

    @Override
    protected void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

}
