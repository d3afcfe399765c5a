/*
 * Binds LowGoodsFragment's toolbar, tab layout and view pager from the source view on
 * construction, and clears all three after the base unbind. The fragment's initData uses these
 * fields, so they are null until this constructor has run.
 */
package com.qualara.ui.shop;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.qualara.R;
import com.qualara.ui.base.BaseFragmentViewUnbinder;

public class LowGoodsFragment_Binding<T extends LowGoodsFragment> extends BaseFragmentViewUnbinder<T> {
  public LowGoodsFragment_Binding(T fragment, Finder finder, Object source) {
    super(fragment, finder, source);

    // Each lookup throws if its id is missing from the layout or the view there has a different
    // type.
    fragment.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    fragment.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    fragment.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // Base unbind first, then the three fields are nulled.
    super.unbind();
    target.mToolBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
