/*
 * Receives the checked channels CheckedChannelPresenter loads, ordered by CheckSort.
 */
package com.qualara.ui.shop.presenter;

import com.qualara.database.ShopChannelInfo;

import java.util.List;

public interface CheckedChannelCallback {

    void onCheckedChannelsLoaded(List<ShopChannelInfo> channels);
}
