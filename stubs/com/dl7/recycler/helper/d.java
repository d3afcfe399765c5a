// Stand-in for the com.dl7 recycler library's RecyclerView helper (not served by any registry here).
package com.dl7.recycler.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.dl7.recycler.adapter.BaseQuickAdapter;

/**
 * Sets up RecyclerViews: a vertical list, a grid, a staggered grid, and dragging of rows.
 */
public final class d {

    private d() {
    }

    /** A vertical list. */
    public static void a(Context context, RecyclerView view, RecyclerView.Adapter adapter) {
        view.setLayoutManager(new LinearLayoutManager(context));
        view.setAdapter(adapter);
    }

    /** A vertical grid of spanCount columns. */
    public static void a(Context context, RecyclerView view, RecyclerView.Adapter adapter, int spanCount) {
        view.setLayoutManager(new GridLayoutManager(context, spanCount));
        view.setAdapter(adapter);
    }

    /** A vertical staggered grid of spanCount columns. */
    public static void b(Context context, RecyclerView view, RecyclerView.Adapter adapter, int spanCount) {
        view.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        view.setAdapter(adapter);
    }

    /**
     * Lets the adapter's rows be dragged (after a long press) to other places, except the first
     * fixCount rows, which neither move nor take a dragged row. The dragged row shows the
     * adapter's drag background. Set up once per adapter; later calls only change fixCount.
     */
    public static void a(RecyclerView view, final BaseQuickAdapter adapter, int fixCount) {
        boolean setUp = adapter.getDragFixCount() >= 0;
        adapter.setDragFixCount(fixCount);
        if (setUp) {
            return;
        }
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            private View dragged;
            private Drawable background;

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
                if (holder.getAdapterPosition() < adapter.getDragFixCount()) {
                    return 0;
                }
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder,
                                  RecyclerView.ViewHolder target) {
                int to = target.getAdapterPosition();
                if (to < adapter.getDragFixCount()) {
                    return false;
                }
                adapter.moveItem(holder.getAdapterPosition(), to);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
                super.onSelectedChanged(holder, actionState);
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && adapter.getDragDrawable() != null) {
                    dragged = holder.itemView;
                    background = dragged.getBackground();
                    dragged.setBackground(adapter.getDragDrawable());
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
                super.clearView(recyclerView, holder);
                if (holder.itemView == dragged) {
                    dragged.setBackground(background);
                    dragged = null;
                }
            }
        }).attachToRecyclerView(view);
    }
}
