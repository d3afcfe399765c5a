/*
 * Looks up the push settings screen's views by id in a source, stores the toolbar, switches, text
 * views and settings row in fields of the given PushActivity, and routes clicks on five views to
 * its viewClick. The constructor does every lookup and attaches every listener at once. unbind
 * later clears the target's fields and detaches each listener, so the two are meant to run once
 * each, in that order.
 */
package com.qualara.ui.setting;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.qualara.R;
import com.qualara.ui.base.BaseUnbinder;

/**
 * 界面id绑定
 */
public class PushActivityBinding<T extends PushActivity> extends BaseUnbinder<T> {

    /**
     * These views are kept so unbind can detach the click listeners attached in the constructor;
     * disturb, shook, voice and disturbText are not stored on the target.
     */
    private View viewDisturb;
    private View viewShook;
    private View viewVoice;
    private View viewDisturbText;
    private View viewOpenSetting;

    public PushActivityBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        // A required lookup throws if the id is missing or the view has another type, naming the
        // quoted field in the error, so a layout mismatch fails here instead of later.
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.voiceSwitch = finder.findRequiredViewAsType(source, R.id.voiceSwitch, "field 'voiceSwitch'", SwitchCompat.class);
        target.shookSwitch = finder.findRequiredViewAsType(source, R.id.shookSwitch, "field 'shookSwitch'", SwitchCompat.class);
        target.disturbSwitch = finder.findRequiredViewAsType(source, R.id.disturbSwitch, "field 'disturbSwitch'", SwitchCompat.class);
        target.open = finder.findRequiredViewAsType(source, R.id.open, "field 'open'", TextView.class);
        target.openHint = finder.findRequiredViewAsType(source, R.id.openHint, "field 'openHint'", TextView.class);
        target.openErrorHint = finder.findRequiredViewAsType(source, R.id.openErrorHint, "field 'openErrorHint'", TextView.class);
        // openSetting is both a field and a click target, so it is found once as a plain View and
        // then cast, and the same instance receives the listener.
        viewOpenSetting = finder.findRequiredView(source, R.id.openSetting, "field 'openSetting' and method 'viewClick'");
        target.openSetting = finder.castView(viewOpenSetting, R.id.openSetting, "field 'openSetting'", RelativeLayout.class);
        // DebouncingOnClickListener drops rapid repeat taps; every listener here forwards the
        // clicked view to the same target.viewClick.
        viewOpenSetting.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        viewVoice = finder.findRequiredView(source, R.id.voice, "method 'viewClick'");
        viewVoice.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        viewShook = finder.findRequiredView(source, R.id.shook, "method 'viewClick'");
        viewShook.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        viewDisturb = finder.findRequiredView(source, R.id.disturb, "method 'viewClick'");
        viewDisturb.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        viewDisturbText = finder.findRequiredView(source, R.id.disturbText, "method 'viewClick'");
        viewDisturbText.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() so the fields below are cleared on
        // the same object, whatever the base class does with its reference.
        T target = this.target;
        super.unbind();
        target.mToolbar = null;
        target.voiceSwitch = null;
        target.shookSwitch = null;
        target.disturbSwitch = null;
        target.open = null;
        target.openHint = null;
        target.openErrorHint = null;
        target.openSetting = null;
        // unbind must run at most once: after it the view fields are null, so a second call would
        // throw NullPointerException here.
        viewOpenSetting.setOnClickListener(null);
        viewOpenSetting = null;
        viewVoice.setOnClickListener(null);
        viewVoice = null;
        viewShook.setOnClickListener(null);
        viewShook = null;
        viewDisturb.setOnClickListener(null);
        viewDisturb = null;
        viewDisturbText.setOnClickListener(null);
        viewDisturbText = null;
    }
}
