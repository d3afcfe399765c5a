// Stand-in for the com.dl7 recycler library's BaseViewHolder (not served by any registry here).
package com.dl7.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * A row's holder that finds its views by id once and keeps them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    /** The row's view with this id. */
    @SuppressWarnings("unchecked")
    public <V extends View> V f(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    /** Sets the text of the TextView with this id; returns this holder for chaining. */
    public BaseViewHolder a(int id, CharSequence text) {
        TextView view = f(id);
        view.setText(text);
        return this;
    }
}
