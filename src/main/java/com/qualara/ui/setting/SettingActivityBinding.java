/*
 * Binds the settings screen. It finds the toolbar, show switch, cache and exit text views by id in
 * a source and stores them in the given SettingActivity. It also attaches a debounced click
 * listener to eight views, and every listener forwards to the target's viewClick. The constructor
 * does the lookups and wiring, and unbind clears the four target fields and detaches every
 * listener, after which this object holds no views.
 */
package com.qualara.ui.setting;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.qualara.R;
import com.qualara.ui.base.BaseUnbinder;

/**
 * 界面id绑定
 */
public class SettingActivityBinding<T extends SettingActivity> extends BaseUnbinder<T> {

    /**
     * Each of these views carries a click listener and is kept so unbind can remove it; only exit
     * is also stored on the target.
     */
    private View viewExit;
    private View viewShow;
    private View viewPush;
    private View viewHelp;
    private View viewFeedback;
    private View viewUpdate;
    private View viewClear;
    private View viewAbout;

    public SettingActivityBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        // A missing id or a view of another type makes the lookup throw with the quoted field
        // name, so a layout mismatch surfaces as soon as the screen is bound.
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.showSwitch = finder.findRequiredViewAsType(source, R.id.showSwitch, "field 'showSwitch'", SwitchCompat.class);
        target.cache = finder.findRequiredViewAsType(source, R.id.cache, "field 'cache'", TextView.class);
        // exit is found once and cast to TextView, so the field and the click listener share one
        // view instance.
        viewExit = finder.findRequiredView(source, R.id.exit, "field 'exit' and method 'viewClick'");
        target.exit = finder.castView(viewExit, R.id.exit, "field 'exit'", TextView.class);
        // All eight listeners call the same target.viewClick with the clicked view as argument,
        // and the debouncing base class drops rapid repeat taps.
        viewExit.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        // show, push, help, feedback, clear, update and about are bound for clicks only and get no
        // field on the target.
        viewShow = finder.findRequiredView(source, R.id.show, "method 'viewClick'");
        viewShow.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        viewPush = finder.findRequiredView(source, R.id.push, "method 'viewClick'");
        viewPush.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        viewHelp = finder.findRequiredView(source, R.id.help, "method 'viewClick'");
        viewHelp.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        viewFeedback = finder.findRequiredView(source, R.id.feedback, "method 'viewClick'");
        viewFeedback.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        viewClear = finder.findRequiredView(source, R.id.clear, "method 'viewClick'");
        viewClear.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        viewUpdate = finder.findRequiredView(source, R.id.update, "method 'viewClick'");
        viewUpdate.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        viewAbout = finder.findRequiredView(source, R.id.about, "method 'viewClick'");
        viewAbout.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind() so the clearing below works on the same object,
        // whatever the base class does with its own reference.
        T target = this.target;
        super.unbind();
        target.mToolbar = null;
        target.showSwitch = null;
        target.cache = null;
        target.exit = null;
        // Each listener is detached before its reference is dropped; once these fields are null,
        // calling unbind a second time would throw NullPointerException.
        viewExit.setOnClickListener(null);
        viewExit = null;
        viewShow.setOnClickListener(null);
        viewShow = null;
        viewPush.setOnClickListener(null);
        viewPush = null;
        viewHelp.setOnClickListener(null);
        viewHelp = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewClear.setOnClickListener(null);
        viewClear = null;
        viewUpdate.setOnClickListener(null);
        viewUpdate = null;
        viewAbout.setOnClickListener(null);
        viewAbout = null;
    }
}
