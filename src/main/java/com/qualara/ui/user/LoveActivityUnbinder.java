/*
 * Binds LoveActivity's toolbar, right-hand text, list, delete button and placeholder views into
 * its fields, and routes delete clicks to viewClick. unbind undoes all of this.
 */
package com.qualara.ui.user;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.qualara.R;
import com.qualara.ui.base.BaseUnbinder;

public class LoveActivityUnbinder<T extends LoveActivity> extends BaseUnbinder<T> {
    private View deleteView;

    public LoveActivityUnbinder(final T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.text_right = finder.findRequiredViewAsType(source, R.id.text_right, "field 'text_right'", TextView.class);
        target.mRvLove = finder.findRequiredViewAsType(source, R.id.rv_love, "field 'mRvLove'", RecyclerView.class);
        // The delete view is looked up once and used both as the typed field and as the click
        // target. Its error text names both uses.
        View view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'viewClick'");
        // castView checks that the found view is a TextView before it is assigned.
        target.delete = finder.castView(view, R.id.delete, "field 'delete'", TextView.class);
        this.deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        target.mDefaultBg = finder.findRequiredViewAsType(source, R.id.default_bg, "field 'mDefaultBg'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local before super.unbind() runs, so its fields are cleared on
        // the same activity that was bound.
        T target = this.target;
        super.unbind();
        target.mToolbar = null;
        target.text_right = null;
        target.mRvLove = null;
        target.delete = null;
        target.mDefaultBg = null;

        // Removing the listener means the view no longer holds the activity through the click
        // callback.
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
    }
}
