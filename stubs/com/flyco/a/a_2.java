// Stand-in for FlycoAnimation's BaseAnimatorSet (not served by any registry here).
package com.flyco.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * A set of animators that a dialog plays together on its view.
 */
public abstract class a_2 {

    /** The animators to play on view. */
    protected abstract Animator[] animators(View view);

    /** Plays the animators on view for 500 ms; returns the running set. */
    public AnimatorSet playOn(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators(view));
        set.setDuration(500);
        set.start();
        return set;
    }
}
