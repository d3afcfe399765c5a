/*
 * Turns SearchHint entries into rows of item_search_hint, putting the hint's name into the
 * goodsInfo view and its tags into the shopCount view.
 */
package com.qualara.ui.adapter;

import android.content.Context;

import com.qualara.R;
import com.qualara.database.SearchHint;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;

public class SearchHintAdapter extends BaseQuickAdapter<SearchHint> {

    public SearchHintAdapter(Context context) {
        super(context);
    }

    @Override
    protected void a(BaseViewHolder holder, SearchHint hint) {
        holder.a(R.id.goodsInfo,hint.getName());
        holder.a(R.id.shopCount,hint.getTags());
    }

    @Override
    protected int b() {
        return R.layout.item_search_hint;
    }
}
