/*
 * Delivers the channels of ChannelType 0 that AllChannelPresenter loads from the database.
 */
package com.qualara.ui.shop.presenter;

import com.qualara.database.ShopChannelInfo;

import java.util.List;

public interface AllChannelCallback {

    void onAllChannelsLoaded(List<ShopChannelInfo> channels);
}
