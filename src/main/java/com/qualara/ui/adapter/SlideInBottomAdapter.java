/*
 * Wraps another RecyclerView adapter so items slide up from below, and makes view types 1365, 273,
 * 819 and LOADING_VIEW take a whole row. Grid layouts get this from a span lookup installed at
 * attach time. Staggered grids get it by marking each such holder full-span when it attaches to
 * the window.
 */
package com.qualara.ui.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.dl7.recycler.adapter.BaseQuickAdapter;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

public class SlideInBottomAdapter extends AnimationAdapter {

    public SlideInBottomAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        super(adapter);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets a lookup, and only if it is already set on the
        // RecyclerView when this adapter is attached.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup((new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    int viewType = SlideInBottomAdapter.this.getItemViewType(position);
                    // This list of types must match the one in onViewAttachedToWindow, or grid and
                    // staggered layouts will give full width to different rows.
                    if (viewType == 1365 || viewType == 273 || viewType == 819 || viewType == BaseQuickAdapter.LOADING_VIEW) {
                        return gridManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            }));
        }
    }

    @Override
    protected Animator[] a(View view) {
        // Starts the view one measured height below its place and moves it to translationY 0; a
        // view not yet measured has height 0 and does not move.
        return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0)};
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int viewType = holder.getItemViewType();
        if (viewType == 1365 || viewType == 273 || viewType == 819 || viewType == BaseQuickAdapter.LOADING_VIEW) {
            applyFullSpan(holder);
        }
    }

    protected void applyFullSpan(RecyclerView.ViewHolder holder) {
        // Other layout params, such as a grid's, are left untouched because the span lookup
        // handles width there.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams layoutParams =
                    (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
        }
    }
}
