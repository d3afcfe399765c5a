/*
 * Carries out the search screen's actions as a presenter behind the SearchView interface and
 * reports to a SearchHintView. Typed text is matched against stored SearchHint rows off the main
 * thread. History is a JSON list of strings kept under one SpUtils key. Hot keywords are read from
 * another key and fall back to a built-in list on error.
 */
package com.qualara.ui.search.mvp;

import com.qualara.database.SearchHint;
import com.qualara.database.SearchHintDao;
import com.qualara.ui.base.AppConstants;
import com.qualara.utils.CountdownHelper;
import com.qualara.utils.JsonUtils;
import com.qualara.utils.SpUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Search page presenter: suggestions come from SearchHintDao, history and hot words from SpUtils,
 * and all results go to the view.
 */
public class SearchPresenter implements SearchView {
    private final SearchHintView view;
    private final SearchHintDao hintDao;
    public SearchPresenter(SearchHintView view, SearchHintDao hintDao){
        this.view = view;
        this.hintDao = hintDao;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadData(boolean refresh) {

    }

    @Override
    public void search(String keyword) {
        QueryBuilder<SearchHint> queryBuilder = hintDao.queryBuilder();

        // Keeps hints whose Count is at least 0 and whose Name or Tags contain the keyword
        // anywhere, ordered by Count with the highest first. For example, "tea" matches a Name of
        // "green tea". The keyword enters the LIKE pattern unescaped, so % or _ in it act as
        // wildcards. The query runs on the io scheduler and delivers its results on the Android
        // main thread.
        queryBuilder.where(SearchHintDao.Properties.Count.ge(0), queryBuilder.or(SearchHintDao.Properties.Name.like("%" + keyword + "%"),
                SearchHintDao.Properties.Tags.like("%" + keyword + "%"))).orderDesc(SearchHintDao.Properties.Count).rx()
                .list().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<SearchHint>>() {
            public void onNext(List<SearchHint> searchHints) {
                view.showSuggestions(searchHints);
            }

            public void onCompleted() {

            }

            // A failed query never reaches the view.
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void saveHistory(List<String> history) {
        // Stores the whole list as JSON, replacing what was saved before. loadHistory and
        // clearHistory use the same key string, so all three must stay equal.
        SpUtils.put("search_tag_history", JsonUtils.toJson(history));
    }

    @Override
    public void clearHistory() {
        // Removes the key that saveHistory writes and loadHistory reads.
        SpUtils.remove("search_tag_history");
    }

    @Override
    public void deleteHistory(String keyword) {

    }

    @Override
    public void loadHistory() {
        // Parsing is left to CountdownHelper.parseList, and whatever list it emits is passed to
        // the view unchanged.
        CountdownHelper.parseList(((String) SpUtils.get("search_tag_history", "")), String.class).subscribe(new Action1<List<String>>() {
            @Override
            public void call(List<String> strings) {
                view.showHistory(strings);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The view must accept null, which stands for history that could not be parsed.
                view.showHistory(null);
            }
        });
    }

    @Override
    public void loadHotKeywords() {
        // search_tag_hot is only read in this class, and nothing here writes it.
        CountdownHelper.parseList(((String) SpUtils.get("search_tag_hot", "")), String.class)
                .filter(new Func1<List<String>, Boolean>() {
                    @Override
                    public Boolean call(List<String> strings) {
                        // A null or empty list is dropped, so in that case the view is not called
                        // at all. Only an error leads to the fallback.
                        return strings != null && strings.size() > 0;
                    }
                })
                .subscribe(new Action1<List<String>>() {
                    @Override
                    public void call(List<String> strings) {
                        view.showHotKeywords(strings);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On a read or parse error, the view gets the fixed
                        // AppConstants.CATEGORY_LABELS array as a list.
                        view.showHotKeywords(Arrays.asList(AppConstants.CATEGORY_LABELS));
                    }
                });
    }
}
