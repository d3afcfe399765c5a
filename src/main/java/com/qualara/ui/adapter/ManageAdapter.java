/*
 * Lists shop channels by writing each ShopChannelInfo's channelName into the tv_channel_name view
 * of item_channel_manage. The two constructors differ only in whether an initial data list is
 * passed to the base adapter.
 */
package com.qualara.ui.adapter;

import android.content.Context;

import com.qualara.R;
import com.qualara.database.ShopChannelInfo;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;

import java.util.List;

public class ManageAdapter extends BaseQuickAdapter<ShopChannelInfo> {
    public ManageAdapter(Context context) {
        super(context);
    }

    public ManageAdapter(Context context, List<ShopChannelInfo> data) {
        super(context, data);
    }

    @Override
    protected void a(BaseViewHolder holder, ShopChannelInfo item) {
        holder.a(R.id.tv_channel_name, item.channelName);
    }

    @Override
    protected int b() {
        return R.layout.item_channel_manage;
    }
}
