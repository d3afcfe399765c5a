/*
 * Looks up ChannelActivity's toolbar and two RecyclerViews in source when constructed and writes
 * them into the target's fields; unbind() later clears those same three fields on the target the
 * base class kept.
 */
package com.qualara.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.qualara.R;
import com.qualara.ui.base.BaseUnbinder;

/**
 * Binds ChannelActivity's toolbar and its checked and unchecked channel lists; activity_channel
 * must hold all three ids.
 */
public class ChannelActivity_Binding<T extends ChannelActivity> extends BaseUnbinder<T> {
  public ChannelActivity_Binding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvCheckedList = finder.findRequiredViewAsType(source, R.id.rv_checked_list, "field 'mRvCheckedList'", RecyclerView.class);
    target.mRvUncheckedList = finder.findRequiredViewAsType(source, R.id.rv_unchecked_list, "field 'mRvUncheckedList'", RecyclerView.class);
  }

  @Override public void unbind() {
    // The target is read before super.unbind(), so the views are cleared whatever the base class
    // leaves in this.target.
    T target = this.target;

    super.unbind();

    target.mToolbar = null;
    target.mRvCheckedList = null;
    target.mRvUncheckedList = null;
  }
}
