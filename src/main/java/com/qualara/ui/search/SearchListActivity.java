/*
 * Hosts a SearchListFragment for one search term, under a toolbar titled with that term or with an
 * explicit title. It is opened for a result by SearchActivity with only search_content, or by
 * startWithTitle with both search_title and search_content. initData reads both extras, uses the
 * content as the title when no title is given, and passes the content to the fragment. A menu item
 * switches between two-column and one-column display by posting a ToggleState on the application
 * event bus, which the fragment subscribes to.
 */
package com.qualara.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.qualara.AndroidApplication;
import com.qualara.R;
import com.qualara.shop.model.ToggleState;
import com.qualara.ui.base.BaseActivity;
import com.qualara.ui.base.BasePresenter;
import com.qualara.ui.base.BaseView;
import com.qualara.utils.Logger;

public class SearchListActivity extends BaseActivity<BasePresenter> implements BaseView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Flipped on each tap of item_list. The new value picks the menu icon and is what gets posted
     * in the ToggleState.
     */
    private boolean doubleColumn = true;

    @Override
    protected void loadData(boolean isVisibleToUser) {
    }

    /**
     * The request code is returned to the caller's onActivityResult, and SearchActivity uses 101.
     */
    public static void startForResult(Activity activity, String content, int requestCode) {
        Intent intent = new Intent(activity, SearchListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("search_content", content);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.fade_entry, R.anim.hold);
    }

    /**
     * Unlike startForResult, this accepts any Context, sets no transition and expects no result.
     */
    public static void startWithTitle(Context context, String title, String content) {
        Intent intent = new Intent(context, SearchListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("search_title", title);
        bundle.putString("search_content", content);
        intent.putExtras(bundle);
        Logger.log(intent.toURI());
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.hold, R.anim.fade_exit);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        if (item.getItemId() == R.id.item_list) {
            doubleColumn = !doubleColumn;
            // ic_goods_list1 is shown while the list is in two columns and ic_goods_list2 while it
            // is in one.
            item.setIcon(doubleColumn ? R.mipmap.ic_goods_list1 : R.mipmap.ic_goods_list2);
            AndroidApplication.getEventBus().post(new ToggleState(doubleColumn));
        } else {
            // Any other item is left to the base class, and its result is returned.
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        Bundle bundle = this.getIntent().getExtras();
        // Without extras both stay null, so the toolbar gets an empty title and the fragment gets
        // an empty keyword.
        String title = null;
        String content = null;
        if (bundle != null) {
            title = bundle.getString("search_title");
            content = bundle.getString("search_content");
            // For example, SearchActivity sets only search_content "shoes", so the title also
            // becomes "shoes".
            if (TextUtils.isEmpty(title)) {
                title = content;
            }

            // The launching intent is sent back unchanged, so the caller gets "search_content"
            // again.
            this.setResult(RESULT_OK, this.getIntent());
        }

        this.setupToolbar(this.mToolbar, true, TextUtils.isEmpty(title) ? "" : title);
        this.addFragment(R.id.fl_container, SearchListFragment.newInstance(TextUtils.isEmpty(content) ? "" : content), "SearchList");
    }
}
