/*
 * Shows the user's liked goods in a list with an edit mode for deleting several at once, and a
 * per-item delete confirmed by a dialog. The right toolbar text switches between edit and done. In
 * edit mode the adapter reports checks, which keep selectedCount and the delete button's label
 * current. Deletions are removed from the adapter and passed to presenter.deleteGoods as
 * GoodsLoveInfo. When the list is empty, a placeholder replaces the edit and delete controls.
 */
package com.qualara.ui.user;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualara.R;
import com.qualara.database.GoodsLoveInfo;
import com.qualara.ui.adapter.SlideInBottomAdapter;
import com.qualara.ui.adapter.UserLoveAdapter;
import com.qualara.ui.adapter.bean.GoodsLoveWrapper;
import com.qualara.ui.base.BaseActivity;
import com.qualara.ui.base.ListDataView;
import com.qualara.ui.user.component.DaggerLoveComponent;
import com.qualara.ui.user.module.LoveModule;
import com.qualara.ui.user.presenter.LovePresenter;
import com.qualara.utils.DialogUtils;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LoveActivity extends BaseActivity<LovePresenter> implements ListDataView<GoodsLoveWrapper> {
    @BindView(R.id.toolbar)  Toolbar   mToolbar;
    @BindView(R.id.text_right)  TextView   text_right;
    @BindView(R.id.rv_love)   RecyclerView mRvLove;
    @BindView(R.id.delete)    TextView     delete;
    @BindView(R.id.default_bg)    TextView     mDefaultBg;

    @Inject BaseQuickAdapter adapter;

    /**
     * The toolbar button's label is the edit-mode state: the click handler decides which mode to
     * enter by comparing against these strings.
     */
    private final String editText = "编辑";
    private final String doneText = "完成";

    /**
     * Count of checked items in edit mode. For example, three checks and one uncheck give 2, shown
     * on the delete button. It returns to 0 when edit mode ends and after a batch delete.
     */
    private int selectedCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_love;
    }

    @Override
    protected void initViews() {
        DaggerLoveComponent.builder()
                .appComponent(getAppComponent())
                .loveModule(new LoveModule(this))
                .build()
                .inject(this);
    }

    @Override protected void initData() {
        setupToolbar(mToolbar, true, getString(R.string.title_user_love));

        text_right.setText(editText);
        text_right.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (text_right.getText().toString().equals(editText)){
                    text_right.setText(doneText);
                    delete.setVisibility(View.VISIBLE);
                    ((UserLoveAdapter)adapter).setEditMode(true);
                    ((UserLoveAdapter)adapter).setCheckListener(new UserLoveAdapter.OnCheckedListener() {
                        @Override public void onChecked(boolean checked) {
                            if (checked){
                                selectedCount ++;
                            }else {
                                selectedCount --;
                            }
                            showSelectedCount();
                        }
                    });
                }else {
                    text_right.setText(editText);
                    delete.setVisibility(View.GONE);
                    ((UserLoveAdapter)adapter).setEditMode(false);
                    ((UserLoveAdapter)adapter).setCheckListener(null);
                    // Leaving edit mode resets the count, so the next edit session starts from
                    // zero.
                    selectedCount = 0;
                    showSelectedCount();
                }
            }
        });

        // The casts to UserLoveAdapter elsewhere in this class depend on the adapter being this
        // type.
        adapter = new UserLoveAdapter(this);
        adapter.a(new com.dl7.recycler.a.c() {

            // Opens a delete-confirm dialog for the item at position and returns true.
            @Override public boolean a(View view, final int position) {
                DialogUtils.showDeleteConfirm(LoveActivity.this, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        List<GoodsLoveWrapper> datas = new ArrayList<>();
                        datas.add(((UserLoveAdapter)adapter).getItem(position));
                        // A checked item leaves the count on the delete button too.
                        if (datas.get(0).selected) {
                            // A checked item being deleted drops the count by one, so the count
                            // stays equal to the number of checked items.
                            selectedCount --;
                            showSelectedCount();
                        }

                        // deleteLoves runs before the item is removed, so its empty check still
                        // counts this item. With one item left, it sees 1, and the check below
                        // catches the 0.
                        deleteLoves(datas);
                        adapter.i(position);

                        if (adapter.getItemCount() == 0) {
                            showNoData();
                        }
                    }
                });
                return true;
            }
        });
        SlideInBottomAdapter slideInAdapter = new SlideInBottomAdapter(adapter);
        com.dl7.recycler.helper.d.a(getBaseContext(), mRvLove, slideInAdapter);
    }

    @Override
    protected void loadData(boolean pullToRefresh) {
        // Always passes true, whatever pullToRefresh is.
        presenter.loadData(true);
    }


    @Override public void setItems(List<GoodsLoveWrapper> items) {
        // The first non-empty load hides the placeholder and shows the edit button again.
        if (mDefaultBg.getVisibility() == View.VISIBLE){
            mDefaultBg.setVisibility(View.GONE);
            text_right.setVisibility(View.VISIBLE);
        }
        adapter.b(items);
    }

    @Override public void showNoData() {
        // The delete button is hidden as well, so an empty list offers no delete action.
        mDefaultBg.setVisibility(View.VISIBLE);
        text_right.setVisibility(View.GONE);
        delete.setVisibility(View.GONE);
    }

    // Shows the number of selected items on the delete button
    private void showSelectedCount() {
        delete.setText("删除" + "("+selectedCount+")");
    }

    @OnClick({R.id.delete})
    public void viewClick(final View view){
        switch (view.getId()){
            case R.id.delete:
                // The delete button is visible only in edit mode, so a click at any other time
                // does nothing.
                if (view.getVisibility() != View.VISIBLE) {
                    return;
                }
                // With nothing checked, no dialog opens.
                if (selectedCount > 0) {
                    DialogUtils.showDeleteConfirm(this, new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            List<GoodsLoveWrapper> datas = ((UserLoveAdapter)adapter)
                                    .getAllItems();
                            if (datas != null && datas.size() > 0) {
                                List<GoodsLoveWrapper> selected = new ArrayList<GoodsLoveWrapper>();
                                // Checked items are gathered first and removed in a second loop,
                                // so no item is removed while the scan over datas runs.
                                for (GoodsLoveWrapper item : datas){
                                    if (item.selected){
                                        selected.add(item);
                                    }
                                }
                                for (GoodsLoveWrapper item : selected){
                                    adapter.c(item);
                                }


                                // The items are already out of the adapter here, so deleteLoves
                                // sees the remaining count and shows the placeholder if none are
                                // left.
                                deleteLoves(selected);
                                selectedCount = 0;
                                showSelectedCount();
                            }
                        }
                    });
                }

                break;
        }
    }

    private void deleteLoves(List<GoodsLoveWrapper> datas) {
        // Null or empty input skips the presenter call but still runs the empty-list check below.
        if (datas != null && datas.size() > 0) {
            List<GoodsLoveInfo> selected = new ArrayList<GoodsLoveInfo>();
            for (GoodsLoveWrapper item : datas) {
                selected.add(item.loveInfo);
            }
            presenter.deleteGoods(selected);
        }
        // Once the list is empty, the count is reset and the placeholder is shown.
        if (adapter.getItemCount() == 0) {
            selectedCount = 0;
            showSelectedCount();
            showNoData();
        }
    }
}
