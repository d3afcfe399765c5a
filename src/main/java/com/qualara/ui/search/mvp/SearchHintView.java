package com.qualara.ui.search.mvp;

import com.qualara.database.SearchHint;

import java.util.List;

/**
 * 搜索页面接口,业务逻辑交给presenter处理
 */

public interface SearchHintView {

    /**
     * 显示热词
     * @param keywords
     */
    void showHotKeywords(List<String> keywords);

    /**
     * 显示历史
     * @param history
     */
    void showHistory(List<String> history);

    /**
     * 显示搜索联想词
     * @param hints
     */
    void showSuggestions(List<SearchHint> hints);

    /**
     * 显示搜索结果
     * @param results
     */
    void showResults(List<SearchHint> results);

}
