/*
 * A list presenter that can also swap two items' positions.
 */
package com.qualara.ui.shop.presenter;

import com.qualara.ui.base.ListPresenter;

public interface ChannelSortContract<T> extends ListPresenter<T> {

    void swapItems(T fromItem, int oldPosition, T toItem, int newPosition);

}
