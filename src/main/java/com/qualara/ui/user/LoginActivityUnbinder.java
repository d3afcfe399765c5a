/*
 * Connects the two login buttons to LoginActivity.viewClick when views are bound, and detaches
 * them again on unbind.
 */
package com.qualara.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.qualara.R;
import com.qualara.ui.base.BaseUnbinder;

public class LoginActivityUnbinder<T extends LoginActivity> extends BaseUnbinder<T> {
    private View loginQQView;
    private View loginWBView;

    public LoginActivityUnbinder(final T target, Finder finder, Object source) {
        super(target, finder, source);
        // findRequiredView throws if the layout has no view with this id, and the text is used in
        // that error message.
        this.loginQQView =
            finder.findRequiredView(source, R.id.loginQQ, "method 'viewClick'");
        // DebouncingOnClickListener ignores taps that come straight after one it has just handled,
        // which cuts down rapid repeat taps.
        this.loginQQView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });

        this.loginWBView =
            finder.findRequiredView(source, R.id.loginWB, "method 'viewClick'");
        this.loginWBView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing the listeners and view references means this binder no longer holds the
        // activity or its views.
        super.unbind();
        this.loginQQView.setOnClickListener(null);
        this.loginQQView = null;

        this.loginWBView.setOnClickListener(null);
        this.loginWBView = null;
    }
}
