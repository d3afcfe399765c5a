package com.qualara.ui.search.mvp;

import com.qualara.ui.base.BasePresenter;

import java.util.List;

/**
 * Presenter-side operations of the search page; extending BasePresenter adds start() and
 * loadData(), and SearchPresenter implements both.
 */
public abstract interface SearchView extends BasePresenter {

    /**
     * 搜索
     * @param keyword
     */
    void search(String keyword);

    /**
     * 搜索历史
     *
     * @param history
     */
    void saveHistory(List<String> history);

    /**
     * 清空历史记录
     */
    void clearHistory();

    /**
     * 删除单条搜索记录
     * @param keyword
     */
    void deleteHistory(String keyword);

    /**
     * 加载历史
     */
    public void loadHistory();

    /**
     * 加载热词
     */
    public void loadHotKeywords();
}
