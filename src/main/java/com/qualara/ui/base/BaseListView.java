package com.qualara.ui.base;

/**
 * A paged list screen: addItem takes the first page, removeItem a further page (it replaces the
 * load-more footer), loadMore says there is no further page.
 */
public interface BaseListView<T> extends BaseView {

    void addItem(T items);

    void removeItem(T items);

    void loadMore();
}
