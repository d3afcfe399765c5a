/*
 * Binds HomeActivity's drawer, navigation view and container from the layout into its fields when
 * it is constructed, and clears those fields again on unbind.
 */
package com.qualara.ui.home;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.widget.FrameLayout;

import butterknife.internal.Finder;

import com.qualara.R;
import com.qualara.ui.base.BaseUnbinder;

/**
 * Binds HomeActivity's drawer, navigation view and fragment container; activity_home must hold
 * all three ids.
 */
public class HomeActivityUnbinder<T extends HomeActivity> extends BaseUnbinder<T> {
  public HomeActivityUnbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails at once when the id is missing or the view has another type, so
    // a layout error shows up at bind time.
    target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavView = finder.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavView'", NavigationView.class);
    target.mFlContainer = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
  }

  @Override public void unbind() {
    // Kept in a local because super.unbind() sets this.target to null, and the fields below still
    // have to be cleared.
    T target = this.target;

    super.unbind();

    target.mDrawerLayout = null;
    target.mNavView = null;
    target.mFlContainer = null;
  }
}
