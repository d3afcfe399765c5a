/*
 * Receives ChannelSortPresenter's checked and unchecked channels and its goods-type-1-or-2 count.
 */
package com.qualara.ui.shop.presenter;

import com.qualara.database.ShopChannelInfo;

import java.util.List;

public interface ChannelListCallback {

    void onChannelsSorted(List<ShopChannelInfo> checked, List<ShopChannelInfo> unchecked, int fixedCount);
}
