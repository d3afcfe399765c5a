package com.qualara.ui.adapter.bean;

import com.dl7.recycler.entity.MultiItemEntity;

/**
 * A row of the recommend grid; its type (1001 head, 1002 activity card, 1003 shop item) picks the
 * layout and the span in GoodsRecommendAdapter.
 */
public class GoodsRecommendItem implements MultiItemEntity {
    private final int type;

    public GoodsRecommendItem(int type) {
        this.type = type;
    }

    /** The item type that BaseMultiItemQuickAdapter chooses the layout by. */
    @Override
    public int a() {
        return type;
    }
}
