// Stand-in for the com.dl7 recycler library's BaseMultiItemQuickAdapter (not served by any registry here).
package com.dl7.recycler.adapter;

import android.content.Context;
import android.util.SparseIntArray;

import com.dl7.recycler.entity.MultiItemEntity;

/**
 * A BaseQuickAdapter whose rows take the layout of their item's type, as registered by c().
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity> extends BaseQuickAdapter<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(Context context) {
        super(context);
        c();
    }

    /** Registers each item type's layout through e(type, layout). */
    protected abstract void c();

    /** Rows of items of this type use this layout. */
    protected void e(int type, int layout) {
        layouts.put(type, layout);
    }

    /** Unused: each item type has its own layout. */
    @Override
    protected int b() {
        return 0;
    }

    @Override
    protected int layoutOf(int viewType) {
        return layouts.get(viewType);
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        return type == LOADING_VIEW ? type : getItem(position).a();
    }
}
