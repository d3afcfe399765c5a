/*
 * Binds the fragment's toolbar, tab layout and view pager fields to views found in source after
 * the base binding has run, and nulls those three fields again in unbind.
 */
package com.qualara.ui.shop;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.qualara.R;
import com.qualara.ui.base.BaseFragmentViewUnbinder;

public class SelectGoodsFragment_Binding<T extends SelectGoodsFragment>extends BaseFragmentViewUnbinder<T> {
    public SelectGoodsFragment_Binding(T target, Finder finder, Object source) {
        super(target, finder, source);
        // Each lookup is required: a missing id or a view of another class makes the finder fail
        // instead of leaving the field null.
        target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable across super.unbind(), so its three fields
        // can still be cleared afterwards.
        T target = this.target;
        super.unbind();
        target.mToolBar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
