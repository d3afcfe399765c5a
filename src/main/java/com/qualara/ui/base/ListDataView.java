package com.qualara.ui.base;

import java.util.List;

/**
 * A list screen fed in one go: setItems with the items, showNoData when there are none.
 */
public interface ListDataView<T> {

    void setItems(List<T> items);

    void showNoData();
}
