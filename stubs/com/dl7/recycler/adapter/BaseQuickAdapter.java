// Stand-in for the com.dl7 recycler library's BaseQuickAdapter (not served by any registry here).
package com.dl7.recycler.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An adapter holding a list of items: rows come from layout b() and are bound through
 * a(holder, item). A tap goes to the click listener, or, with none set but a removal listener
 * set, removes the row (the removal listener hears first). A long press goes to the long-click
 * listener. With a load-more listener and items, a footer row ends the list: when it is bound the
 * listener is asked for more, until g() (done, ask again at the next end), h() (no more) or
 * i() (failed: a tap on the footer asks again) answers.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /** View type of the load-more footer. */
    public static final int LOADING_VIEW = 546;
    private static final int READY = 0, LOADING = 1, NO_MORE = 2, ERROR = 3;

    protected Context j_2;
    private final List<T> data = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private com.dl7.recycler.a.a moveListener;
    private com.dl7.recycler.a.b clickListener;
    private com.dl7.recycler.a.c longClickListener;
    private com.dl7.recycler.a.d removeListener;
    private com.dl7.recycler.a.e loadMoreListener;
    private int loadState = READY;
    private Drawable dragDrawable;
    /** Leading rows that can't be dragged or removed; -1 until dragging is set up. */
    private int dragFixCount = -1;

    public BaseQuickAdapter(Context context) {
        j_2 = context;
    }

    public BaseQuickAdapter(Context context, List<T> data) {
        this(context);
        this.data.addAll(data);
    }

    /** Binds item to its row. */
    protected abstract void a(BaseViewHolder holder, T item);

    /** The row layout. */
    protected abstract int b();

    /** The layout of rows of this view type. */
    protected int layoutOf(int viewType) {
        return b();
    }

    /** Replaces the items; loading more starts afresh. */
    public void a(List<T> items) {
        data.clear();
        data.addAll(items);
        loadState = READY;
        notifyDataSetChanged();
    }

    /** Adds items at the end. */
    public void b(List<T> items) {
        int start = data.size();
        int before = getItemCount();
        data.addAll(items);
        notifyItemRangeInserted(start, getItemCount() - before);
    }

    /** Adds one item at the end. */
    public void b(T item) {
        b(Collections.singletonList(item));
    }

    /** Removes this item. */
    public void c(T item) {
        int position = data.indexOf(item);
        if (position >= 0) {
            i(position);
        }
    }

    /** Removes the item at position. */
    public void i(int position) {
        int before = getItemCount();
        data.remove(position);
        notifyItemRangeRemoved(position, before - getItemCount());
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** The item at position. */
    public T h(int position) {
        return getItem(position);
    }

    public List<T> getAllItems() {
        return data;
    }

    /** Loading more is done: the footer asks again when it is next bound. */
    public void g() {
        setLoadState(READY);
    }

    /** There is no more to load. */
    public void h() {
        setLoadState(NO_MORE);
    }

    /** Loading more failed: a tap on the footer asks again. */
    public void i() {
        setLoadState(ERROR);
    }

    public void a(com.dl7.recycler.a.a listener) {
        moveListener = listener;
    }

    public void a(com.dl7.recycler.a.b listener) {
        clickListener = listener;
    }

    public void a(com.dl7.recycler.a.c listener) {
        longClickListener = listener;
    }

    public void a(com.dl7.recycler.a.d listener) {
        removeListener = listener;
    }

    public void a(com.dl7.recycler.a.e listener) {
        loadMoreListener = listener;
    }

    /** The background a row shows while it is dragged. */
    public void b(Drawable drawable) {
        dragDrawable = drawable;
    }

    public Drawable getDragDrawable() {
        return dragDrawable;
    }

    public int getDragFixCount() {
        return dragFixCount;
    }

    public void setDragFixCount(int count) {
        dragFixCount = count;
    }

    /**
     * Moves the item at from to to by swapping neighbours, telling the move listener of each swap.
     */
    public void moveItem(int from, int to) {
        int step = from < to ? 1 : -1;
        for (int p = from; p != to; p += step) {
            Collections.swap(data, p, p + step);
            if (moveListener != null) {
                moveListener.a(p, p + step);
            }
        }
        notifyItemMoved(from, to);
    }

    private boolean hasFooter() {
        return loadMoreListener != null && !data.isEmpty();
    }

    private void setLoadState(int state) {
        loadState = state;
        if (hasFooter()) {
            notifyItemChanged(data.size());
        }
    }

    @Override
    public int getItemCount() {
        return data.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? LOADING_VIEW : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOADING_VIEW) {
            TextView footer = new TextView(parent.getContext());
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(0, padding, 0, padding);
            footer.setGravity(Gravity.CENTER);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadState == ERROR) {
                        g();
                    }
                }
            });
            return new BaseViewHolder(footer);
        }
        final BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(layoutOf(viewType), parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (clickListener != null) {
                    clickListener.a(v, position);
                } else if (removeListener != null && position >= dragFixCount) {
                    removeListener.a(position);
                    i(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return longClickListener != null && longClickListener.a(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() != LOADING_VIEW) {
            a(holder, data.get(position));
            return;
        }
        ((TextView) holder.itemView).setText(loadState == NO_MORE ? "没有更多了"
                : loadState == ERROR ? "加载失败，点击重试" : "加载中...");
        if (loadState == READY) {
            loadState = LOADING;
            // asked after the layout pass, so the listener may change the adapter at once
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.a();
                }
            });
        }
    }

    /** The footer spans all columns of a staggered grid. */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (holder.getItemViewType() == LOADING_VIEW
                && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }
}
