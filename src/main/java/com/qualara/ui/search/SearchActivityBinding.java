/*
 * Connects SearchActivity's annotated fields to the views in its layout, and routes clicks on the
 * delete icon, the clear-history text and the cancel button to viewClick. The constructor looks up
 * each view by id and throws if a required one is missing. unbind nulls the fields and detaches
 * the three click listeners, using its own view references because the target's fields are cleared
 * first.
 */
package com.qualara.ui.search;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.qualara.R;
import com.qualara.ui.base.BaseUnbinder;
import com.dl7.tag.TagLayout;

public class SearchActivityBinding<T extends SearchActivity> extends BaseUnbinder<T> {
/**
 * Kept here so that unbind can still reach these views after the target's fields are nulled.
 * Cancel has no field on the activity at all.
 */
private View viewSearchDelete;
private View viewHistoryClear;
private View viewCancel;

  public SearchActivityBinding(final T target, Finder finder, Object source) {
      super(target, finder, source);
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.searchText = finder.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", EditText.class);
    // searchDelete is both a field and a click source, so it is looked up once as a plain View,
    // cast for the field and given a listener.
    View view = finder.findRequiredView(source, R.id.searchDelete, "field 'searchDelete' and method 'viewClick'");
    target.searchDelete = finder.castView(view, R.id.searchDelete, "field 'searchDelete'", ImageView.class);
    viewSearchDelete = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap runs viewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.searchHint = finder.findRequiredViewAsType(source, R.id.searchHint, "field 'searchHint'", LinearLayout.class);
    target.searchTag = finder.findRequiredViewAsType(source, R.id.searchTag, "field 'searchTag'", LinearLayout.class);
    target.hotTag = finder.findRequiredViewAsType(source, R.id.hotTag, "field 'hotTag'", TagLayout.class);
    target.historyTag = finder.findRequiredViewAsType(source, R.id.historyTag, "field 'historyTag'", TagLayout.class);
    view = finder.findRequiredView(source, R.id.historyClear, "field 'historyClear' and method 'viewClick'");
    target.historyClear = finder.castView(view, R.id.historyClear, "field 'historyClear'", TextView.class);
    viewHistoryClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.mRvHintList = finder.findRequiredViewAsType(source, R.id.rv_hint_list, "field 'mRvHintList'", RecyclerView.class);
    // Cancel is bound only for its click, so its view is kept in viewCancel alone.
    viewCancel = finder.findRequiredView(source, R.id.cancel, "method 'viewClick'");
    viewCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override public void unbind() {
    // The target is copied into a local before super.unbind(), so the fields below can still be
    // cleared whatever the base does with its own reference.
    T target = this.target;

    super.unbind();

    target.mToolbar = null;
    target.searchText = null;
    target.searchDelete = null;
    target.searchHint = null;
    target.searchTag = null;
    target.hotTag = null;
    target.historyTag = null;
    target.historyClear = null;
    target.mRvHintList = null;
    // Removing the listeners drops the anonymous listeners that hold the activity through their
    // captured target.
    viewSearchDelete.setOnClickListener(null);
    viewSearchDelete = null;
    viewHistoryClear.setOnClickListener(null);
    viewHistoryClear = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

  }
}
