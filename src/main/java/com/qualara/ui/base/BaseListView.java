package com.qualara.ui.base;

/**
 * A paged list screen: showItems takes the first page, appendItems a further page (it replaces
 * the load-more footer), showNoMore says there is no further page.
 */
public interface BaseListView<T> extends BaseView {

    void showItems(T items);

    void appendItems(T items);

    void showNoMore();
}
