package com.qualara.ui.base;

import java.util.List;

/**
 * A presenter that stores the items its screen adds and removes.
 */
public interface ListPresenter<T> extends BasePresenter {

    void addItem(T item);

    void removeItem(T item);

    void setItems(List<T> items);
}
