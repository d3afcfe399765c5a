/*
 * Runs the search screen, where typed text goes to the presenter as a live query after a 300 ms
 * pause and empty text brings back the hot and history tag panels. The presenter answers through
 * showHotKeywords, showHistory, showSuggestions and showResults, and any suggestions replace the
 * tag panel with the hint list. Picking a tag, picking a hint or pressing the editor action all go
 * through search(), which records the term in the in-memory history and opens SearchListActivity
 * with request code 101. When that screen returns, its search_content is put back into the text
 * box. The history list is handed to the presenter for saving in onStop.
 */
package com.qualara.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualara.AndroidApplication;
import com.qualara.R;
import com.qualara.database.SearchHint;
import com.qualara.shop.model.SyncEvent;
import com.qualara.ui.adapter.SlideInBottomAdapter;
import com.qualara.ui.base.BaseActivity;
import com.qualara.ui.search.component.DaggerSearchActivityComponent;
import com.qualara.ui.search.module.SearchActivityModule;
import com.qualara.ui.search.mvp.SearchHintView;
import com.qualara.ui.search.mvp.SearchView;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.tag.TagLayout;
import com.dl7.tag.TagView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SearchActivity extends BaseActivity<SearchView> implements SearchHintView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.searchText)
    EditText searchText;
    @BindView(R.id.searchDelete)
    ImageView searchDelete;
    @BindView(R.id.searchHint)
    LinearLayout searchHint;
    @BindView(R.id.searchTag)
    LinearLayout searchTag;
    @BindView(R.id.hotTag)
    TagLayout hotTag;
    @BindView(R.id.historyTag)
    TagLayout historyTag;
    @BindView(R.id.historyClear)
    TextView historyClear;
    @BindView(R.id.rv_hint_list)
    RecyclerView mRvHintList;
    /**
     * Set by search() only when it appends a new term, and cleared by onActivityResult, which
     * redraws the history tags only while this is true.
     */
    private boolean historyChanged = false;

    @Override
    public void showHotKeywords(List<String> result) {
        hotTag.setTags(result);
    }

    @Override
    public void showHistory(List<String> keywords) {
        // Keeps the given list object itself rather than a copy, so later additions in search()
        // and the clear button change that same list.
        searchHistory = keywords;
        showHistoryTags();
    }

    @Override
    public void showSuggestions(List<SearchHint> searchHints) {
        // Non-empty suggestions switch to the hint list. A null or empty result falls back to the
        // tag panel, and posts SyncEvent(1, "") on the app bus, only when the adapter holds no
        // items, so earlier hints otherwise stay on screen.
        if (searchHints != null && searchHints.size() > 0) {
            showSearchHint();
            adapter.a(searchHints);
        } else {
            if (adapter.getItemCount() <= 0) {
                AndroidApplication.getEventBus()
                        .post(new SyncEvent(1, ""));
                showSearchTags();
            }
        }
    }

    @Override
    public void showResults(List<SearchHint> searchHints) {
        // A null result is ignored and the adapter's current items stay.
        if (searchHints != null) {
            adapter.b(searchHints);
        }
    }

    private void showSearchHint() {
        searchHint.setVisibility(View.VISIBLE);
        searchTag.setVisibility(View.GONE);
    }

    /**
     * The context must be an Activity, because the cast needed for the fade-in transition throws
     * ClassCastException for any other Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.fade_entry, R.anim.hold);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set after super.finish() so that this screen fades out while the one
        // below holds.
        overridePendingTransition(R.anim.hold, R.anim.fade_exit);
    }

    /**
     * Filled in initViews. showSuggestions, showResults and the hint click handler in initData all
     * read it.
     */
    @Inject
    BaseQuickAdapter adapter;
    /**
     * Held oldest first, in insertion order. showHistoryTags displays a reversed copy so that the
     * newest term comes first.
     */
    private List<String> searchHistory = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the code 101 used by search() is handled. The result intent is the one
        // SearchListActivity was started with, so search_content holds the term that was just
        // searched.
        if (requestCode == 101 && data != null) {
            Bundle bundle = data.getExtras();
            String searchContent = bundle.getString("search_content");
            if (!TextUtils.isEmpty(searchContent)) {
                // Setting the text also fires the debounced text-change subscription from
                // initData, so the presenter is asked to search the restored term again.
                searchText.setText(searchContent);
                // Puts the cursor after the restored text, e.g. at index 5 for "shoes".
                searchText.setSelection(searchContent.length());
                // History tags are redrawn here rather than in search(), and only when search()
                // actually added a term.
                if (historyChanged) {
                    historyChanged = false;
                    showHistoryTags();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Runs on every stop, so the list is saved even when the screen is only sent to the
        // background.
        super.onStop();
        // save history
        presenter.saveHistory(searchHistory);
    }

    @Override
    protected void loadData(boolean isVisibleToUser) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        // Fills presenter and adapter through the Dagger component. initData reads both, so it
        // depends on this having run first.
        DaggerSearchActivityComponent.builder()
                .setAppComponent(getAppComponent())
                .setSearchActivityModule(new SearchActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, false, "");
        // The results come back through showHistory and showHotKeywords.
        presenter.loadHistory();
        presenter.loadHotKeywords();
        // Both tag layouts send a tap to search() with the tag's text. The position and mode
        // arguments are ignored.
        hotTag.setTagClickListener(new TagView.b() {
            @Override
            public void a(int position, String text, int mode) {
                search(text);
            }
        });
        historyTag.setTagClickListener(new TagView.b() {
            @Override
            public void a(int position, String text, int mode) {
                search(text);
            }
        });
        // A value is emitted only after 300 ms with no further change, so quickly typing "abc"
        // sends one query for "abc" rather than three. bindToLifecycle ties the subscription to
        // the activity's lifecycle.
        RxTextView.textChanges(searchText).debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CharSequence>bindToLifecycle())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // Empty text hides the delete icon and returns to the tag panel without
                        // querying the presenter.
                        if (TextUtils.isEmpty(charSequence.toString())) {
                            searchDelete.setVisibility(View.GONE);
                            showSearchTags();
                        } else {
                            searchDelete.setVisibility(View.VISIBLE);
                            presenter.search(charSequence.toString());
                        }
                    }
                });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action arrives here, not just a search key. The text is trimmed, so
                // "  " becomes "" and search() ignores it. Returning true consumes the action.
                String searchContent = searchText.getText().toString().trim();
                search(searchContent);
                return true;
            }
        });
        adapter.a(new com.dl7.recycler.a.b() {
            @Override
            public void a(View view, int position) {
                // Casts the object that adapter.h returns for the tapped position to SearchHint
                // and searches its name.
                SearchHint hint = (SearchHint) adapter.h(position);
                search(hint.getName());
            }
        });
        SlideInBottomAdapter slideInAdapter = new SlideInBottomAdapter(adapter);
        com.dl7.recycler.helper.d.a(this, mRvHintList, slideInAdapter);
    }

    private void search(String searchContent) {
        // Blank terms are dropped. A repeated term is not added again but still opens the list, so
        // searching "shoes" twice leaves one entry and does not set historyChanged the second
        // time.
        if (!TextUtils.isEmpty(searchContent)) {
            if (searchHistory == null) {
                searchHistory = new ArrayList<>();
            }
            if (!searchHistory.contains(searchContent)) {
                searchHistory.add(searchContent);
                historyChanged = true;
            }
            // Code 101 is the value onActivityResult matches on.
            SearchListActivity.startForResult(this, searchContent, 101);
        }
    }

    @OnClick({R.id.cancel, R.id.searchDelete, R.id.historyClear})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.searchDelete:
                // Clearing the text reaches the debounced watcher, which hides this icon and shows
                // the tag panel.
                searchText.setText("");
                break;
            case R.id.historyClear:
                // Empties the local list and redraws the tags, then asks the presenter to clear
                // the stored history as well.
                if (searchHistory != null) {
                    searchHistory.clear();
                    showHistoryTags();
                }
                presenter.clearHistory();
                break;
        }
    }

    public void showHistoryTags() {
        // The clear button is shown only when history exists, and a null list is replaced by an
        // empty one so the copy below always has a source.
        if (searchHistory != null && searchHistory.size() > 0) {
            historyClear.setVisibility(View.VISIBLE);
        } else {
            historyClear.setVisibility(View.GONE);
            searchHistory = new ArrayList<>();
        }
        // Reverses a copy so that searchHistory keeps its oldest-first order. For ["a", "b", "c"]
        // the tags read c, b, a.
        List<String> reversedHistory = new ArrayList<>();
        reversedHistory.addAll(this.searchHistory);
        Collections.reverse(reversedHistory);
        historyTag.setTags(reversedHistory);
    }

    private void showSearchTags() {
        searchTag.setVisibility(View.VISIBLE);
        searchHint.setVisibility(View.GONE);
    }
}
